/*
 * Shows EngineCapacity entries in a lookup list and passes selection changes to an
 * EngineCapacityListener. Through the base lookup adapter's overridden hooks, each row's title is
 * the capacity text. Selecting or unselecting a row passes that entry with true or false.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.EngineCapacity;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.EngineCapacityListener;

import java.util.List;

public class EngineCapacityRecyclerAdapter extends BaseLookupAdapter {
    private EngineCapacityListener listener;

    public EngineCapacityRecyclerAdapter(Context context, List itemList, EngineCapacityListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        // The cast is unchecked, so itemList must hold only EngineCapacity objects.
        return ((EngineCapacity) this.itemList.get(position)).getCapacity();
    }

    @Override
    protected void onItemSelected(int position) {
        if (listener != null)
            listener.onCapacitySelectionChanged((EngineCapacity) this.itemList.get(position), true);
    }

    @Override
    protected void onItemUnSelected(int position) {
        if (listener != null)
            listener.onCapacitySelectionChanged((EngineCapacity) this.itemList.get(position), false);
    }

}
