/*
 * Defines both sides of the home screen: the view receives main and lookup results or error
 * messages, and the presenter starts those loads.
 */
package com.velleren.fastdeals.ui.fragment.home;

import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.models.MainResponse;

public interface HomeContract {

    interface HomeView {

        void onMainReturnedSuccessfully(MainResponse response);

        /**
         * errorMsg is either the server reply's message or a thrown error's message.
         */
        void onMainFailed(String errorMsg);


        void onLookupLoadedSuccessfully(LookupResponse response);

        void onLookupFailed(String errorMsg);

    }


    interface HomePresenter{
        void loadMain();
        void loadLookup();

        /** Drops the loads still running, when the view is destroyed. */
        void dispose();

    }
}
