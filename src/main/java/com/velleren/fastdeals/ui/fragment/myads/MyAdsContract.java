/*
 * Declares the my-ads screen's presenter actions (load ads, add or remove a favourite) and the
 * view callbacks that report their results.
 */
package com.velleren.fastdeals.ui.fragment.myads;

import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.fragment.base.BaseContract;

import java.util.List;

public interface MyAdsContract {

    interface MyAdsView {
        void displayError(String error);

        /**
         * Ads arrive as a list of item lists; the fragment shows the first item of each inner
         * list.
         */
        void onMyAdsReturnedSuccessfully(List<List<Item>> itemList);

        void onAddToFavSuccess(Item item);

        void onRemoveFromFavSuccess(Item item);

        void onRequestFailed(String errorMsg);
    }

    interface MyAdsPresenter extends BaseContract.BasePresenter {
        void loadMyAds();

        void addItemToFav(Item item);

        void removeFromFav(Item item);
    }
}
