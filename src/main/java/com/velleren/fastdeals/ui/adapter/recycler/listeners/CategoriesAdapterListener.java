/*
 * Callback that reports which MainCategory the user chose from a list.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.MainCategory;

public interface CategoriesAdapterListener {

    void onCategorySelected(MainCategory category);

}
