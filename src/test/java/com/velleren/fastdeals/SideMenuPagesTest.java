/*
 * Drives the side menu pages of the running app against the local ApiServer that AppTestBase
 * starts. Each test taps a menu row, waits for the matching fragment to appear in the frame
 * container, then checks on-screen text, started intents and toasts. Records that the app cannot
 * list are read by reflection from the server's store. While a test holds the store's lock, every
 * server answer stalls, and one test uses that to see a page before its data comes. Every wait
 * goes through waitFor, which idles the main looper between polls, so no check relies on a fixed
 * delay.
 */
package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.velleren.fastdeals.network.models.RequestOfferRequest;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.fragment.about.AboutFragment;
import com.velleren.fastdeals.ui.fragment.addrent_request.RentRequestFragment;
import com.velleren.fastdeals.ui.fragment.complaints.ComplaintsFragment;
import com.velleren.fastdeals.ui.fragment.contact_us.ContactUsFragment;
import com.velleren.fastdeals.ui.fragment.notification.NotificationsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Jobs 19 to 23: the side menu's contact us, about, complaints, rent cars request and notifications. */
public class SideMenuPagesTest extends AppTestBase {

    /** Taps a side menu row (positions as NavigationFragment maps them). */
    private static void tap(MainActivity main, int position) {
        RecyclerView menu = main.findViewById(R.id.recycler_sidemenu);
        // scrollToPosition only asks for the row. Its holder exists once layout has run on the
        // main looper, so clicking before waitFor sees a non-null holder would throw a
        // NullPointerException.
        menu.scrollToPosition(position);
        waitFor("menu row " + position, () -> menu.findViewHolderForAdapterPosition(position) != null);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void open(MainActivity main, int position, Class<? extends Fragment> page) {
        tap(main, position);
        // Waiting for the container's fragment to be an instance of page keeps the next steps from
        // acting on the page that was shown before.
        waitFor(page.getSimpleName(), () -> page.isInstance(current(main)));
    }

    private static Fragment current(MainActivity main) {
        // Returns null until some fragment has been put in frame_container, so instanceof checks
        // on it are simply false then.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        // Calling equals on the expected text means a null latest toast keeps the wait going
        // instead of throwing.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the stand-in holds in one of its tables (it has no call that lists complaints or requests). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> records(String table) throws Exception {
        Object store = store();
        // tables is a private map from table name to rows. It is read under the store's lock so
        // that the server cannot change a row list while it is copied.
        Field tables = store.getClass().getDeclaredField("tables");
        tables.setAccessible(true);
        synchronized (store) {
            List<JsonObject> rows = ((Map<String, List<JsonObject>>) tables.get(store)).get(table);
            // A table the server has not yet created counts as empty, so a "before" count taken
            // ahead of the first record is 0.
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }
    }

    /** The stand-in's store; while a test holds its lock, the stand-in answers nothing. */
    private static Object store() throws Exception {
        Field storeField = ApiServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        // store is an instance field, read from the one server that all tests share.
        return storeField.get(server);
    }

    @Test
    public void contactUsShowsAppInfoAndOpensSocialLinks() {
        MainActivity main = startApp();
        open(main, 1, ContactUsFragment.class);
        // The contact info comes by an asynchronous call, so the labels are only checked once the
        // phone label is filled.
        waitFor("app info", () -> !text(main, R.id.txtview_phone).isEmpty());
        assertEquals("+97317000000", text(main, R.id.txtview_phone));
        assertEquals("المنامة، مملكة البحرين", text(main, R.id.txtview_location));
        assertEquals("info@fastdeals.example", text(main, R.id.txtview_email));
        assertEquals("https://fastdeals.example/", text(main, R.id.txtview_web_site));

        main.findViewById(R.id.imgview_twitter).performClick();
        Intent twitter = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/fastdeals_example", twitter.getDataString());
        // Runs what the first click posted, among it the re-enabling of clicks, so the next tap is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        // Without the Facebook app the page says so and still opens the plain link.
        main.findViewById(R.id.imgview_facebook).performClick();
        assertEquals("https://www.facebook.com/fastdeals.example", shadowOf(main).getNextStartedActivity().getDataString());
        // The toast and the started intent both come from the one tap above.
        assertEquals("couldn't be opened", ShadowToast.getTextOfLatestToast());
    }

    /** Before the contact info has come, the social icons open nothing and say so. */
    @Test
    public void socialLinksBeforeContactInfoHasCome() throws Exception {
        MainActivity main = startApp();
        // The page is opened inside the lock, so its request for contact info stays unanswered for
        // the whole block. Releasing the lock at the block's end lets that request complete.
        synchronized (store()) {
            open(main, 1, ContactUsFragment.class);
            for (int id : new int[]{R.id.imgview_facebook, R.id.imgview_instagram}) {
                // The toast record is reset for each icon, so the assertion sees this tap's toast
                // and not the previous icon's.
                ShadowToast.reset();
                main.findViewById(id).performClick();
                assertEquals("couldn't be opened", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(main).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void instagramLinkNeedsInstagramApp() {
        MainActivity main = startApp();
        open(main, 1, ContactUsFragment.class);
        waitFor("app info", () -> !text(main, R.id.txtview_phone).isEmpty());
        // With activity checking on, an intent that no installed activity resolves fails as it
        // would on a device. The page then starts nothing and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.imgview_instagram).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("couldn't be opened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTextInCurrentLanguage() {
        MainActivity main = startApp();
        open(main, 2, AboutFragment.class);
        waitFor("about text", () -> !text(main, R.id.txtview_about_content).isEmpty());
        // The app starts in Arabic, so the first about text is the Arabic one.
        assertTrue(text(main, R.id.txtview_about_content).startsWith("فاست ديلز سوق للسيارات"));

        // English chosen from the side menu: the main screen starts again, About follows.
        tap(main, 3);
        // Row 3 opens a confirmation dialog. Its positive button makes the main screen start a new
        // MainActivity, which the test builds from the intent it left behind.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivity english = start(MainActivity.class, shadowOf(main).getNextStartedActivity());
        open(english, 2, AboutFragment.class);
        waitFor("about text", () -> !text(english, R.id.txtview_about_content).isEmpty());
        assertTrue(text(english, R.id.txtview_about_content).startsWith("Fast Deals is a marketplace"));
    }

    @Test
    public void complaintIsSentAndRecorded() throws Exception {
        logIn("33001122", "123456");
        MainActivity main = startApp();
        // Row 7 is only usable by a logged-in client, so the seed client logs in first.
        open(main, 7, ComplaintsFragment.class);
        ((EditText) main.findViewById(R.id.edittext_details)).setText("Please add a filter by year");
        main.findViewById(R.id.btn_send).performClick();
        waitForToast("شكراً لك، تم استلام رسالتك");
        // After the thank-you toast, the page removes itself from the container.
        waitFor("page closed", () -> !(current(main) instanceof ComplaintsFragment));
        List<JsonObject> complaints = records("complaints");
        // The last row in the copied table is taken as the complaint just sent, and its client_id
        // should be the seed client's id.
        JsonObject last = complaints.get(complaints.size() - 1);
        assertEquals("1", last.get("client_id").getAsString());
        assertEquals("Please add a filter by year", last.get("message").getAsString());
    }

    @Test
    public void emptyComplaintIsRefusedAndPageStays() throws Exception {
        logIn("33001122", "123456");
        MainActivity main = startApp();
        open(main, 7, ComplaintsFragment.class);
        // The count taken first proves that a refused send adds no row.
        int before = records("complaints").size();
        main.findViewById(R.id.btn_send).performClick();
        waitForToast("اكتب رسالتك");
        assertTrue(current(main) instanceof ComplaintsFragment);
        assertEquals(before, records("complaints").size());
    }

    @Test
    public void rentCarsRequestNeedsPhoneAndIsSentForTheClient() throws Exception {
        logIn("33001122", "123456");
        MainActivity main = startApp();
        open(main, 8, RentRequestFragment.class);
        // The field comes prefilled with the logged-in client's phone. It is cleared next to test
        // the refusal path.
        assertEquals("33001122", text(main, R.id.edittext_rent_phone));
        int before = records("rent_requests").size();
        ((EditText) main.findViewById(R.id.edittext_rent_phone)).setText("");
        main.findViewById(R.id.btn_send_rent_request).performClick();
        waitForToast("اكتب رقم هاتفك");
        assertTrue(current(main) instanceof RentRequestFragment);
        assertEquals(before, records("rent_requests").size());
        ((EditText) main.findViewById(R.id.edittext_rent_phone)).setText("33001122");
        main.findViewById(R.id.btn_send_rent_request).performClick();
        waitForToast("تم إرسال طلبك");
        waitFor("page closed", () -> !(current(main) instanceof RentRequestFragment));
        List<JsonObject> requests = records("rent_requests");
        JsonObject last = requests.get(requests.size() - 1);
        assertEquals("1", last.get("client_id").getAsString());
        assertEquals("33001122", last.get("phone").getAsString());
    }

    @Test
    public void notificationsListedAndPullToRefreshReloads() throws Exception {
        // Sara asks for an offer on Ahmed's car, then Ahmed opens his notifications.
        AppApiHelper api = AppApiHelper.getInstance();
        // blockingFirst waits for the reply on this thread. The notification therefore exists
        // before the client logs in and opens the page.
        assertEquals(1, api.requestOffer(new RequestOfferRequest("en", "2", "1")).blockingFirst().getSuccess());
        logIn("33001122", "123456");
        MainActivity main = startApp();
        open(main, 9, NotificationsFragment.class);
        RecyclerView list = main.findViewById(R.id.recycler_notifications);
        SwipeRefreshLayout swipe = main.findViewById(R.id.layout_swiperefresh);
        // The first wait covers the load finishing with at least one entry. The second covers row
        // 0 having been laid out and bound.
        waitFor("notifications", () -> !swipe.isRefreshing() && list.getAdapter().getItemCount() > 0);
        waitFor("rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Sara Hasan يطلب عرض سعر على إعلانك: تويوتا كامري 2018",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtview_order_status)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.txtview_empty_notification).getVisibility());

        // One more offer request adds exactly one notification, so a reload must show shown + 1
        // rows.
        int shown = list.getAdapter().getItemCount();
        assertEquals(1, api.requestOffer(new RequestOfferRequest("en", "2", "1")).blockingFirst().getSuccess());
        pullDown(swipe);
        waitFor("reload", () -> list.getAdapter().getItemCount() == shown + 1 && !swipe.isRefreshing());
    }

    /** A finger pulling the list down far enough to let go for a refresh. */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // Every event shares downTime t. The later events carry event times 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // Distances are written in dp and scaled by density. Under the xhdpi qualifier density is
        // 2, so the last move (i = 20) reaches y = 10 + 20 * 20 * 2 = 810 px.
        float dy = swipe.getResources().getDisplayMetrics().density;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++)
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 20 * dy, 0));
        // Letting go at 400 dp, past the distance the layout needs for a refresh, switches it to
        // refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 10 + 400 * dy, 0));
        assertTrue(swipe.isRefreshing());
        // When the spinner has moved into place the layout calls its listener; that comes from the
        // end of a view animation drawn on screen, which this host never draws, so the test calls
        // the listener that the page registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private to SwipeRefreshLayout, so reflection is needed to read the listener
        // that the page registered.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
