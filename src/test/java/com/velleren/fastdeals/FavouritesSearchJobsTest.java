/*
 * Runs the app end to end under Robolectric for favourites and search. Each test seeds favourites
 * on the server through blocking AppApiHelper calls, starts MainActivity and logs in through
 * AppTestBase, then clicks real views. It uses waitFor to poll until three things agree: the
 * screen, the server favourite list and the favourites kept in SharedPrefsHelper. The helpers find
 * rows by the data id of each adapter entry rather than by position. A heart's state is read from
 * the drawable resource its ImageView was created from.
 */
package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.DeleteFavRequest;
import com.velleren.fastdeals.network.models.FavAdItem;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.adapter.recycler.BaseRecyclerAdapter;
import com.velleren.fastdeals.ui.dialog.SearchDialog;
import com.velleren.fastdeals.ui.fragment.favorite.FavoritesFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;
import com.velleren.fastdeals.ui.fragment.items.ItemsFragment;
import com.velleren.fastdeals.ui.fragment.search.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 (favourites) and 9 (search), from the app's start against the API stand-in. */
public class FavouritesSearchJobsTest extends AppTestBase {

    /** Job 8: heart on the ads list and on the details, the favourites tab and unfavouriting there. */
    @Test
    public void favouriteFromListAndDetailsThenUnfavouriteInFavouritesTab() {
        // Resets client 2's server favourites to exactly ads 2 and 3, so every later count starts
        // from a known state.
        setServerFavs("2", "3");
        MainActivity main = startApp();
        logIn("36003344", "654321");
        // Favourites reach the stored list only after login, so waiting for ad 3 ensures hearts
        // are drawn from the loaded list.
        waitFor("favourites loaded", () -> storedFavs().contains("3"));

        openCategory(main, "1");
        RecyclerView list = main.findViewById(R.id.recycler_items);
        waitFor("ads", () -> position(list, "1") >= 0);
        ImageView heart = cell(list, "1").findViewById(R.id.imgview_fav_icon);
        // Ad 1 is not a favourite yet, so its heart shows layer2; layer3 is the state expected
        // after adding.
        assertEquals(R.drawable.layer2, icon(heart));
        heart.performClick();
        // The add must reach the server, the stored list and the redrawn row; the cell is looked
        // up again inside the lambda because rebinding can give the row a new view.
        waitFor("added", () -> serverFavs("2").contains("1") && storedFavs().contains("1")
                && icon(cell(list, "1").findViewById(R.id.imgview_fav_icon)) == R.drawable.layer3);

        cell(list, "1").performClick();
        waitFor("details", () -> current(main) instanceof ItemDetailsFragment);
        // The details heart has its own view id and is read from the current fragment's view, not
        // from the list.
        ImageView detailsHeart = current(main).getView().findViewById(R.id.imgview_favorite);
        assertEquals(R.drawable.layer3, icon(detailsHeart));
        detailsHeart.performClick();
        // Removing from the details screen must undo the add on all three sides.
        waitFor("removed", () -> !serverFavs("2").contains("1") && !storedFavs().contains("1")
                && icon(detailsHeart) == R.drawable.layer2);

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_fav);
        waitFor("favourites tab", () -> current(main) instanceof FavoritesFragment);
        RecyclerView favs = main.findViewById(R.id.recycler_favorites);
        // After the round trip the tab is expected to list one entry, ad 3 at position 0.
        waitFor("favourites", () -> favs.getAdapter().getItemCount() == 1 && position(favs, "3") == 0);
        assertEquals(main.getString(R.string.favorites), title(main));
        cell(favs, "3").findViewById(R.id.imgview_fav_icon).performClick();
        // Unfavouriting in the tab must drop the row and the server entry together.
        waitFor("unfavourited", () -> favs.getAdapter().getItemCount() == 0 && !serverFavs("2").contains("3"));
        // Once the count reaches zero, the empty-favourites message is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtview_empty_favorites).getVisibility());
        assertFalse(storedFavs().contains("3"));
    }

    /** Job 9: toolbar search, lookups, results under the category's name, a favourite and details from a result. */
    @Test
    public void searchByCategoryShowsResultsThatFavouriteAndOpenDetails() {
        // With no ad ids this only clears client 1's server favourites, so the heart on ad 1
        // starts empty.
        setServerFavs("1");
        MainActivity main = startApp();
        logIn("33001122", "123456");
        SearchDialog dialog = openSearch(main);
        RecyclerView sections = dialog.findViewById(R.id.recycler_sections);
        // Every lookup panel must already hold entries before anything is picked from them.
        for (int id : new int[]{R.id.recycler_cartypes, R.id.recycler_colors, R.id.recycler_payment_methods,
                R.id.recycler_engine_capacity, R.id.recycler_casetypes, R.id.recycler_driving_way})
            assertTrue(((RecyclerView) dialog.findViewById(id)).getAdapter().getItemCount() > 0);
        // The colour panel stays hidden until a section is chosen, and the next two lines check
        // that switch.
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_color).getVisibility());
        pick(dialog, R.id.layout_department, sections, "1");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_color).getVisibility());
        pick(dialog, R.id.layout_car_type_expandable, dialog.findViewById(R.id.recycler_cartypes), "1");
        dialog.findViewById(R.id.btn_search).performClick();
        waitFor("results", () -> current(main) instanceof SearchFragment);
        assertFalse(dialog.isShowing());
        // With a section chosen, the toolbar title is that section's name rather than the generic
        // search label.
        assertEquals(name(sections, "1"), title(main));
        RecyclerView results = main.findViewById(R.id.recycler_search_results);
        assertTrue(position(results, "1") >= 0);
        // Joining both ids lets one assertion check that every result has section 1 and car type
        // 1, e.g. "1 1".
        for (Object ad : adapter(results).getItemList())
            assertEquals("1 1", ((Item) ad).getParentCategoryId() + " " + ((Item) ad).getCarId());

        // Favouriting from a search result must update the server, the stored list and the icon.
        cell(results, "1").findViewById(R.id.imgview_fav_icon).performClick();
        waitFor("favourite", () -> serverFavs("1").contains("1") && storedFavs().contains("1")
                && icon(cell(results, "1").findViewById(R.id.imgview_fav_icon)) == R.drawable.layer3);
        // The second click toggles back, so all three sides return to the unfavourited state.
        cell(results, "1").findViewById(R.id.imgview_fav_icon).performClick();
        waitFor("unfavourite", () -> !serverFavs("1").contains("1") && !storedFavs().contains("1")
                && icon(cell(results, "1").findViewById(R.id.imgview_fav_icon)) == R.drawable.layer2);

        cell(results, "1").performClick();
        waitFor("details", () -> current(main) instanceof ItemDetailsFragment);
        // The details fragment receives the ad's category as the "category" parcelable argument,
        // which must carry the searched section's id.
        MainCategory category = current(main).getArguments().getParcelable("category");
        assertEquals("1", category.getId());
        // The toolbar shows the opened ad's own title.
        assertEquals(((Item) adapter(results).getItemList().get(position(results, "1"))).getTitle(), title(main));
    }

    /** The filters the stand-in applies to what the dialog sends: text in every region, price range, "all" sections. */
    @Test
    public void searchFiltersTextAndPriceAndFallsBackToSearchTitle() {
        // No login here, because searching does not need a client.
        MainActivity main = startApp();
        SearchDialog dialog = openSearch(main);
        // With nothing picked, the category label reads the "all" string.
        assertEquals(main.getString(R.string.all),
                ((TextView) dialog.findViewById(R.id.txtview_selected_category)).getText().toString());
        // no region is picked, so the text finds the Camry of region 1 and the one of region 3
        ((EditText) dialog.findViewById(R.id.edittext_search_text)).setText("Camry");
        dialog.findViewById(R.id.btn_search).performClick();
        waitFor("text results", () -> current(main) instanceof SearchFragment);
        Fragment first = current(main);
        // No section was chosen, so the title falls back to the generic search string.
        assertEquals(main.getString(R.string.search), title(main));
        RecyclerView found = main.findViewById(R.id.recycler_search_results);
        // Text alone must give exactly two results, ads 1 and 4.
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(position(found, "1") >= 0 && position(found, "4") >= 0);

        // A second search opened from the results screen replaces the first results.
        dialog = openSearch(main);
        RecyclerView sections = dialog.findViewById(R.id.recycler_sections);
        pick(dialog, R.id.layout_department, sections, "1");
        ((EditText) dialog.findViewById(R.id.edittext_price_from)).setText("6000");
        // The lambda below needs an effectively final reference, and dialog was reassigned.
        SearchDialog priced = dialog;
        priced.findViewById(R.id.btn_search).performClick();
        // The current fragment is already a SearchFragment, so only a different instance proves
        // that the new search ran.
        waitFor("priced results", () -> !priced.isShowing() && current(main) != first);
        RecyclerView results = main.findViewById(R.id.recycler_search_results);
        // Ad 1 must be left out, while every remaining price, parsed from its string, must be at
        // least 6000.
        assertEquals(-1, position(results, "1"));
        for (Object ad : adapter(results).getItemList())
            assertTrue(Double.parseDouble(((Item) ad).getPrice()) >= 6000);
    }

    /** Logged out: the favourites tab asks to log in; a heart on the list is refused by the server. */
    @Test
    public void loggedOutFavouritesAskToLogIn() {
        MainActivity main = startApp();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.navigation_fav);
        // Opening the favourites tab logged out shows the login_first toast instead of the tab.
        waitFor("login asked", () -> main.getString(R.string.login_first).equals(ShadowToast.getTextOfLatestToast()));
        // The next started activity must be LoginActivity, and the bottom bar must stay on home.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(current(main) instanceof FavoritesFragment);
        assertTrue(nav.getMenu().findItem(R.id.navigation_home).isChecked());

        openCategory(main, "1");
        RecyclerView list = main.findViewById(R.id.recycler_items);
        waitFor("ads", () -> position(list, "1") >= 0);
        // Clearing earlier toasts makes the wait below see only the toast caused by the heart
        // click.
        ShadowToast.reset();
        cell(list, "1").findViewById(R.id.imgview_fav_icon).performClick();
        waitFor("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        // A refused add leaves the stored list empty and the heart at layer2.
        assertTrue(storedFavs().isEmpty());
        assertEquals(R.drawable.layer2, icon(cell(list, "1").findViewById(R.id.imgview_fav_icon)));
    }

    // ---- helpers ----

    private static void setServerFavs(String clientId, String... adIds) {
        // Removes each current favourite first and then adds the given ones; blockingFirst makes
        // each call finish before the next starts.
        for (String id : serverFavs(clientId))
            AppApiHelper.getInstance().removeFav(new DeleteFavRequest(clientId, id, "en")).blockingFirst();
        for (String id : adIds)
            AppApiHelper.getInstance().addToFav(new DeleteFavRequest(clientId, id, "en")).blockingFirst();
    }

    /**
     * Maps each favourite to the id of the first ad in its list.
     */
    private static List<String> serverFavs(String clientId) {
        List<String> ids = new ArrayList<>();
        // An entry with an empty ad list would throw here.
        for (FavAdItem f : AppApiHelper.getInstance().getFavList("en", clientId).blockingFirst().getAdsFav())
            ids.add(f.getAdList().get(0).getId());
        return ids;
    }

    private static List<String> storedFavs() {
        // Reads the favourites kept on the device for the test application.
        return SharedPrefsHelper.getInstance().getFavListString(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static Fragment current(MainActivity main) {
        // The screen shown is whatever fragment occupies frame_container.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txtview_title_toolbar_title)).getText().toString();
    }

    private static int icon(ImageView view) {
        // Returns the resource id the drawable was inflated from, so it can be compared with
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static BaseRecyclerAdapter adapter(RecyclerView recycler) {
        return (BaseRecyclerAdapter) recycler.getAdapter();
    }

    /** Position of the entry (ad, category, model) with this id, -1 when absent. */
    private static int position(RecyclerView recycler, String id) {
        // A null item list counts as empty, which gives -1.
        List<?> entries = adapter(recycler).getItemList();
        for (int i = 0; entries != null && i < entries.size(); i++) {
            try {
                // Calls getId by reflection so ads, categories and models share one lookup; only
                // an equal String id matches.
                if (id.equals(entries.get(i).getClass().getMethod("getId").invoke(entries.get(i))))
                    return i;
            } catch (ReflectiveOperationException e) {
                // An entry without getId fails the test instead of being skipped.
                throw new AssertionError(e);
            }
        }
        return -1;
    }

    private static String name(RecyclerView recycler, String id) {
        // Assumes the entries are MainCategory; an absent id gives -1 and get then throws.
        return ((MainCategory) adapter(recycler).getItemList().get(position(recycler, id))).getName();
    }

    private static View cell(RecyclerView recycler, String id) {
        // A row must be both in the adapter and bound to a view holder, because rows that are not
        // laid out have none.
        waitFor("cell " + id, () -> position(recycler, id) >= 0
                && recycler.findViewHolderForAdapterPosition(position(recycler, id)) != null);
        // The position is looked up again because the list may have changed since the wait.
        return recycler.findViewHolderForAdapterPosition(position(recycler, id)).itemView;
    }

    private void openCategory(MainActivity main, String categoryId) {
        RecyclerView categories = main.findViewById(R.id.recycler_categories);
        // Categories load asynchronously, so their count is awaited before clicking.
        waitFor("categories", () -> categories.getAdapter().getItemCount() > 0);
        cell(categories, categoryId).performClick();
        waitFor("ads list", () -> current(main) instanceof ItemsFragment);
    }

    private static SearchDialog openSearch(MainActivity main) {
        // Clicks the toolbar search item and takes the dialog most recently shown as the search
        // dialog.
        shadowOf(main).clickMenuItem(R.id.action_search);
        SearchDialog dialog = (SearchDialog) ShadowDialog.getLatestDialog();
        RecyclerView sections = dialog.findViewById(R.id.recycler_sections);
        // Lookups count as arrived once the sections list has entries.
        waitFor("lookups", () -> sections.getAdapter().getItemCount() > 0);
        return dialog;
    }

    /** Opens a panel of the dialog by its header and ticks the entry with this id. */
    private static void pick(SearchDialog dialog, int header, RecyclerView panel, String id) {
        dialog.findViewById(header).performClick();
        // The header click reveals the panel's parent container; picking before that would find no
        // bound row.
        waitFor("panel", () -> ((View) panel.getParent()).getVisibility() == View.VISIBLE);
        View row = cell(panel, id);
        row.performClick();
        // The checked box confirms that the click selected the entry.
        waitFor("picked", () -> ((android.widget.CheckBox) row.findViewById(R.id.checkbox_section)).isChecked());
    }
}
