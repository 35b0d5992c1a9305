package com.velleren.fastdeals.network.models;

/**
 * Reply to sending a chat message: success code plus message.
 */
public class AddAdMessageResponse {

    private int success;

    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
