/*
 * Lists main categories by name in a lookup list that uses the cell_section layout. Each selection
 * and deselection is forwarded to SelectionListener.onCategorySelectionChanged with true or false.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.dialog.listeners.SelectionListener;

import java.util.List;

public class SectionAdapter extends BaseLookupAdapter {

    private SelectionListener listener;
    private Context context;
    private String lang;

    /**
     * Stores the context and the locale returned by Util.getLocale when the adapter is built.
     */
    public SectionAdapter(Context context, List itemList, SelectionListener listener) {
        super(context, itemList);
        this.context = context;
        lang = Util.getLocale(context);
        this.listener = listener;
    }

    @Override
    protected void onItemSelected(int position) {
        // A null listener means selection changes are not reported.
        if (listener != null) {
            listener.onCategorySelectionChanged((MainCategory) itemList.get(position), true);
        }
    }

    @Override
    protected void onItemUnSelected(int position) {
        if (listener != null) {
            listener.onCategorySelectionChanged((MainCategory) itemList.get(position), false);
        }
    }

    @Override
    protected String getItemTitle(int position) {
        // Elements must be MainCategory; the row title is the category's name.
        MainCategory section = (MainCategory) itemList.get(position);
        return section.getName();
    }

    /**
     * Rows for this list are inflated from cell_section.
     */
    @Override
    protected int getCellId() {
        return R.layout.cell_section;
    }
}
