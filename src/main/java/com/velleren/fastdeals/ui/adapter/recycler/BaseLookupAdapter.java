/*
 * Single-choice list where each row is a checkbox that only a click on the row can toggle.
 * selectedPosition holds the one checked row, or -1 for none. A click either clears it or moves
 * it, refreshing the old row so its checkbox turns off. Subclasses supply each row's title and
 * receive onItemSelected or onItemUnSelected.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.R;

import java.util.List;

public abstract class BaseLookupAdapter extends BaseRecyclerAdapter {
    /**
     * -1 means nothing is selected.
     */
    protected int selectedPosition = -1;

    public BaseLookupAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View cellView) {
        LookupViewHolder viewHolder = new LookupViewHolder(cellView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LookupViewHolder viewHolder = (LookupViewHolder) holder;
        viewHolder.sectionCheckBox.setText(getItemTitle(position));
        // The checkbox is disabled and not clickable so taps reach rootView's listener, which
        // keeps selectedPosition and the checkmark in step.
        viewHolder.sectionCheckBox.setEnabled(false);
        viewHolder.sectionCheckBox.setClickable(false);

        // The lambda captures position at bind time. Tapping row 3 while row 1 is checked sets
        // selectedPosition to 3, rebinds row 1 unchecked through notifyItemChanged, then calls
        // onItemSelected(3).
        viewHolder.rootView.setOnClickListener(v -> {

            if (viewHolder.sectionCheckBox.isChecked()) {
                viewHolder.sectionCheckBox.setChecked(false);
                selectedPosition = -1;
                onItemUnSelected(position);
            } else {
                viewHolder.sectionCheckBox.setChecked(true);
                int prevSelectedPosition = selectedPosition;
                selectedPosition = position;
                if (prevSelectedPosition >= 0 && position != prevSelectedPosition) {
                    notifyItemChanged(prevSelectedPosition);
                }
                onItemSelected(position);
            }

        });

        // Runs on every bind so a recycled holder's checkmark reflects selectedPosition rather
        // than the row it showed before.
        if (selectedPosition == position) {
            viewHolder.sectionCheckBox.setChecked(true);
        } else {
            viewHolder.sectionCheckBox.setChecked(false);
        }

    }

    protected abstract String getItemTitle(int position);

    protected abstract void onItemSelected(int position);

    protected abstract void onItemUnSelected(int position);

    /**
     * Rebinds every row so only the given position appears checked; passing -1 clears the
     * selection, and no subclass callback fires.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_section;
    }

    public class LookupViewHolder extends BaseViewHolder {
        CheckBox sectionCheckBox;
        View rootView;

        public LookupViewHolder(@NonNull View itemView) {
            super(itemView);
            sectionCheckBox = itemView.findViewById(R.id.checkbox_section);
            rootView = itemView.findViewById(R.id.layout_root);
        }
    }
}
