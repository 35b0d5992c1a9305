/*
 * Holds one chat message as Gson parses it: sender and receiver client ids, the related ad, a
 * timestamp and the text.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class AdMessage {

    private String id;

    /**
     * The JSON key is "ads_id", plural, while the field and getter use adId.
     */
    @SerializedName("ads_id")
    private String adId;

    @SerializedName("client_id_from")
    private String clientIdFrom;

    @SerializedName("client_id_to")
    private String clientIdTo;

    /**
     * The timestamp is kept as the raw server string; nothing here parses it.
     */
    @SerializedName("date_added")
    private String dateAdded;

    private String message;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getAdId() {
        return adId;
    }

    public String getClientIdFrom() {
        return clientIdFrom;
    }

    public String getClientIdTo() {
        return clientIdTo;
    }

    public String getDateAdded() {
        return dateAdded;
    }
}
