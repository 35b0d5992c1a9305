/*
 * Callback that reports the Agency a user picked in a list.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

import com.velleren.fastdeals.network.models.Agency;

public interface AgencyListener {

    void onAgencySelected(Agency agency);
}
