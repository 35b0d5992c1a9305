/*
 * Declares a single callback that passes a list of items and a main category to its implementer.
 */
package com.velleren.fastdeals.ui.listeners;

import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;

import java.util.ArrayList;

public interface SearchListener {

    void openSearchFragment(ArrayList<Item> items, MainCategory mainCategory);
}
