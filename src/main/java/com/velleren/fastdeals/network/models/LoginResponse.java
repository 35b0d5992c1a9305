package com.velleren.fastdeals.network.models;

/**
 * Login reply, parsed by the callers from the raw body. On success (1) "client" holds the client.
 */
public class LoginResponse {

    private int success;

    private String message;

    private Client client;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Client getClient() {
        return client;
    }
}
