/*
 * Result of creating an ad: a success code, a message, and a list of uploaded image entries parsed
 * with AdImageResponse.
 */
package com.velleren.fastdeals.network.models;

import java.util.List;

public class AddAdResponse {

    private int success;

    private String message;

    /**
     * Gson fills this from the "result" array; it is null if the key is absent.
     */
    private List<AdImageResponse> result;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<AdImageResponse> getResult() {
        return result;
    }
}
