/*
 * A Gson reply with a success code, a server message and the list of clients who wrote about one
 * ad.
 */
package com.velleren.fastdeals.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The clients who wrote about one ad, under "chat_user".
 */
public class ChatUsersResponse {

    private int success;

    private String message;

    /**
     * Maps the JSON key "chat_user" onto the camel-case field; without it Gson would look for
     * "chatUser" and leave the list null.
     */
    @SerializedName("chat_user")
    private List<ChatUser> chatUser;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ChatUser> getChatUser() {
        return chatUser;
    }
}
