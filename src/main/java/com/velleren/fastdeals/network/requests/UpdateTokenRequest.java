/*
 * JSON body holding a client id, device token, type string and language, which Gson writes under
 * client_id, device_token, type and lang; the values are fixed at construction and the class has
 * no getters or setters.
 */
package com.velleren.fastdeals.network.requests;

import com.google.gson.annotations.SerializedName;

public class UpdateTokenRequest {
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("type")
    private String type;
    @SerializedName("lang")
    private String language;


    public UpdateTokenRequest(String clientId, String deviceToken, String type, String language) {
        this.clientId = clientId;
        this.deviceToken = deviceToken;
        this.type = type;
        this.language = language;
    }


}
