/*
 * Pairs a presenter that fetches notifications with a view that receives either the list or a
 * failure message.
 */
package com.velleren.fastdeals.ui.fragment.notification;

import com.velleren.fastdeals.network.models.NotificationItem;

import java.util.List;

public interface NotificationsContract {
    interface NotificationsPresenter{
        void getNotifications();
    }

    interface NotificationsView{
        void onNotificationsReturnedSuccessfully(List<NotificationItem> notificationItemList);
        void onNotificationsFailed(String message);
    }
}
