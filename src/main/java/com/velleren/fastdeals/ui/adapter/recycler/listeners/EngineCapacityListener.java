/*
 * Callback that reports an EngineCapacity being checked or unchecked, passing the new checked
 * state.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.EngineCapacity;

public interface EngineCapacityListener {

    void onCapacitySelectionChanged(EngineCapacity engineCapacity, boolean isCheckd);
}
