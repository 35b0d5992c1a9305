/*
 * JSON body for the complaint call: a language, a client id and the message text, with setters to
 * change a field after construction.
 */
package com.velleren.fastdeals.network.requests;

import com.google.gson.annotations.SerializedName;

public class AddComplaintRequest {
    /**
     * Gson writes each field under its SerializedName key and, with default settings, leaves out
     * any field that is null.
     */
    @SerializedName("lang")
    private String lang ;
    @SerializedName("client_id")
    private String clientId ;
    @SerializedName("message")
    private String message ;


    public AddComplaintRequest(String lang, String clientId, String message) {
        this.lang = lang;
        this.clientId = clientId;
        this.message = message;
    }


    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getClientId() {
        return clientId;
    }

    public String getLang() {
        return lang;
    }
}
