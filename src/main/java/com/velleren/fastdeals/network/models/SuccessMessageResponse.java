/*
 * Gson target for a reply with an integer success flag and a message; with no setters, only Gson's
 * reflection fills them.
 */
package com.velleren.fastdeals.network.models;

public class SuccessMessageResponse {
    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }


    public String getMessage() {
        return message;
    }
}
