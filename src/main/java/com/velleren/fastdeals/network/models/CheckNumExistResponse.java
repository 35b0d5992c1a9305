/*
 * Response to a phone-number lookup: a success code, a message and the matching client id.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class CheckNumExistResponse {

    private int success;

    private String message;

    /**
     * Read from the "client_id" key; it stays null when the server omits it.
     */
    @SerializedName("client_id")
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
