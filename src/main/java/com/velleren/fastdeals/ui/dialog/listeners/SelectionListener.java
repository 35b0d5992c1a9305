/*
 * Receives a MainCategory and whether it is now selected or deselected.
 */
package com.velleren.fastdeals.ui.dialog.listeners;

import com.velleren.fastdeals.network.models.MainCategory;

public interface SelectionListener {
    public abstract void onCategorySelectionChanged(MainCategory category, boolean selected) ;
}
