/*
 * Describes one favourite record for a client, with its date and the ad's details nested under
 * "ads_info".
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavAdItem {

    private String id;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("ads_id")
    private String adsId;

    @SerializedName("date_added")
    private String dateAdded;

    /**
     * The nested ads arrive under the JSON key "ads_info", while the getter calls the list
     * getAdList.
     */
    @SerializedName("ads_info")
    private List<Item> adList;

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public List<Item> getAdList() {
        return adList;
    }

    public String getAdsId() {
        return adsId;
    }
}
