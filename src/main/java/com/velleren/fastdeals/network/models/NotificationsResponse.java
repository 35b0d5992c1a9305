/*
 * A Gson reply with a success code, a server message and the notification list; every field is
 * filled by its key name and read through getters.
 */
package com.velleren.fastdeals.network.models;

import java.util.List;

/**
 * The client's notifications, under "notifications".
 */
public class NotificationsResponse {

    private int success;

    private String message;

    private List<NotificationItem> notifications;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationItem> getNotifications() {
        return notifications;
    }
}
