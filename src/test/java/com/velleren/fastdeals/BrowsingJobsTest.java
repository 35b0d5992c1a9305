/*
 * Drives the browsing screens of MainActivity under Robolectric against the server that
 * AppTestBase starts: choosing a country, home links and sliders, the lists of categories,
 * agencies and brands, ad details with their image slider, contacting an advertiser, and back
 * navigation. Screens are reached by tapping list rows picked by their model's id (tap), and each
 * step waits until the expected fragment sits in the main container (top). Effects on the server,
 * such as the view and contact counters and the notifications, are checked by reading its JSON
 * directly (ad, count) or through AppApiHelper. Replies arrive on io threads, so every read that
 * depends on them goes through waitFor.
 */
package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.NotificationItem;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.activity.slider.ImageSliderActivity;
import com.velleren.fastdeals.ui.activity.webview.WebViewActivity;
import com.velleren.fastdeals.ui.adapter.recycler.BaseRecyclerAdapter;
import com.velleren.fastdeals.ui.fragment.agencies.AgenciesFragment;
import com.velleren.fastdeals.ui.fragment.cartypes.CarTypesFragment;
import com.velleren.fastdeals.ui.fragment.favorite.FavoritesFragment;
import com.velleren.fastdeals.ui.fragment.home.HomeFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;
import com.velleren.fastdeals.ui.fragment.items.ItemsFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

/** Jobs 2-7 and 25: browsing home, categories, agencies and ads, contacting an advertiser, back. */
public class BrowsingJobsTest extends AppTestBase {

    @Test
    public void choosingCountryStoresItAndReloadsHome() {
        MainActivity main = startApp();
        // home has already waited for its categories, so the fragment's view is in place.
        View home = home(main).getView();
        RecyclerView countries = home.findViewById(R.id.recycler_countries);
        // The default country has three slider pages, and they must all be loaded before the
        // country changes.
        waitFor("all sliders", () -> sliderPages(home.findViewById(R.id.ads_slider)) == 3);
        click(home.findViewById(R.id.edittxt_country));
        assertEquals(View.VISIBLE, countries.getVisibility());
        // Taps the row for country id 2. The choice is stored in prefs, the field shows its name,
        // and the list hides.
        tap(countries, "2");
        assertEquals("2", SharedPrefsHelper.getInstance().getCountryId(main));
        String name = SharedPrefsHelper.getInstance().getCountryName(main);
        assertEquals(name, ((EditText) home.findViewById(R.id.edittxt_country)).getText().toString());
        assertEquals(View.GONE, countries.getVisibility());
        // Home reloads for country 2, which has a single slider page.
        waitFor("sliders of country 2", () -> sliderPages(home.findViewById(R.id.ads_slider)) == 1);
    }

