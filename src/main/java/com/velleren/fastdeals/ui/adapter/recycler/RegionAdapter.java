/*
 * Single-choice region picker built on BaseLookupAdapter. It replaces onBindViewHolder so the
 * whole row takes taps instead of the checkbox. The chosen region is remembered by its id, and the
 * checkbox state is derived from that id on every bind, so recycling cannot show the wrong check.
 * Selecting a row refreshes the previously selected row and reports the change to
 * RegionAdapterListener.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.network.models.Region;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.RegionAdapterListener;

import java.util.List;

public class RegionAdapter extends BaseLookupAdapter {

    private RegionAdapterListener listener;
    /**
     * Id of the checked region, or null when no region is checked.
     */
    private String selectedRegionId;

    public RegionAdapter(Context context, List itemList, RegionAdapterListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        Region region = (Region) itemList.get(position);
        return region.getRegionName();
    }

    @Override
    protected void onItemSelected(int position) {
        if (listener != null) {
            listener.onRegionSelectionChanged((Region) itemList.get(position), true);
        }
    }

    @Override
    protected void onItemUnSelected(int position) {
        if (listener != null) {
            listener.onRegionSelectionChanged((Region) itemList.get(position), false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Region regionAd = (Region) itemList.get(position);

        LookupViewHolder lookupViewHolder = (LookupViewHolder) holder;

        // set text
        lookupViewHolder.sectionCheckBox.setText(getItemTitle(position));

        // The checkbox is disabled and not clickable so that only the row listener changes its
        // state.
        lookupViewHolder.sectionCheckBox.setEnabled(false);
        lookupViewHolder.sectionCheckBox.setClickable(false);

        // set listener
        lookupViewHolder.rootView.setOnClickListener(v -> {
            if (lookupViewHolder.sectionCheckBox.isChecked()) {
                lookupViewHolder.sectionCheckBox.setChecked(false);
                selectedRegionId = null;
                // Unchecking clears the stored id but leaves selectedPosition as it was.
                onItemUnSelected(position);
            } else {
                lookupViewHolder.sectionCheckBox.setChecked(true);
                // Example: with row 2 checked, tapping row 5 stores 5 and region 5's id, then
                // notifyItemChanged(2) rebinds row 2. Its id no longer matches, so it unchecks. A
                // negative old position skips the refresh.
                int oldPos = selectedPosition;
                selectedPosition = position;
                selectedRegionId = regionAd.getRegionId();
                if (oldPos >= 0 && position != oldPos) {
                    notifyItemChanged(oldPos);
                }
                onItemSelected(position);
            }
        });

        // The checked state comes from the stored id, not from the holder, and is set on every
        // bind.
        if (selectedRegionId != null && selectedRegionId.equals(regionAd.getRegionId())) {
            lookupViewHolder.sectionCheckBox.setChecked(true);
        } else {
            lookupViewHolder.sectionCheckBox.setChecked(false);
        }
    }
}
