package com.velleren.fastdeals.network.models;

/**
 * Registration reply, parsed by the caller from the raw body; "client" holds the new client.
 * A reply without it is read again as a SuccessMessageResponse.
 */
public class RegisterResponse {

    private Client client;

    public Client getClient() {
        return client;
    }
}
