/*
 * Defines the view and presenter halves of the items screen. The presenter starts ad loads and
 * favourite changes, and it reports each outcome back through the matching view callback: a list,
 * a failure message, or the item whose favourite state changed.
 */
package com.velleren.fastdeals.ui.fragment.items;

import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.fragment.base.BaseContract;

import java.util.List;

public interface ItemsContract {
    interface ItemsView{
        void onItemListReturned(List<Item> itemList);

        void onGetItemListFailed(String error);

        void onAddToFavSuccess(Item item);

        void onRemoveFromFavSuccess(Item item);

        void onRequestFailed(String message);
    }

    interface ItemsPresenter extends BaseContract.BasePresenter {
       void loadItems();

        /**
         * Loads the ads of one category. The category's id and type go into the request.
         */
        void loadCategoryItems(MainCategory category);

        void getAdsByBrandAgencyAndType(String agencyId, String typeId, String brandId);

        /** Drops the ad loads still running, when the view is destroyed. */
        void dispose();

        void addItemToFav(Item item);

        void removeFromFav(Item item);
    }
}
