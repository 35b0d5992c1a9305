/*
 * Holds the client, language and ad id that Gson serializes as a request body, using the
 * snake_case keys named below.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class AdAction {

    @SerializedName("client_id")
    private String clientId;

    private String lang;

    @SerializedName("advertise_id")
    private String advertiseId;

    public AdAction(String clientId, String lang, String advertiseId) {
        this.clientId = clientId;
        this.lang = lang;
        this.advertiseId = advertiseId;
    }
}
