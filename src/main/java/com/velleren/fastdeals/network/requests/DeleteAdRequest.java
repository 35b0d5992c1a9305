/*
 * JSON body for the delete-advertise call: the ad id, plus the language under the key lang.
 */
package com.velleren.fastdeals.network.requests;

import com.google.gson.annotations.SerializedName;

public class DeleteAdRequest {
    @SerializedName("id")
    private String id;
    @SerializedName("lang")
    private String language;

    public DeleteAdRequest(String id, String language) {
        this.id = id;
        this.language = language;
    }
}
