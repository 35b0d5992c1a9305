/*
 * Single-choice list of CaseType items built on BaseLookupAdapter, with each row titled by the
 * case type's name. Checking or clearing a row reports that CaseType to the listener with true or
 * false. A null listener leaves selection changes unreported.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.CaseType;
import com.velleren.fastdeals.ui.adapter.recycler.listeners.CaseTypeListener;

import java.util.List;

public class CaseTypeAdapter extends BaseLookupAdapter{

    private CaseTypeListener listener;

    public CaseTypeAdapter(Context context, List caseTypeList, CaseTypeListener caseTypeSelectionListener) {
        super(context, caseTypeList);
        this.listener = caseTypeSelectionListener;
    }

    @Override
    protected String getItemTitle(int position) {
        // The list must hold CaseType items; any other type fails this cast.
        CaseType caseType = (CaseType) itemList.get(position);
        return caseType.getName();
    }

    @Override
    protected void onItemSelected(int position) {
        if(listener != null){
            listener.onCaseTypeSelectionChanged((CaseType) itemList.get(position), true);
        }
    }

    @Override
    protected void onItemUnSelected(int position) {
        if(listener != null){
            listener.onCaseTypeSelectionChanged((CaseType) itemList.get(position), false);
        }
    }
}
