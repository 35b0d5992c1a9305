/*
 * Callbacks for setting the toolbar title, selecting a tab, closing the side menu, logging out,
 * and replacing fragments by tag or removing them.
 */
package com.velleren.fastdeals.ui.activity.listeners;

import androidx.fragment.app.Fragment;

public interface MainActiviyListener {

    void setToolbarTitle(String title);

    void onTabSelected(int selectedTab);

    void closeSideMenu();

    void onUserLogout();

    void replaceFragment(Fragment fragment, String tag);

    void removeFragment(Fragment fragment);
}
