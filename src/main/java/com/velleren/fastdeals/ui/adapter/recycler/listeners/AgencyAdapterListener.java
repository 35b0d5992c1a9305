/*
 * Callback an adapter uses to report which Brand the user picked.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.Brand;

public interface AgencyAdapterListener {

    void onBrandSelected(Brand brand);

}
