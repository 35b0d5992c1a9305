/*
 * Callback that reports a Region being checked or unchecked, with its state.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.Region;

public interface RegionAdapterListener {
    void onRegionSelectionChanged(Region region, boolean isCheckd);

}
