/*
 * Single-choice country list that tracks the checked row by country id as well as by position. It
 * replaces the base binding: a click checks a row and records its id, or unchecks it and clears
 * the id. Each bind checks only the row whose id matches selectedCountryId, so the checkmark
 * follows the country rather than the slot.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.network.models.Country;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CountryAdapterListener;

import java.util.List;

public class CountryAdapter extends BaseLookupAdapter{

    private CountryAdapterListener listener;
    /**
     * Id of the checked country, or null for none; it decides the checkmark in onBindViewHolder.
     */
    private String selectedCountryId;

    public CountryAdapter(Context context, List itemList, CountryAdapterListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        Country country = (Country) itemList.get(position);
        return country.getName();
    }

    @Override
    protected void onItemSelected(int position) {
        if(listener != null){
            listener.onCountrySelectionChanged((Country) itemList.get(position), true);
        }
    }

    @Override
    protected void onItemUnSelected(int position) {
        if(listener != null){
            listener.onCountrySelectionChanged((Country) itemList.get(position), false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base onBindViewHolder is not called; this version repeats its setup but keys the
        // checkmark on selectedCountryId instead of selectedPosition.
        final Country currentCountry = (Country) itemList.get(position);
        LookupViewHolder viewHolder = (LookupViewHolder) holder;
        viewHolder.sectionCheckBox.setText(getItemTitle(position));
        viewHolder.sectionCheckBox.setEnabled(false);
        viewHolder.sectionCheckBox.setClickable(false);

        viewHolder.rootView.setOnClickListener(v -> {

            if (viewHolder.sectionCheckBox.isChecked()) {
                viewHolder.sectionCheckBox.setChecked(false);
                // selectedPosition keeps its old value, so a later selection elsewhere still
                // refreshes this row through notifyItemChanged.
                selectedCountryId = null;
                onItemUnSelected(position);
            } else {
                viewHolder.sectionCheckBox.setChecked(true);
                int prevSelectedPosition = selectedPosition;
                selectedPosition = position;
                selectedCountryId = currentCountry.getId();
                // Selecting row 2 after row 0 refreshes row 0; its id no longer matches
                // selectedCountryId, so it binds unchecked.
                if (prevSelectedPosition >= 0 && position != prevSelectedPosition) {
                    notifyItemChanged(prevSelectedPosition);
                }
                onItemSelected(position);
            }

        });

        // Matching by id keeps the checkmark on the same country even if the list is replaced and
        // that country's position changes.
        if(selectedCountryId != null && selectedCountryId.equals(currentCountry.getId())){
            viewHolder.sectionCheckBox.setChecked(true);
        }else{
            viewHolder.sectionCheckBox.setChecked(false);
        }
    }
}
