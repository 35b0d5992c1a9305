/*
 * JSON body for the advertise-view call with a client id, language and advertise id, all fixed at
 * construction.
 */
package com.velleren.fastdeals.network.requests;

import com.google.gson.annotations.SerializedName;

public class AddViewRequest {
    @SerializedName("client_id")
    private String clientId ;
    /**
     * This field has no SerializedName, so Gson uses the field name, lang, as its key.
     */
    private String lang ;
    @SerializedName("advertise_id")
    private String advertiseId ;

    public AddViewRequest(String clientId, String lang, String advertiseId) {
        this.clientId = clientId;
        this.lang = lang;
        this.advertiseId = advertiseId;
    }
}
