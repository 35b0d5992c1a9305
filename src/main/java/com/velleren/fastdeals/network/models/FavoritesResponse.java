/*
 * A Gson reply with a success code, a server message and the client's favourite ad records.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The client's favourite records, under "ads_fav".
 */
public class FavoritesResponse {

    private int success;

    private String message;

    /**
     * The JSON key is "ads_fav", which the field name alone would not match, so the list would
     * stay null.
     */
    @SerializedName("ads_fav")
    private List<FavAdItem> adsFav;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<FavAdItem> getAdsFav() {
        return adsFav;
    }
}
