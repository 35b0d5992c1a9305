package com.velleren.fastdeals.network.models;

/**
 * One notification: its text and the date it was sent, as the server formats it.
 */
public class NotificationItem {

    private String text;

    private String date;

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
