package com.velleren.fastdeals.network.models;

import java.util.List;

/**
 * The client's own ads. "ads" is a list of lists of ads, which the screen flattens.
 */
public class MyAdsResponse {

    private int success;

    private String message;

    private List<List<Item>> ads;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<List<Item>> getAds() {
        return ads;
    }
}
