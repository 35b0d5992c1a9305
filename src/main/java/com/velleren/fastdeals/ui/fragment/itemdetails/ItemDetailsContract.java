/*
 * Defines the two sides of the item details screen, both built on the item-list contract. The
 * presenter takes an ad id for view counting, offer requests, deletion and contact tracking, and
 * reports back through the view's success and failed callbacks.
 */
package com.velleren.fastdeals.ui.fragment.itemdetails;

import com.velleren.fastdeals.ui.fragment.items.ItemsContract;

public interface ItemDetailsContract {
    interface ItemDetailsView extends ItemsContract.ItemsView {
        void onAddViewSuccess();

        void onAddViewFailed(String message);

        void onRequestOfferSuccess(String message);

        void onRequestOfferFailed(String message);

        void onDeleteSuccess(String message);

        void onDeleteFailed(String message);


    }

    interface ItemDetailsPresenter extends ItemsContract.ItemsPresenter {
        void addView(String adID);

        void requestOffer(String adID);

        void deleteAd(String adID);

        /**
         * The fragment calls these three methods right after it starts the matching messaging,
         * dial or SMS intent.
         */
        void addAdvertiseWhatsapp(String adId);

        void addAdvertiseCall(String adId);

        void addAdvertiseMessage(String adId);


    }
}
