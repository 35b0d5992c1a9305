/*
 * Single-choice list of LookupColor items built on BaseLookupAdapter, with each row titled by the
 * color's name. Checking or clearing a row reports that color to the listener with true or false.
 * A null listener makes selection changes silent.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.LookupColor;
import com.velleren.fastdeals.ui.dialog.listeners.ColorSelectionListener;

import java.util.List;

public class ColorAdapter extends BaseLookupAdapter{

    private ColorSelectionListener listener;

    public ColorAdapter(Context context, List colorList, ColorSelectionListener listener) {
        super(context, colorList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        // The list must hold LookupColor items; any other type fails this cast.
        LookupColor color = (LookupColor) itemList.get(position);
        return color.getName();
    }

    @Override
    protected void onItemSelected(int position) {
        if(listener != null){
            listener.onColorSelectionChanged((LookupColor) itemList.get(position), true);
        }
    }

    @Override
    protected void onItemUnSelected(int position) {
        if(listener != null){
            listener.onColorSelectionChanged((LookupColor) itemList.get(position), false);
        }
    }
}
