/*
 * Request body for removing an ad from a client's favourites, serialized with client id, ad id and
 * language keys.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class DeleteFavRequest {

    @SerializedName("client_id")
    private String clientId;

    /**
     * Sent as "ads_id", not as "ad_id".
     */
    @SerializedName("ads_id")
    private String adId;

    private String lang;

    public DeleteFavRequest(String clientId, String adId, String lang) {
        this.clientId = clientId;
        this.adId = adId;
        this.lang = lang;
    }

    public String getClientId() {
        return clientId;
    }

    public String getLang() {
        return lang;
    }

    public String getAdId() {
        return adId;
    }
}
