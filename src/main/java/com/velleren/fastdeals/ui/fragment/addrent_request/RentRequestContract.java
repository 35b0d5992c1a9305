package com.velleren.fastdeals.ui.fragment.addrent_request;

import com.velleren.fastdeals.ui.fragment.base.BaseContract;

/**
 * Sends a rent cars request for a phone number and reports success or failure with a message.
 */
public interface RentRequestContract {

    interface RentRequestView{
        void onRequestSentSuccessfully(String msg);
        void onSendRequestFailed(String msg);
    }

    interface RentRequestPresenter extends BaseContract.BasePresenter{
        void sendRequest(String phone);
    }
}
