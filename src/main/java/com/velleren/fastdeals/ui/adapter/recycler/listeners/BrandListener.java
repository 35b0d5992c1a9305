/*
 * Callback that reports a Brand being checked or unchecked in a list.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.Brand;

public interface BrandListener {

    void onBrandSelectionChanged (Brand brand, boolean isCheckd);


    
}
