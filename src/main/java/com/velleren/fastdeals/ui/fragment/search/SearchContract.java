/*
 * Declares the search screen's view and presenter, which reuse the items contract; the view adds a
 * single callback for returned search results.
 */
package com.velleren.fastdeals.ui.fragment.search;

import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.ui.fragment.items.ItemsContract;

import java.util.List;

public interface SearchContract {

    interface SearchPresenter extends ItemsContract.ItemsPresenter {

    }

    interface SearchView extends ItemsContract.ItemsView {

        void onSearchResultsReturned(List<Item> itemList);
    }

}
