/*
 * Callbacks an item list uses to open an Item, add it to favourites, or remove it from favourites.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.Item;

public interface ItemAdapterListener {


    void onItemSelected(Item item);

    void onAddItemToFavorites(Item item);

    void onDeleteItemFromFavorites(Item item);
}
