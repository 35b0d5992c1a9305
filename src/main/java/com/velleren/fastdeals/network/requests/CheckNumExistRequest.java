/*
 * JSON body for the check-number-exist call; the language field is sent under the key lang and the
 * phone under phone.
 */
package com.velleren.fastdeals.network.requests;

import com.google.gson.annotations.SerializedName;

public class CheckNumExistRequest {
    @SerializedName("lang")
    private String language;
    @SerializedName("phone")
    private String phone;


    public CheckNumExistRequest(String language, String phone) {
        this.language = language;
        this.phone = phone;
    }
}
