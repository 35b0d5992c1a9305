/*
 * Receives a LookupColor and whether it is now selected or deselected.
 */
package com.velleren.fastdeals.ui.dialog.listeners;

import com.velleren.fastdeals.network.models.LookupColor;

public interface ColorSelectionListener {
     void onColorSelectionChanged(LookupColor lookupItem, boolean selected) ;

}
