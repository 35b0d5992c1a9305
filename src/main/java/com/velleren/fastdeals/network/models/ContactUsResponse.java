/*
 * Response holding a success code, a message and a nested ContactUsInfo object, all filled by
 * Gson.
 */
package com.velleren.fastdeals.network.models;

public class ContactUsResponse {

    private int success;

    private String message;

    private ContactUsInfo info;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ContactUsInfo getInfo() {
        return info;
    }
}
