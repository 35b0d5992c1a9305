/*
 * Callbacks for opening a favourite Item or removing it from favourites.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.Item;

public interface FavoriteListener {

    void onItemSelected(Item item);

    void onUnFavClicked(Item item);

}