    @Test
    public void homeLinkOpensWebViewAndSliderAdOpensItsUrl() {
        MainActivity main = startApp();
        View home = home(main).getView();
        RecyclerView links = home.findViewById(R.id.recycler_links);
        // The links load asynchronously, so this waits for an adapter that has rows.
        waitFor("links", () -> links.getAdapter() != null && links.getAdapter().getItemCount() > 0);
        tap(links, "1");
        // A link opens WebViewActivity and passes its url and title as extras.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://traffic.example/", web.getStringExtra(WebViewActivity.EXTRA_URL));
        WebViewActivity browser = start(WebViewActivity.class, web);
        // The web view must have loaded exactly the url from the extra.
        assertEquals("https://traffic.example/", shadowOf(browser.<android.webkit.WebView>findViewById(R.id.webview_content)).getLastLoadedUrl());
        assertEquals(web.getStringExtra(WebViewActivity.EXTRA_TITLE),
                ((TextView) browser.findViewById(R.id.txtview_title_toolbar_title)).getText().toString());

        waitFor("slider", () -> sliderPages(home.findViewById(R.id.ads_slider)) > 0);
        // Tapping a slider image opens that slide's url with ACTION_VIEW; here the url is an image
        // served by the test server.
        click(sliderPage(home.findViewById(R.id.ads_slider), 0));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "images/1565c0.png", view.getDataString());
    }

    @Test
    public void categoryOfType1OpensItsAds() {
        MainActivity main = startApp();
        // Category 1 is of type 1, which leads straight to the ads.
        tap(home(main).getView().findViewById(R.id.recycler_categories), "1");
        ItemsFragment items = top(main, ItemsFragment.class);
        List<Item> ads = rows(items.getView().findViewById(R.id.recycler_items));
        assertTrue(ids(items.getView().findViewById(R.id.recycler_items)).contains("1"));
        // Every listed ad must belong to parent category 1.
        for (Item ad : ads) assertEquals("1", ad.getParentCategoryId());
        // Going from home to the items adds one back stack entry.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void agencyCategoryLeadsToAgenciesBrandsAndTheirAds() {
        MainActivity main = startApp();
        tap(home(main).getView().findViewById(R.id.recycler_categories), "2");
        AgenciesFragment agencies = top(main, AgenciesFragment.class);
        RecyclerView agencyList = agencies.getView().findViewById(R.id.recycler_showrooms);
        // Agencies 1, 2 and 5 of the default country, in that order.
        assertEquals(List.of("1", "2", "5"), ids(agencyList));
        tap(agencyList, "1");
        CarTypesFragment brands = top(main, CarTypesFragment.class);
        RecyclerView brandList = brands.getView().findViewById(R.id.recycler_agencies);
        assertEquals(List.of("1", "2"), ids(brandList));
        tap(brandList, "1");
        ItemsFragment items = top(main, ItemsFragment.class);
        assertTrue(ids(items.getView().findViewById(R.id.recycler_items)).contains("2"));
        for (Item ad : BrowsingJobsTest.<Item>rows(items.getView().findViewById(R.id.recycler_items))) {
            // Joining the three values checks them all at once: each ad is from agency 1 and brand
            // 1, with parent category type 2.
            assertEquals("1 1 2", ad.getAgencyId() + " " + ad.getBrandId() + " " + ad.getParentCategoryType());
        }
        // Agencies, brands and items make three back stack entries.
        assertEquals(3, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void adDetailsShowFieldsOwnerCountAViewAndSlideImages() {
        // The logged-in client does not own ad 1.
        logIn("36003344", "654321");
        MainActivity main = startApp();
        // The counter is read before the ad opens, so the increment caused by opening it can be
        // measured.
        int views = count("1", "views");
        ItemDetailsFragment details = openAd(main, "1", "1");
        View v = details.getView();
        // Opening the details makes the app report one view to the server.
        waitFor("view counted", () -> count("1", "views") == views + 1);
        assertEquals("Ahmed Ali", text(v, R.id.txtview_ad_owner));
        assertEquals("2018", text(v, R.id.txtview_year));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_brand).getVisibility());
        // The offer-request section stays hidden for this ad; it appears for the agency ad in the
        // next test.
        assertEquals(View.GONE, v.findViewById(R.id.layout_request_proposal).getVisibility());

        // The ad has two images, so the slider has two pages.
        assertEquals(2, sliderPages(v.findViewById(R.id.items_slider)));
        click(sliderPage(v.findViewById(R.id.items_slider), 0));
        // The image tap starts ImageSliderActivity, which is built from that intent.
        ImageSliderActivity slider = start(ImageSliderActivity.class, shadowOf(main).getNextStartedActivity());
        DiscreteScrollView images = slider.findViewById(R.id.img_slider);
        assertEquals(2, images.getAdapter().getItemCount());
        click(slider.findViewById(R.id.imgview_next));
        // The clock is moved on so the scroll animation ends before the position is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, images.getCurrentItem());
        click(slider.findViewById(R.id.imgview_next));
        // On the last image, next leaves the position at 1.
        assertEquals(1, images.getCurrentItem());
        click(slider.findViewById(R.id.imgview_previous));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, images.getCurrentItem());
    }

    @Test
    public void contactingAnAdvertiserIsCountedByKindAndAnOfferCanBeRequested() {
        logIn("36003344", "654321");
        MainActivity main = startApp();
        ItemDetailsFragment details = openAd(main, "1", "1");
        // The counters are read before each contact, and each must grow by exactly one.
        int calls = count("1", "calls"), messages = count("1", "messages"), whatsapp = count("1", "whatsapp");

        click(details.getView().findViewById(R.id.txtview_call));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the ad's phone number.
        assertEquals("tel:33001122", dial.getDataString());
        waitFor("call counted", () -> count("1", "calls") == calls + 1);

        // Robolectric has no app that handles SMS; this one registers a filter for smsto, so the
        // send intent has an activity to resolve to.
        ComponentName smsApp = new ComponentName("com.example.sms", "com.example.sms.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(smsApp);
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addDataScheme("smsto");
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(smsApp, smsto);
        click(details.getView().findViewById(R.id.txtview_sendmessage));
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:33001122", sms.getDataString());
        waitFor("message counted", () -> count("1", "messages") == messages + 1);

        click(details.getView().findViewById(R.id.txtview_whatsapp));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent aimed at the com.whatsapp package.
        assertEquals("com.whatsapp", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
        waitFor("whatsapp counted", () -> count("1", "whatsapp") == whatsapp + 1);
        // The call counter did not grow again when the other two contact kinds were used.
        assertEquals(calls + 1, count("1", "calls"));

        // A fresh MainActivity is used to reach the agency ad, where the offer request is shown.
        ItemDetailsFragment agencyAd = openAgencyAd(startApp());
        // Client 1's notifications are counted before the request, so the new one can be found.
        int notices = AppApiHelper.getInstance().getNotifications("en", "1").blockingFirst().getNotifications().size();
        assertEquals(View.VISIBLE, agencyAd.getView().findViewById(R.id.layout_request_proposal).getVisibility());
        ShadowToast.reset();
        click(agencyAd.getView().findViewById(R.id.request_proposal));
        waitFor("offer answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's confirmation message.
        assertEquals("تم إرسال طلب عرض السعر", ShadowToast.getTextOfLatestToast());
        List<NotificationItem> after = AppApiHelper.getInstance().getNotifications("en", "1").blockingFirst().getNotifications();
        assertEquals(notices + 1, after.size());
        // The newest notification comes first and names the requester and the ad.
        assertEquals("Sara Hasan requests an offer on your ad: New Land Cruiser 2024", after.get(0).getText());
    }

    @Test
    public void backClosesDrawerThenPopsThenAsksToExit() {
        logIn("33001122", "123456");
        MainActivity main = startApp();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The More tab opens the drawer.
        click(main.findViewById(R.id.navigation_more));
        // The drawer slides only as computeScroll runs, so settle steps it frame by frame.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        // Back with the drawer open only closes it, and the home fragment stays.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        assertTrue(top(main, Fragment.class) instanceof HomeFragment);

        click(main.findViewById(R.id.navigation_fav));
        top(main, FavoritesFragment.class);
        assertTrue(nav.getMenu().findItem(R.id.navigation_fav).isChecked());
        assertFalse(nav.getMenu().findItem(R.id.navigation_home).isChecked());
        // Back from a bottom tab returns home and checks the home item again.
        main.onBackPressed();
        top(main, HomeFragment.class);
        assertTrue(nav.getMenu().findItem(R.id.navigation_home).isChecked());

        // openAgencyAd pushes agencies, brands, items and details: four entries.
        openAgencyAd(main);
        main.onBackPressed();
        top(main, ItemsFragment.class);
        // These three presses pop items, brands and agencies in turn, leaving home with an empty
        // back stack.
        main.onBackPressed();
        main.onBackPressed();
        main.onBackPressed();
        top(main, HomeFragment.class);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());

        // With nothing left to pop, back asks in an AlertDialog whether to exit, and its positive
        // button finishes the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }

    /** Category type and viewer decide what the details show; a phone-less ad refuses contact. */
    @Test
    public void detailsFollowCategoryTypeAndViewerAndRefuseContactWithoutPhone() {
        MainActivity main = startApp();
        // Category 3 and ad 3 are a flat. With nobody logged in, every section in the list below
        // is hidden.
        View flat = openAd(main, "3", "3").getView();
        assertEquals("Sara Hasan", text(flat, R.id.txtview_ad_owner));
        for (int id : new int[]{R.id.layout_year, R.id.layout_brand, R.id.layout_kilometers, R.id.layout_request_proposal,
                R.id.layout_actions, R.id.layout_conversation, R.id.layout_update_delete}) {
            assertEquals(View.GONE, flat.findViewById(id).getVisibility());
        }

        // The owner of ad 3 logs in, and a new MainActivity picks up the login.
        logIn("36003344", "654321");
        main = startApp();
        // For its owner, the ad shows update and delete instead of the contact actions.
        View own = openAd(main, "3", "3").getView();
        assertEquals(View.VISIBLE, own.findViewById(R.id.layout_update_delete).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.layout_actions).getVisibility());

        // Ad 1 as the server sends it, with its phone removed, is handed straight to the details
        // screen.
        JsonObject json = ad("1");
        json.remove("phone_number");
        View v = details(main, new Gson().fromJson(json, Item.class));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_actions).getVisibility());
        int calls = count("1", "calls"), messages = count("1", "messages"), whatsapp = count("1", "whatsapp");
        // Each contact control shows the cannot-perform toast and starts nothing.
        for (int id : new int[]{R.id.txtview_call, R.id.txtview_sendmessage, R.id.txtview_whatsapp}) {
            ShadowToast.reset();
            click(v.findViewById(id));
            assertEquals(main.getString(R.string.cannot_perform_action), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The sum of the three counters is unchanged, so no contact was reported.
        assertEquals(calls + messages + whatsapp, count("1", "calls") + count("1", "messages") + count("1", "whatsapp"));
    }

    /** An ad rebuilt from a parcel, as Android restores a screen, keeps its seller and agency; one without seller opens. */
    @Test
    public void parcelledAdKeepsSellerAndAdWithoutSellerOpens() {
        MainActivity main = startApp();
        // The Item that the details fragment received as its argument.
        Item shown = openAgencyAd(main).getArguments().getParcelable(ItemDetailsFragment.EXTRA_SELECTED_ITEM);
        Parcel parcel = Parcel.obtain();
        shown.writeToParcel(parcel, 0);
        // The parcel is rewound before reading; otherwise createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        Item rebuilt = Item.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertNotNull(shown.getAgencyInfo());
        // The agency info survives the round trip, as judged by its type's equals.
        assertEquals(shown.getAgencyInfo(), rebuilt.getAgencyInfo());
        assertEquals("Ahmed Ali", text(details(main, rebuilt), R.id.txtview_ad_owner));

        JsonObject json = ad("1");
        // An empty client_info array means the ad has no seller; it still opens, with an empty
        // owner text.
        json.add("client_info", new JsonArray());
        assertEquals("", text(details(main, new Gson().fromJson(json, Item.class)), R.id.txtview_ad_owner));
    }

    /** Agencies of a country that has none of a type show the empty text; a second tap deselects. */
    @Test
    public void otherCountryWithoutAgenciesShowsEmptyTextAndCountryCanBeDeselected() {
        MainActivity main = startApp();
        View home = home(main).getView();
        RecyclerView countries = home.findViewById(R.id.recycler_countries);
        click(home.findViewById(R.id.edittxt_country));
        // Country 3 has no agencies for the type of category 5.
        tap(countries, "3");
        tap(home.findViewById(R.id.recycler_categories), "5");
        AgenciesFragment agencies = top(main, AgenciesFragment.class);
        View empty = agencies.getView().findViewById(R.id.txtview_empty_agencies);
        waitFor("empty agencies", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) agencies.getView().findViewById(R.id.recycler_showrooms)).getAdapter().getItemCount());

        main.onBackPressed();
        top(main, HomeFragment.class);
        click(home.findViewById(R.id.edittxt_country));
        // Tapping the selected country again clears the field, but the stored id stays 3.
        tap(countries, "3");
        assertEquals("", ((EditText) home.findViewById(R.id.edittxt_country)).getText().toString());
        assertEquals("3", SharedPrefsHelper.getInstance().getCountryId(main));
    }

    // ---- helpers ----

    /** The details screen of an item handed in, as the app hands one to it. */
    private static View details(MainActivity main, Item item) {
        // The fragment gets the Item as a parcelable argument under EXTRA_SELECTED_ITEM, the key
        // that openAgencyAd's result is read back with.
        ItemDetailsFragment details = ItemDetailsFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable(ItemDetailsFragment.EXTRA_SELECTED_ITEM, item);
        details.setArguments(args);
        main.replaceFragment(details, "");
        // The view exists only after the transaction runs, and waitFor's idling drives it.
        waitFor("details", () -> details.getView() != null);
        return details.getView();
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    private static void click(View view) {
        view.performClick();
        // Idling runs what the tap posted, such as fragment transactions and debounced clicks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static HomeFragment home(MainActivity main) {
        HomeFragment home = top(main, HomeFragment.class);
        // Categories come from the server, and home is of no use to the callers until they appear.
        RecyclerView categories = home.getView().findViewById(R.id.recycler_categories);
        waitFor("categories", () -> categories.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Home, a category of type 1 or 3, then the ad: its details screen. */
    private static ItemDetailsFragment openAd(MainActivity main, String categoryId, String adId) {
        tap(home(main).getView().findViewById(R.id.recycler_categories), categoryId);
        tap(top(main, ItemsFragment.class).getView().findViewById(R.id.recycler_items), adId);
        return top(main, ItemDetailsFragment.class);
    }

    /** Home, "Car agencies" (type 2), agency 1, brand 1, then its ad 2. */
    private static ItemDetailsFragment openAgencyAd(MainActivity main) {
        tap(home(main).getView().findViewById(R.id.recycler_categories), "2");
        tap(top(main, AgenciesFragment.class).getView().findViewById(R.id.recycler_showrooms), "1");
        tap(top(main, CarTypesFragment.class).getView().findViewById(R.id.recycler_agencies), "1");
        tap(top(main, ItemsFragment.class).getView().findViewById(R.id.recycler_items), "2");
        return top(main, ItemDetailsFragment.class);
    }

    private static <T extends Fragment> T top(MainActivity main, Class<T> type) {
        // Waits until the main container holds a fragment of the type, which covers both pending
        // transactions and slow loads.
        waitFor(type.getSimpleName(), () -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        waitFor("rows", () -> list.getAdapter().getItemCount() > 0);
        // The adapter is assumed to be a BaseRecyclerAdapter, and its own item list is returned.
        return ((BaseRecyclerAdapter) list.getAdapter()).getItemList();
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows(list)) {
            try {
                // Each row model's id is read through a public getId found by reflection, so the
                // same helper serves ads, agencies, brands, countries and links.
                ids.add((String) row.getClass().getMethod("getId").invoke(row));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return ids;
    }

    /** Waits for the row whose model has that id, then taps it as a person would. */
    private static void tap(RecyclerView list, String id) {
        // Both the row's data and its bound holder must exist. A row that is laid out off screen
        // has no holder, so the wait goes on until the 15-second timeout fails it.
        waitFor("row " + id, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && ids(list).contains(id)
                && list.findViewHolderForAdapterPosition(ids(list).indexOf(id)) != null);
        click(list.findViewHolderForAdapterPosition(ids(list).indexOf(id)).itemView);
    }

    /** Runs the frames of the drawer's slide; the host draws nothing, so nothing else calls computeScroll. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms each, about one second of animation.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    private static int sliderPages(View sliderView) {
        // The slider's first child is a ViewPager2, and no adapter yet counts as zero pages.
        RecyclerView.Adapter<?> pages = ((ViewPager2) ((android.view.ViewGroup) sliderView).getChildAt(0)).getAdapter();
        return pages == null ? 0 : pages.getItemCount();
    }

    private static View sliderPage(View sliderView, int position) {
        ViewPager2 pager = (ViewPager2) ((android.view.ViewGroup) sliderView).getChildAt(0);
        // The first child of a ViewPager2 is its inner RecyclerView, whose holders are the pages.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor("page", () -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgview_slider_item);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ad as the stand-in holds it, counters included (the app's Item reads only views). */
    private static JsonObject ad(String id) {
        // Queries the ads endpoint directly and scans its ads array for the matching id.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl()
                + "system/api/get-ads-by-parent-category-id.php?lang=ar").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement ad : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("ads")) {
                if (id.equals(ad.getAsJsonObject().get("id").getAsString())) return ad.getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Reached only if no ad in the reply has that id.
        throw new AssertionError("no ad " + id);
    }

    private static int count(String adId, String kind) {
        // The counters arrive as JSON strings, so each is parsed to an int; one that is not a
        // number throws NumberFormatException.
        return Integer.parseInt(ad(adId).get(kind).getAsString());
    }
}
