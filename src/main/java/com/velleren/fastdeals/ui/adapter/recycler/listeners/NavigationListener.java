/*
 * Callback that passes the integer id of the chosen navigation entry.
 */
package com.velleren.fastdeals.ui.adapter.recycler.listeners;

public interface NavigationListener {

    void onNavigationItemSelected(int itemId);
}
