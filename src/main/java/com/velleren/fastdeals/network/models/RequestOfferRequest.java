/*
 * Request body that Gson serializes for an offer on one ad, sending the client id under client_id,
 * the ad id under ads_id and the language under lang.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class RequestOfferRequest {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("ads_id")
    private String adId;
    private String lang;


    /**
     * Arguments come as lang, clientId, adId, unlike the field order; swapping the two ids still
     * compiles because both are Strings.
     */
    public RequestOfferRequest(String lang, String clientId, String adId) {
        this.lang = lang;
        this.clientId = clientId;
        this.adId = adId;
    }


    public String getAdId() {
        return adId;
    }

    public String getLang() {
        return lang;
    }

    public String getClientId() {
        return clientId;
    }
}
