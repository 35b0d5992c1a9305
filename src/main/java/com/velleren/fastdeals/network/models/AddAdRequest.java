/*
 * Request body for creating an ad, serialized by Gson into the snake_case keys on each field.
 * Every value, including price, year and kilometre range, is sent as a string exactly as given.
 * The object is filled once through the constructor and is read-only afterwards.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class AddAdRequest {


    @SerializedName("client_id")
    private String clientId;

    @SerializedName("car_id")
    private String carId;

    @SerializedName("brand_id")
    private String brandId;

    @SerializedName("color")
    private String color;

    @SerializedName("year")
    private String year;

    @SerializedName("case_type")
    private String caseType;

    /**
     * The Arabic title goes out under the plain "title" key, and the English one under "title_en".
     * The same split applies to description and description_en.
     */
    @SerializedName("title")
    private String titleAr;

    @SerializedName("title_en")
    private String titleEn;

    @SerializedName("description")
    private String description;

    @SerializedName("description_en")
    private String descriptionEn;

    @SerializedName("region_id")
    private String regionId;

    @SerializedName("agency_id")
    private String agencyId;

    @SerializedName("parent_category_id")
    private String parentCategoryId;

    @SerializedName("capacity_id")
    private String capacityId;

    @SerializedName("driving_way")
    private String drivingWay;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("price")
    private String price;

    /**
     * The key strings "killo_meters_from" and "kill_meters_to" are the wire names the server
     * receives. They must be kept exactly as written even though the Java names differ.
     */
    @SerializedName("killo_meters_from")
    private String kilometersFrom;

    @SerializedName("kill_meters_to")
    private String kilometersTo;

    @SerializedName("itr")
    private String itr;

    @SerializedName("phone_number")
    private String phoneNum;

    /**
     * The parameter order does not follow the field order, and all 21 parameters are Strings.
     * Callers must therefore match positions carefully, because swapped arguments compile without
     * error and are sent under the wrong keys.
     */
    public AddAdRequest(String clientId, String year, String regionId, String parentCategoryId, String kilometersFrom, String kilometersTo, String drivingWay, String color, String capacityId, String phoneNum, String paymentMethod, String price, String carId, String caseType, String titleAr, String description, String titleEn, String agencyId, String descriptionEn, String itr, String brandId) {
        this.clientId = clientId;
        this.year = year;
        this.regionId = regionId;
        this.parentCategoryId = parentCategoryId;
        this.kilometersFrom = kilometersFrom;
        this.kilometersTo = kilometersTo;
        this.drivingWay = drivingWay;
        this.color = color;
        this.capacityId = capacityId;
        this.phoneNum = phoneNum;
        this.paymentMethod = paymentMethod;
        this.price = price;
        this.carId = carId;
        this.caseType = caseType;
        this.titleAr = titleAr;
        this.description = description;
        this.titleEn = titleEn;
        this.agencyId = agencyId;
        this.descriptionEn = descriptionEn;
        this.itr = itr;
        this.brandId = brandId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getYear() {
        return year;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public String getKilometersTo() {
        return kilometersTo;
    }

    public String getKilometersFrom() {
        return kilometersFrom;
    }

    public String getDrivingWay() {
        return drivingWay;
    }

    public String getColor() {
        return color;
    }

    public String getCapacityId() {
        return capacityId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPrice() {
        return price;
    }

    public String getCarId() {
        return carId;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getDescription() {
        return description;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getItr() {
        return itr;
    }

    public String getBrandId() {
        return brandId;
    }
}
