/*
 * Callback that reports a CaseType being toggled on or off in a list.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.CaseType;

public interface CaseTypeListener {

    void onCaseTypeSelectionChanged(CaseType caseType, boolean isCheckd);
}
