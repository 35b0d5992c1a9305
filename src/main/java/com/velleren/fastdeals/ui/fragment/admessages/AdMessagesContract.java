/*
 * Pairs the chat screen with its presenter: loadAdMessages answers with onAdMessagesSuccess or
 * onAdMessagesFailure, and sendMessage answers with onMessageSentSuccessfully or
 * onSendMessageFailed.
 */
package com.velleren.fastdeals.ui.fragment.admessages;

import com.velleren.fastdeals.network.models.AdMessage;
import com.velleren.fastdeals.ui.fragment.base.BaseContract;

import java.util.List;

/**
 * Loads the messages of one ad between two clients and sends a new one.
 */
public interface AdMessagesContract {

    interface AdMessagesView{
        void onAdMessagesSuccess(List<AdMessage> adMessages);
        void onAdMessagesFailure(String msg);
        void onMessageSentSuccessfully();
        void onSendMessageFailed(String msg);
    }

    interface AdMessagesPresenter extends BaseContract.BasePresenter{
        /**
         * clientId and clientIdTwo are the two sides of the chat; the fragment passes the ad owner
         * first, then the other user.
         */
        void loadAdMessages(String adId, String clientId, String clientIdTwo);
        void sendMessage(String adId, String clientIdTo, String message);
    }
}
