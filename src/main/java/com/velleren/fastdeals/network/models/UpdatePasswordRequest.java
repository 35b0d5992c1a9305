/*
 * Request body that Gson serializes with client_id, phone, password and lang keys; it is built
 * only through its constructor and read only by reflection.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRequest {
    @SerializedName("client_id")
    private String clientId;
    private String phone;
    private String password;
    private String lang;


    /**
     * Arguments come as lang, phone, password, clientId, so any of these four Strings can be
     * swapped without a compile error.
     */
    public UpdatePasswordRequest(String lang, String phone, String password, String clientId) {
        this.lang = lang;
        this.phone = phone;
        this.password = password;
        this.clientId = clientId;
    }
}
