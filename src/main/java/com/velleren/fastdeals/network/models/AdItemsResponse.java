/*
 * Wraps a list of ads returned by the server, along with an integer success code and a message.
 */
package com.velleren.fastdeals.network.models;

import java.util.List;

public class AdItemsResponse {

    private List<Item> ads;

    private int success;

    private String message;

    public void setAds(List<Item> ads) {
        this.ads = ads;
    }

    public void setSuccess(int success) {
        this.success = success;
    }


    public int getSuccess() {
        return success;
    }
    public List<Item> getAds() {
        return ads;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
