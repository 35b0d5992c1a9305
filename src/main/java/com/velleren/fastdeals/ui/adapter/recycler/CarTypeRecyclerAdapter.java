/*
 * Single-choice list of CarModel items built on BaseLookupAdapter, with each row showing the
 * model's name. Checking or clearing a row reports that CarModel to the listener with true or
 * false. When the listener is null, selection changes are not reported.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.CarModel;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CarTypeSelectionListener;

import java.util.List;

public class CarTypeRecyclerAdapter extends BaseLookupAdapter{

    private CarTypeSelectionListener listener;

    public CarTypeRecyclerAdapter(Context context, List carTypeList, CarTypeSelectionListener carTypeSelectionListener) {
        super(context, carTypeList);
        this.listener = carTypeSelectionListener;
    }

    @Override
    protected String getItemTitle(int position) {
        // The list must hold CarModel items; any other type fails this cast.
        CarModel carModel = (CarModel) itemList.get(position);
        return carModel.getName();
    }

    @Override
    protected void onItemSelected(int position) {
        if(listener != null){
            listener.onCarTypeSelectionChanged((CarModel) itemList.get(position), true);
        }
    }

    @Override
    protected void onItemUnSelected(int position) {
        if(listener != null){
            listener.onCarTypeSelectionChanged((CarModel) itemList.get(position), false);
        }
    }
}
