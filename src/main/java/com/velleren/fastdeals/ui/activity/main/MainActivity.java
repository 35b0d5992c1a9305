/*
 * Hosts the app's main screen: a drawer holding a navigation fragment, a toolbar, and a bottom
 * navigation bar that swaps content fragments inside frame_container. Bottom-bar selections,
 * side-menu callbacks and search results all lead into loadFragment, which decides whether to
 * stack or replace and records every non-home fragment on the back stack under its class name.
 * Back-stack listeners keep the up arrow and toolbar title in sync, and onBackPressed walks the
 * stack back to home before offering to close the app. The presenter supplies the client id that
 * gates the favorites, my-ads, account and notifications screens.
 */
package com.velleren.fastdeals.ui.activity.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.activity.listeners.MainActiviyListener;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;
import com.velleren.fastdeals.ui.dialog.SearchDialog;
import com.velleren.fastdeals.ui.fragment.agencies.AgenciesFragment;
import com.velleren.fastdeals.ui.fragment.base.BaseFragment;
import com.velleren.fastdeals.ui.fragment.cartypes.CarTypesFragment;
import com.velleren.fastdeals.ui.fragment.favorite.FavoritesFragment;
import com.velleren.fastdeals.ui.fragment.home.HomeFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;
import com.velleren.fastdeals.ui.fragment.items.ItemsFragment;
import com.velleren.fastdeals.ui.fragment.myaccount.MyAccountFragment;
import com.velleren.fastdeals.ui.fragment.myads.MyAdsFragment;
import com.velleren.fastdeals.ui.fragment.navigation.NavigationFragment;
import com.velleren.fastdeals.ui.fragment.notification.NotificationsFragment;
import com.velleren.fastdeals.ui.fragment.search.SearchFragment;
import com.velleren.fastdeals.ui.fragment.updatead.UpdateAdFragment;
import com.velleren.fastdeals.ui.listeners.SearchListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements MainContract.MainView, MainActiviyListener, BottomNavigationView.OnNavigationItemSelectedListener, SearchListener {
    /**
     * initUI only checks whether this extra is present and ignores its value; the notifications
     * screen still opens only for a user with a client id.
     */
    public static final String EXTRA_OPEN_NOTIFICATIONS = "EXTRA_OPEN_NOTIFICATIONS";

    /**
     * onBackPressed sets this just before it reselects the home tab, so onNavigationItemSelected
     * can skip rebuilding home when the current fragment already is a HomeFragment; it is reset to
     * false after every home selection.
     */
    private boolean homeFromBack = false;
    /**
     * Holds the last fragment chosen through the bottom bar or the notifications path; screens
     * opened through replaceFragment from other callers or through openSearchFragment do not
     * update it.
     */
    private Fragment fragment;
    private MainContract.MainPresenter presenter;


    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    private NavigationFragment mNavigationFragment;

    /**
     * Holds the last keyboard state seen by mLayoutKeyboardVisibilityListener; the bottom bar is
     * toggled only when this value flips.
     */
    private boolean mKeyboardVisible;

    @BindView(R.id.layout_toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and the stored language applied before super.onCreate, so the
        // locale is already set when the superclass's creation steps run.
        presenter = new MainPresenter(this);
        presenter.setLocale(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUI() {
        // The navigation fragment is put in place and the listener attached before any tab is
        // selected, because setSelectedItemId below fires onNavigationItemSelected to load the
        // first screen.
        setUpNavigation();
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        if (getIntent() != null && getIntent().hasExtra(EXTRA_OPEN_NOTIFICATIONS)) {
            openNotificationsFragment();
        } else {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }
        // With any entry on the back stack the toolbar shows an up arrow, which
        // onOptionsItemSelected maps to onBackPressed; at the home level the arrow is hidden.
        this.getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
        });
        // After each stack change, the fragment now on top of frame_container may supply its own
        // title; a null or blank title leaves the current toolbar text unchanged.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (currentFragment instanceof BaseFragment) {
                String fragmentTitle = ((BaseFragment) currentFragment).getFragmentTitle();
                if (fragmentTitle != null && !fragmentTitle.trim().isEmpty())
                    setToolbarTitle(fragmentTitle);
            }
        });


    }

    private void openNotificationsFragment() {
        String userId = presenter.getClientId();
        // A null or empty client id falls back to the home tab instead; unlike the tab checks,
        // this check does not trim the id.
        if (userId != null && !userId.isEmpty()) {
            fragment = new NotificationsFragment();
            // The stack is cleared first so notifications become the bottom screen, and the single
            // entry that loadFragment pushes makes Back return to home.
            clearStack();
            replaceFragment(fragment, getString(R.string.notifications));
            setToolbarTitle(getString(R.string.notifications), toolbar);

        } else {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }

    }

    public void setUpNavigation() {
        mNavigationFragment = NavigationFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_view, mNavigationFragment).commit();
    }

    @Override
    public void replaceFragment(Fragment fragment, String toolbarTitle) {
        loadFragment(fragment);
        setToolbarTitle(toolbarTitle, toolbar);
    }

    /**
     * Pops every entry synchronously, so the transaction that follows starts from an empty stack.
     */
    private void clearStack() {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @Override
    public void closeSideMenu() {
        mDrawerLayout.closeDrawers();
    }


    @Override
    public void setToolbarTitle(String title) {
        setToolbarTitle(title, toolbar);
    }

    @Override
    public void onTabSelected(int tabId) {
        bottomNavigationView.setSelectedItemId(tabId);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        // Relies on loadFragment naming each back-stack entry after the fragment's class; the
        // inclusive pop removes that entry together with everything above it.
        getSupportFragmentManager().popBackStack(fragment.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onUserLogout() {
        // Home is selected before the login screen starts, so this activity shows home when the
        // user comes back.
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        startActivity(new Intent(this, LoginActivity.class));
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // These detail-style screens are added on top of the current fragment, which stays in
        // place underneath and shows again when the entry is popped; all other fragments replace
        // the container's content.
        if (fragment instanceof ItemsFragment
                || fragment instanceof AgenciesFragment
                || fragment instanceof UpdateAdFragment
                || fragment instanceof CarTypesFragment
                || fragment instanceof ItemDetailsFragment
        ) {
            ft.add(R.id.frame_container, fragment);

        } else {
            ft.replace(R.id.frame_container, fragment);
        }
        // HomeFragment is never pushed, so the stack is empty while home is showing; every other
        // fragment gets an entry named after its class, which removeFragment uses.
        if (fragment != null && !(fragment instanceof HomeFragment))
            ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow shown by the back-stack listener lands here and behaves like the Back
            // key.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            // Search opens a dialog with this activity as its SearchListener, and results come
            // back through openSearchFragment; after the break the item still goes to the
            // superclass handler.
            case R.id.action_search:
                new SearchDialog(this, this).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Favorites, my ads and my account need a client id that is non-blank after trimming;
        // without one the user gets an error toast and the login screen, and validItemSelected
        // stays false.
        String userId = presenter.getClientId();
        boolean validItemSelected = false;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                validItemSelected = true;
                if (item.getItemId() == R.id.navigation_home) {
                    // A normal home tap always clears the stack and loads a fresh HomeFragment.
                    // When the tap comes from onBackPressed, home is rebuilt only if the last
                    // chosen fragment is not already a HomeFragment.
                    if (!homeFromBack) {
                        fragment = HomeFragment.newInstance();
                        clearStack();
                        loadFragment(fragment);
                    } else if (fragment == null || !(fragment instanceof HomeFragment)) {
                        fragment = HomeFragment.newInstance();
                        clearStack();
                        loadFragment(fragment);
                    }
                    homeFromBack = false;
                }
                break;
            case R.id.navigation_fav:
                if (userId != null && !userId.trim().isEmpty()) {
                    validItemSelected = true;
                    fragment = FavoritesFragment.newInstance();
                    replaceFragment(fragment, getString(R.string.favorites));
                } else {
                    Toasty.error(this, getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.navigation_camera:
                if (userId != null && !userId.trim().isEmpty()) {
                    validItemSelected = true;
                    fragment = MyAdsFragment.newInstance();
                    replaceFragment(fragment, getString(R.string.my_ads));
                } else {
                    Toasty.error(this, getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.navigation_more:
                // The more tab only opens the drawer and leaves validItemSelected false, so the
                // check-state loop below is skipped.
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.navigation_user:
                if (userId != null && !userId.trim().isEmpty()) {
                    validItemSelected = true;
                    fragment = MyAccountFragment.newInstance();
                    replaceFragment(fragment, getString(R.string.my_account));

                } else {
                    Toasty.error(this, getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                validItemSelected = true;
                break;
        }
        if (validItemSelected) {
            for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
                item.setChecked(bottomNavigationView.getMenu().getItem(i).getItemId() == item.getItemId());
            }
        }
        // Returning false tells BottomNavigationView not to mark the item selected by itself.
        return false;
    }


    /**
     * Hides the bottom navigation while the soft keyboard is shown.
     */
    private void onKeyboardShown() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    private void onKeyboardHidden() {
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener
            mLayoutKeyboardVisibilityListener = () -> {
        // Compares the root view's height with the bottom of the visible window frame; a gap above
        // 15% of the root height counts as an open keyboard. For example, with a 2000 px root and
        // a visible frame ending at 1200, the gap of 800 exceeds 300, so the bottom bar is hidden.
        Rect r = new Rect();
        View decorView = findViewById(R.id.layout_root);
        decorView.getWindowVisibleDisplayFrame(r);

        int heightDiff = decorView.getRootView().getHeight() - r.bottom;
        boolean wasVisible = mKeyboardVisible;
        mKeyboardVisible = heightDiff > decorView.getRootView().getHeight() * 0.15;

        // Only a change of state reaches the show or hide handlers, so repeated layout passes with
        // the keyboard in the same state do nothing.
        if (wasVisible != mKeyboardVisible) {
            if (mKeyboardVisible) {
                onKeyboardShown();
            } else {
                onKeyboardHidden();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The keyboard listener is attached only while the activity is resumed: it is added here
        // and removed in onPause using the same field instance, so the add and remove calls pair
        // up.
        findViewById(R.id.layout_root).getViewTreeObserver().addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);

        // Asks the system to recreate the options menu on each resume.
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        findViewById(R.id.layout_root)
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer consumes the Back press and nothing else happens.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // With one entry left, Back returns to home: the flag lets the home reselection reuse an
        // existing home screen, and the remaining entry is popped. With no entries left, the user
        // is asked before the activity finishes; deeper stacks pop normally.
        if (fm.getBackStackEntryCount() == 1) {
            homeFromBack = true;
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
            fm.popBackStack();

        } else if (fm.getBackStackEntryCount() == 0) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.want_close_app))
                    .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> finish())
                    .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
                    })
                    .show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openSearchFragment(ArrayList<Item> items, MainCategory category) {

        // A null result list or a finishing activity drops the call, so no fragment transaction
        // starts.
        if (items == null || isFinishing())
            return;
        SearchFragment searchFragment = SearchFragment.newInstance();
        Bundle bundle = new Bundle();
        // The results and the category, which may be null, reach SearchFragment as arguments under
        // these keys; the toolbar title uses the category name, or the generic search label when
        // there is no category.
        bundle.putParcelableArrayList("EXTRA_SEARCH_RESULTS", items);
        bundle.putParcelable("EXTRA_CATEGORY", category);
        searchFragment.setArguments(bundle);
        replaceFragment(searchFragment, category != null ? category.getName() : getString(R.string.search));
    }
}
