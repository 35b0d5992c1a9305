/*
 * Request body for sending a chat message about an ad, serialized by Gson into sender, receiver,
 * ad id, message and language keys.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class ChatBody {

    @SerializedName("client_id_from")
    private String clientIdFrom;

    @SerializedName("client_id_to")
    private String clientIdTo;

    @SerializedName("ads_id")
    private String adsId;

    @SerializedName("message")
    private String message;

    /**
     * Without an annotation, this field is sent under the key "lang".
     */
    private String lang;

    /**
     * The arguments come in a different order from the fields: language first, the ad id last.
     * Because all five are Strings, a mix-up still compiles.
     */
    public ChatBody(String lang, String clientIdFrom, String clientIdTo, String message, String adsId) {
        this.lang = lang;
        this.clientIdFrom = clientIdFrom;
        this.clientIdTo = clientIdTo;
        this.message = message;
        this.adsId = adsId;
    }

    public String getClientIdTo() {
        return clientIdTo;
    }

    public String getClientIdFrom() {
        return clientIdFrom;
    }

    public String getMessage() {
        return message;
    }

    public String getLang() {
        return lang;
    }

    public String getAdsId() {
        return adsId;
    }
}
