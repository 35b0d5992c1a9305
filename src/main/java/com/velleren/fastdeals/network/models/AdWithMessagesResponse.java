package com.velleren.fastdeals.network.models;

import java.util.List;

/**
 * The client's chats, each with the ad it concerns, under "chats".
 */
public class AdWithMessagesResponse {

    private int success;

    private String message;

    private List<ChatWithAd> chats;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ChatWithAd> getChats() {
        return chats;
    }
}
