/*
 * Immutable search filter that Gson serializes into a request body, with one JSON key per
 * criterion plus free text. It has no getters, so only Gson's reflection reads the fields. With
 * Gson's default settings, a criterion passed as null is left out of the JSON instead of being
 * sent as null.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {
    @SerializedName("region_id")
    private String regionId;
    @SerializedName("parent_category_id")
    private String parentCategoryId;
    /**
     * Price bounds are Strings, so nothing here checks that they are numeric or that from is not
     * above to.
     */
    @SerializedName("price_from")
    private String priceFrom;
    @SerializedName("price_to")
    private String priceTo;
    @SerializedName("driving_way")
    private String drivingWay;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("case_type")
    private String caseType;
    @SerializedName("color")
    private String color;
    @SerializedName("car_id")
    private String carId;
    @SerializedName("capacity_id")
    private String capacityId;
    private String text;


    /**
     * Eleven positional String parameters: a caller that swaps two, such as caseType and color,
     * compiles without error and sends each value under the other's key.
     */
    public SearchRequest(String regionId, String parentCategoryId, String priceFrom,
                         String priceTo, String drivingWay, String paymentMethod,
                         String caseType, String color, String carId, String capacityId, String text) {
        this.regionId = regionId;
        this.parentCategoryId = parentCategoryId;
        this.priceFrom = priceFrom;
        this.priceTo = priceTo;
        this.drivingWay = drivingWay;
        this.paymentMethod = paymentMethod;
        this.caseType = caseType;
        this.color = color;
        this.carId = carId;
        this.capacityId = capacityId;
        this.text = text;
    }
}
