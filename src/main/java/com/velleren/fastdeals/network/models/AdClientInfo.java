package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Owner of an ad, as listed in the ad's "client_info".
 */
public class AdClientInfo implements Serializable {

    @SerializedName("client_name")
    private String clientName;

    public String getClientName() {
        return clientName;
    }
}
