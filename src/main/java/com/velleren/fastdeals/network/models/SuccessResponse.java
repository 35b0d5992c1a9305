/*
 * Gson target for a reply whose only field is an integer success flag, which stays 0 if the key is
 * absent.
 */
package com.velleren.fastdeals.network.models;

public class SuccessResponse {
    private int success;

    public int getSuccess() {
        return success;
    }

}
