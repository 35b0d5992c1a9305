/*
 * Single-choice brand list built on BaseLookupAdapter, with each row titled by the brand's name.
 * Checking or clearing a row reports that Brand to the listener with true or false. When the
 * listener is null, selection changes are not reported.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.Brand;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.BrandListener;

import java.util.List;

public class BrandAdapter extends BaseLookupAdapter{

    private BrandListener listener;

    public BrandAdapter(Context context, List itemList, BrandListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        // The list must hold Brand items; any other type fails this cast.
        Brand brand = (Brand) itemList.get(position);
        return brand.getName();
    }

    @Override
    protected void onItemSelected(int position) {
        if(listener != null){
            listener.onBrandSelectionChanged((Brand)itemList.get(position), true);
        }
    }

    @Override
    protected void onItemUnSelected(int position) {
        if(listener != null){
            listener.onBrandSelectionChanged((Brand)itemList.get(position), false);
        }
    }
}
