/*
 * Callback that reports a CarModel being checked or unchecked, with its new state.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.CarModel;

public interface CarTypeSelectionListener {

    void onCarTypeSelectionChanged (CarModel carModel, boolean isCheckd);
}
