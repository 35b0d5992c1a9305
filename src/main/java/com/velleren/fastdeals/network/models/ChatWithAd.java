/*
 * Describes a chat entry together with the details of its ad, which arrive as a nested list of
 * Item objects under "ads_info".
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatWithAd {

    private String id;

    @SerializedName("message")
    private String message;

    @SerializedName("client_id_from")
    private String clientIdFrom;

    @SerializedName("client_id_to")
    private String clientIdTo;

    @SerializedName("ads_id")
    private String adId;

    /**
     * The ad details arrive as a list, even though the entry refers to one ad id.
     */
    @SerializedName("ads_info")
    private List<Item> adsInfo;

    public String getMessage() {
        return message;
    }

    public String getClientIdFrom() {
        return clientIdFrom;
    }

    public String getClientIdTo() {
        return clientIdTo;
    }

    public String getAdId() {
        return adId;
    }

    public String getId() {
        return id;
    }

    public List<Item> getAdsInfo() {
        return adsInfo;
    }
}
