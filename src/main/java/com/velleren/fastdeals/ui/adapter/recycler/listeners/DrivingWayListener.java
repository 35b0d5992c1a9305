/*
 * Callback that reports a DrivingWay being toggled on or off, with its new state.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.DrivingWay;

public interface DrivingWayListener {
    void onDrivingWaySelectionChanged(DrivingWay drivingWay, boolean isCheckd);
}
