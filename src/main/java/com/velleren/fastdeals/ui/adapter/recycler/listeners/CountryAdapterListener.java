/*
 * Callback that reports a Country being checked or unchecked, with its new state.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.Country;

public interface CountryAdapterListener {
    void onCountrySelectionChanged(Country country, boolean isCheckd);

}
