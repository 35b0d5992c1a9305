/*
 * Shows DrivingWay entries in a lookup list and passes selection changes to a DrivingWayListener.
 * It overrides the base lookup adapter's title and selection hooks. The row title is the entry's
 * name, and selecting or unselecting a row reports that entry with true or false.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.DrivingWay;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.DrivingWayListener;

import java.util.List;

public class DrivingWayAdapter extends BaseLookupAdapter {
    private DrivingWayListener listener;

    public DrivingWayAdapter(Context context, List itemList, DrivingWayListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        return ((DrivingWay) this.itemList.get(position)).getName();
    }

    @Override
    protected void onItemSelected(int position) {
        // The listener is optional; with none set, selection changes are dropped.
        if (listener != null)
            listener.onDrivingWaySelectionChanged((DrivingWay) this.itemList.get(position), true);
    }

    @Override
    protected void onItemUnSelected(int position) {
        if (listener != null)
            listener.onDrivingWaySelectionChanged((DrivingWay) this.itemList.get(position), false);
    }

}
