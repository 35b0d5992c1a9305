/*
 * A request body that Gson writes out using the key named on each field; all values are set once
 * in the constructor and have no getters or setters.
 */
package com.velleren.fastdeals.network.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Registration body, sent after the phone number has been verified.
 */
public class RegisterRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;
    /**
     * The field is named language but goes out under the key "lang".
     */
    @SerializedName("lang")
    private String language;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("country_id")
    private String countryId;


    /**
     * All seven parameters are Strings, so swapping two of them still compiles; keep the order
     * email, password, phone, language, name, type, countryId.
     */
    public RegisterRequest(String email, String password, String phone, String language, String name, String type, String countryId) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.language = language;
        this.name = name;
        this.type = type;
        this.countryId = countryId;
    }
}
