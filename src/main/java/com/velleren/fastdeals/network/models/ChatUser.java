/*
 * Describes one chat conversation entry as Gson parses it, with the last message, its date, the
 * ad, both client ids and a display name.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class ChatUser {

    private String id;

    @SerializedName("ads_id")
    private String adId;

    @SerializedName("message")
    private String message;

    @SerializedName("date_added")
    private String dateAdded;

    /**
     * This is the only field with a setter, so code can replace the name the server sent before
     * the entry is shown.
     */
    @SerializedName("client_name")
    private String clientName;

    @SerializedName("client_id_to")
    private String clientIdTo;

    @SerializedName("client_id_from")
    private String clientIdFrom;


    public String getMessage() {
        return message;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public String getClientIdTo() {
        return clientIdTo;
    }

    public String getClientIdFrom() {
        return clientIdFrom;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
