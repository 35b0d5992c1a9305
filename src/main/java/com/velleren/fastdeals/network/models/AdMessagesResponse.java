package com.velleren.fastdeals.network.models;

import java.util.List;

/**
 * The messages of one ad's chat between two clients, under "chat".
 */
public class AdMessagesResponse {

    private int success;

    private String message;

    private List<AdMessage> chat;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<AdMessage> getChat() {
        return chat;
    }
}
