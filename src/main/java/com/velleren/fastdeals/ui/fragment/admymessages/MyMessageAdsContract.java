/*
 * Declares the two sides of the screen that lists ads with messages: a view that gets either the
 * ads-with-messages response or an error text, and a presenter that loads that response for a
 * client id.
 */
package com.velleren.fastdeals.ui.fragment.admymessages;

import com.velleren.fastdeals.network.models.AdWithMessagesResponse;
import com.velleren.fastdeals.ui.fragment.base.BaseContract;

public interface MyMessageAdsContract {

    interface MyMessageAdsView {

        void onGetAdWithMessagesSuccess(AdWithMessagesResponse adWithMessagesResponse);

        void onGetAdWithMessagesFailed(String errorMassage);
    }

    interface MyMessageAdsPresenter extends BaseContract.BasePresenter {

        void loadAdsWithMessages(String clientId);

    }
}
