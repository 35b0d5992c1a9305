/*
 * Declares the favorites screen's presenter, which loads a client's favorites and removes a single
 * item, and the view callbacks it reports to. Loading and deleting each have their own success and
 * failure callbacks, and the delete success hands back the removed Item.
 */
package com.velleren.fastdeals.ui.fragment.favorite;

import com.velleren.fastdeals.network.models.FavAdItem;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.fragment.base.BaseContract;

import java.util.List;

public interface FavoritesContract {
    interface FavoritesPresenter extends BaseContract.BasePresenter{
        void loadFavorites(String clientId);
        void onUnfavorite(Item item);
    }
    interface FavoritesView {
        void onFavoriteListReturnedSuccessfully(List<FavAdItem> favItemList);
        void onFavoriteListFailed(String msg);
        void onDeleteFavFailed(String msg);
        void onDeleteFvSuccess(Item item);
    }
}
