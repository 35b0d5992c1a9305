/*
 * Pairs a view that receives chat users or a failure message with a presenter that loads them for
 * a client and ad.
 */
package com.velleren.fastdeals.ui.fragment.chatusers;

import com.velleren.fastdeals.network.models.ChatUsersResponse;

public interface ChatUsersContract {
    interface ChatUserView{
        void onChatUsersSuccess(ChatUsersResponse response);
        void onChatUsersFailure(String msg);
    }

    interface ChatUserPresenter{
        void loadChatUsers(String clientId, String adId);
    }
}
