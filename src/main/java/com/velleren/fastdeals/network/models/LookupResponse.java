/*
 * Gson target for one response that carries many reference lists at once (payment methods,
 * countries, parent categories, driving ways, case types, colors, models, capacities, brands,
 * regions and agencies), plus an integer success flag and a message. Gson fills the fields by
 * reflection, so models, capacities and regions are set even though they have no setters. A list
 * whose key is missing from the JSON stays null rather than empty, so each getter's result needs a
 * null check.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LookupResponse {
    private int success;
    /**
     * Raw List: Gson has no element type here, so JSON objects become maps rather than model
     * instances, and callers must cast.
     */
    private List agencies;
    /**
     * Gson matches keys case-sensitively, so this mixed capitalization must match the JSON
     * exactly.
     */
    @SerializedName("payMent_method")
    private List<PaymentMethod> paymentMethods;
    @SerializedName("countries")
    private List<Country> countries;
    @SerializedName("parent_categories")
    private List<MainCategory> categories;
    @SerializedName("driving_way")
    private List<DrivingWay> drivingWays;
    @SerializedName("case_type")
    private List<CaseType> caseTypes;
    /**
     * The colors and regions fields have no annotation, so their JSON keys are the field names
     * themselves; renaming either field changes the key Gson looks for.
     */
    private List<LookupColor> colors;
    @SerializedName("models")
    private List<CarModel> models;
    @SerializedName("capacity")
    private List<EngineCapacity> capacities;
    @SerializedName("brands")
    private List<Brand> brands;
    private List<Region> regions;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setAgencies(List agencies) {
        this.agencies = agencies;
    }

    public void setCategories(List<MainCategory> categories) {
        this.categories = categories;
    }

    public void setDrivingWays(List<DrivingWay> drivingWays) {
        this.drivingWays = drivingWays;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setCaseTypes(List<CaseType> caseTypes) {
        this.caseTypes = caseTypes;
    }

    public void setColors(List<LookupColor> colors) {
        this.colors = colors;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public int getSuccess() {
        return success;
    }

    public List getAgencies() {
        return agencies;
    }

    public List<MainCategory> getCategories() {
        return categories;
    }

    public List<DrivingWay> getDrivingWays() {
        return drivingWays;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public List<CaseType> getCaseTypes() {
        return caseTypes;
    }

    public List<LookupColor> getColors() {
        return colors;
    }

    public List<CarModel> getModels() {
        return models;
    }

    public List<EngineCapacity> getCapacities() {
        return capacities;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
