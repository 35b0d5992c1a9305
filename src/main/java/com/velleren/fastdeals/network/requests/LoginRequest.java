package com.velleren.fastdeals.network.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Login body: the phone and password with the device's push token and device type, which the
 * server keeps for notifications.
 */
public class LoginRequest {
    @SerializedName("phone")
    private String phone;
    @SerializedName("password")
    private String password;
    @SerializedName("lang")
    private String language;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("type")
    private String type;


    public LoginRequest(String phone, String password, String language, String deviceToken, String type) {
        this.phone = phone;
        this.password = password;
        this.language = language;
        this.deviceToken = deviceToken;
        this.type = type;
    }
}
