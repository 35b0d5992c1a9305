/*
 * Adds no behaviour of its own to ItemsPresenter. The constructor passes the context and view up
 * and also keeps them in its own fields.
 */
package com.velleren.fastdeals.ui.fragment.search;

import android.content.Context;

import com.velleren.fastdeals.ui.fragment.items.ItemsPresenter;

public class SearchPresenter extends ItemsPresenter implements SearchContract.SearchPresenter {

    private Context context;

    private SearchContract.SearchView view;

    public SearchPresenter(Context context, SearchContract.SearchView view) {
        super(context, view);
        this.context = context;
        this.view = view;
    }

}
