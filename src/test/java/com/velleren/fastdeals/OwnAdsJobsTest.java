/*
 * Covers adding ads from the side-menu form and changing the first login's own ads. The tests
 * drive the real screens under Robolectric and check results against the server through
 * AppApiHelper. Forms are filled through choose, fill and type. pickImages writes small PNG files
 * to the public pictures folder, taps the picker cell and ticks them in ImagePickerActivity before
 * handing its result back. After each publish the test waits for a toast, then reads client 1's
 * ads with blockingFirst through myAd or myAdById. postAd creates ads through the API so the
 * update and delete tests start from known fields.
 */
package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.adapter.recycler.BaseRecyclerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 16 (add an ad from the side menu) and job 15 (my ads: listed, updated, deleted). */
public class OwnAdsJobsTest extends AppTestBase {

    @Test
    public void addCarAdWithPickedImagesFromSideMenu() throws Exception {
        // Logs in as client 1 and opens the add-ad form from side menu row 4, with its lookups
        // loaded.
        MainActivity main = openAddAd();
        // Each choose opens a section and taps a row by position. Here every id checked below is
        // its position plus one: position 1 of engine capacity gives id 2, and position 2 of
        // colour gives id 3.
        choose(main, R.id.layout_category, R.id.recycler_categories, 0);
        choose(main, R.id.layout_brand, R.id.recycler_brand, 0);
        choose(main, R.id.layout_car_model, R.id.recycler_car_type, 0);
        choose(main, R.id.layout_engine_capacity, R.id.recycler_engine_capacity, 1);
        choose(main, R.id.layout_driving_way, R.id.recycler_driving_ways, 0);
        choose(main, R.id.layout_case_type, R.id.recycler_case_type, 1);
        choose(main, R.id.layout_color, R.id.recycler_color, 2);
        choose(main, R.id.layout_payment_method, R.id.recycler_payment_methods, 0);
        choose(main, R.id.layout_region, R.id.recycler_regions, 1);
        // Argument order: Arabic title, English title, Arabic details, English details, price.
        fill(main, "سيارة للبيع", "Car for sale by test", "تفاصيل السيارة", "Car details", "3000");
        type(main, R.id.edittext_year, "2015");
        type(main, R.id.edittext_kilometers_from, "1000");
        type(main, R.id.edittext_kilometers_to, "2000");
        // Both files are ticked in one pass through the picker.
        pickImages(main, "car-front.png", "car-back.png");
        main.findViewById(R.id.btn_publish).performClick();
        // Publishing is asynchronous, so the server is read only after the success toast.
        waitFor("added", () -> main.getString(R.string.ad_added_successfully).equals(ShadowToast.getTextOfLatestToast()));

        // Reads the ad back in English, found by its English title among client 1's ads.
        Item ad = myAd("Car for sale by test", "en");
        // Expected ids come from the positions chosen above, followed by the typed year,
        // kilometres, English details and price.
        assertEquals(Arrays.asList("1", "1", "1", "2", "1", "2", "3", "1", "2", "2015", "1000", "2000", "Car details", "3000"),
                Arrays.asList(ad.getParentCategoryId(), ad.getBrandId(), ad.getCarId(), ad.getCapacityId(), ad.getDrivingWay(),
                        ad.getCaseType(), ad.getColor(), ad.getPaymentMethod(), ad.getRegionId(), ad.getYear(),
                        ad.getKilometersFrom(), ad.getKilometersTo(), ad.getDescription(), ad.getPrice()));
        // The Arabic title is read back by asking for the same ad with language ar.
        assertEquals("سيارة للبيع", titleIn(ad.getId(), "ar"));
        assertEquals(2, ad.getImages().size());
        // Stored names end in a hyphen plus the picked file name, so only the ending is checked.
        // car-back comes first in the stored list.
        assertTrue(ad.getImages().get(0).getImage().endsWith("-car-back.png"));
        assertTrue(ad.getImages().get(1).getImage().endsWith("-car-front.png"));

        // under its category on the home screen, and in the my ads tab
        RecyclerView home = main.findViewById(R.id.recycler_categories);
        // Category 1 is where the car ad was filed; opening it lists its items.
        clickRow(home, o -> "1".equals(((MainCategory) o).getId()));
        assertTrue(listed(main, R.id.recycler_items, ad.getId()));
        // added just now, in the list and in its details alike
        RecyclerView items = main.findViewById(R.id.recycler_items);
        // Position of the new ad, used to reach its laid-out row and read the date text.
        int row = indexOf(items, o -> ad.getId().equals(((Item) o).getId()));
        assertEquals(justNow(), ((TextView) MessagesJobsTest.row(items, row).findViewById(R.id.txtview_date)).getText().toString());
        clickRow(items, o -> ad.getId().equals(((Item) o).getId()));
        // The details screen shows the same relative date in its own field.
        assertEquals(justNow(), ((TextView) main.findViewById(R.id.txtview_ago)).getText().toString());
        myAdsTab(main);
        assertTrue(listed(main, R.id.recycler_myads, ad.getId()));
    }

    @Test
    public void myAdsUpdateThenDelete() throws Exception {
        // A fresh ad of client 1 with two images, so the start state is known: price 1500 and year
        // 2010, as set in postAd.
        String id = postAd("إعلان للتعديل", "Ad to update", image("old-1.png"), image("old-2.png"));
        logIn("33001122", "123456");
        MainActivity main = startApp();
        myAdsTab(main);
        clickRow(main.findViewById(R.id.recycler_myads), o -> id.equals(((Item) o).getId()));
        // The ad's owner sees the update and delete row, and the contact actions are hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_update_delete).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_actions).getVisibility());

        tap(main, R.id.txtview_update);
        EditText arabicTitle = main.findViewById(R.id.edittext_title_arabic);
        // The update form fills asynchronously. The wait is on the Arabic title, and the other
        // fields are read once it has arrived.
        waitFor("update form filled", () -> "إعلان للتعديل".equals(arabicTitle.getText().toString()));
        assertEquals("1500", text(main, R.id.edittext_price));
        assertEquals("2010", text(main, R.id.edittext_year));
        RecyclerView images = main.findViewById(R.id.recycler_images);
        waitFor("images", () -> images.findViewHolderForAdapterPosition(0) != null);
        // Three cells: the two stored images plus the add-picture cell, which is always last.
        assertEquals(3, images.getAdapter().getItemCount());
        // Tapping the first image and confirming takes old-1 out, leaving old-2 and then the newly
        // picked new-1.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgview_ad).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        pickImages(main, "new-1.png");
        fill(main, "إعلان معدل", "Updated ad", "تفاصيل معدلة", "Updated details", "1750");
        main.findViewById(R.id.btn_publish).performClick();
        waitFor("updated", () -> main.getString(R.string.ad_updated_successfully).equals(ShadowToast.getTextOfLatestToast()));

        Item ad = myAdById(id, "en");
        assertEquals("Updated ad", ad.getTitle());
        assertEquals("Updated details", ad.getDescription());
        assertEquals("1750", ad.getPrice());
        assertEquals("إعلان معدل", titleIn(id, "ar"));
        assertEquals(2, ad.getImages().size());
        // old-1 is gone, old-2 is kept, and new-1 follows it.
        assertTrue(ad.getImages().get(0).getImage().endsWith("old-2.png"));
        assertTrue(ad.getImages().get(1).getImage().endsWith("new-1.png"));

        myAdsTab(main);
        clickRow(main.findViewById(R.id.recycler_myads), o -> id.equals(((Item) o).getId()));
        tap(main, R.id.txtview_delete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The delete confirmation's title is checked before it is accepted.
        assertEquals(main.getString(R.string.want_delete_ad), shadowOf(ask).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("deleted", () -> main.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        // Once deleted, client 1's ads no longer include the id.
        assertNull(myAdById(id, "en"));
        myAdsTab(main);
        RecyclerView mine = main.findViewById(R.id.recycler_myads);
        // Waits for the list to refill, so the absence is checked against loaded data and not an
        // empty adapter.
        waitFor("my ads", () -> mine.getAdapter().getItemCount() > 0);
        assertEquals(-1, indexOf(mine, o -> id.equals(((Item) o).getId())));
    }

    @Test
    public void addAdChecksThenSendsNonCarAd() throws Exception {
        MainActivity main = openAddAd();
        String fillFirst = main.getString(R.string.fill_fields_first);
        // With no image chosen, publish is refused with the picture toast before any field is
        // checked.
        assertToast(main.getString(R.string.select_ad_pic), () -> tap(main, R.id.btn_publish));
        // without the right to read storage, the picker waits for it to be granted
        RecyclerView images = main.findViewById(R.id.recycler_images);
        waitFor("picker cell", () -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgview_ad).performClick();
        // The picker cell asks for storage rights through a permission request that Robolectric
        // records as a started activity. The test answers it by hand.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        String[] permissions = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(permissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // Grants the asked permissions, then delivers a result whose codes are all zero, the value
        // of PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[permissions.length]));
        // After the grant the app starts the picker itself, so only the picker step is run here.
        pickInPicker(main, "flat.png");
        // a picked file deleted since: bound again, its cell shows the logo, and it can be taken out
        pickImages(main, "gone.png");
        // Deletes the second picked file behind the app's back to exercise a cell whose file is
        // missing.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gone.png").delete());
        // rebind makes the adapter bind its cells again, so position 1, the deleted file, is drawn
        // afresh before it is tapped and removed.
        rebind(images).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgview_ad).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // flat.png plus the add-picture cell.
        assertEquals(2, images.getAdapter().getItemCount());
        // An image alone is not enough; the empty fields give the fill-fields toast.
        assertToast(fillFirst, () -> tap(main, R.id.btn_publish));
        // Category position 0, the car category, shows the brand section. Position 1 hides it and
        // needs no car fields.
        choose(main, R.id.layout_category, R.id.recycler_categories, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_brand).getVisibility());
        assertToast(fillFirst, () -> tap(main, R.id.btn_publish));
        choose(main, R.id.layout_category, R.id.recycler_categories, 1);
        assertEquals(View.GONE, main.findViewById(R.id.layout_brand).getVisibility());
        assertToast(fillFirst, () -> tap(main, R.id.btn_publish));
        // Region position 0 is chosen, so only the text fields are left empty.
        choose(main, R.id.layout_region, R.id.recycler_regions, 0);
        // a row un-ticked stays so when shown again, and a tap ticks it again
        for (int[] list : new int[][]{{R.id.layout_category, R.id.recycler_categories, 1}, {R.id.layout_region, R.id.recycler_regions, 0}}) {
            choose(main, list[0], list[1], list[2]);
            assertFalse(checked(rebind(main.findViewById(list[1])), list[2]));
            choose(main, list[0], list[1], list[2]);
        }
        // Still refused, because titles, details and price are empty.
        assertToast(fillFirst, () -> tap(main, R.id.btn_publish));
        fill(main, "شقة للبيع", "Flat for sale by test", "تفاصيل الشقة", "Flat details", "90000");
        tap(main, R.id.btn_publish);
        waitFor("added", () -> main.getString(R.string.ad_added_successfully).equals(ShadowToast.getTextOfLatestToast()));

        Item ad = myAd("Flat for sale by test", "en");
        // Category position 1 gave id 3 and region position 0 gave id 1; one image remains.
        assertEquals(Arrays.asList("3", "1", "Flat details", "90000", 1),
                Arrays.asList(ad.getParentCategoryId(), ad.getRegionId(), ad.getDescription(), ad.getPrice(), ad.getImages().size()));
        clickRow(main.findViewById(R.id.recycler_categories), o -> "3".equals(((MainCategory) o).getId()));
        assertTrue(listed(main, R.id.recycler_items, ad.getId()));
    }

    @Test
    public void myAdsNeedLoginOwnerOnlyAndChecks() throws Exception {
        // A fresh start with no login.
        MainActivity guest = startApp();
        // A guest tapping the my-ads tab gets the login toast and LoginActivity is started.
        assertToast(guest.getString(R.string.login_first), () -> tap(guest, R.id.navigation_camera));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // The ad is made through the API before the app login, so the app is not involved in
        // creating it.
        String id = postAd("إعلان يبقى", "Ad that stays");
        logIn("33001122", "123456");
        MainActivity main = startApp();
        // another client's ad (the seed's flat of client 2): contact actions, no update or delete
        RecyclerView home = main.findViewById(R.id.recycler_categories);
        clickRow(home, o -> "3".equals(((MainCategory) o).getId()));
        clickRow(main.findViewById(R.id.recycler_items), o -> "3".equals(((Item) o).getId()));
        assertEquals(View.GONE, main.findViewById(R.id.layout_update_delete).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_actions).getVisibility());

        myAdsTab(main);
        clickRow(main.findViewById(R.id.recycler_myads), o -> id.equals(((Item) o).getId()));
        tap(main, R.id.txtview_delete);
        // Answering no keeps the ad, as the server read shows.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Ad that stays", myAdById(id, "en").getTitle());

        tap(main, R.id.txtview_update);
        EditText price = main.findViewById(R.id.edittext_price);
        // Waits for the seeded price before clearing it.
        waitFor("update form filled", () -> "1500".equals(price.getText().toString()));
        price.setText("");
        assertToast(main.getString(R.string.fill_fields_first), () -> tap(main, R.id.btn_publish));
        // The refused update leaves the server's price unchanged.
        assertEquals("1500", myAdById(id, "en").getPrice());
    }

    // ---- helpers ----

    private MainActivity openAddAd() {
        // Side menu row 4 opens the add-ad form. The wait on the categories adapter makes sure
        // lookups have loaded before choose taps rows.
        logIn("33001122", "123456");
        MainActivity main = startApp();
        RecyclerView menu = main.findViewById(R.id.recycler_sidemenu);
        waitFor("side menu", () -> menu.findViewHolderForAdapterPosition(4) != null);
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        RecyclerView categories = main.findViewById(R.id.recycler_categories);
        waitFor("lookups", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        return main;
    }

    private static void myAdsTab(Activity main) {
        // The my-ads tab is the navigation item with id navigation_camera.
        tap(main, R.id.navigation_camera);
    }

    private static void assertToast(String expected, Runnable action) {
        // Counts toasts before the action so an older toast with the same text cannot pass the
        // check. The newest toast must then carry the expected text.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitFor("toast " + expected, () -> ShadowToast.shownToastCount() > before);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** A dialog's button answers through a message, so the looper runs after the tap. */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity main, int id) {
        main.findViewById(id).performClick();
        // Idles after the click so handlers posted by it have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(Activity main, int header, int list, int position) {
        // Tapping the section header shows its list. No scroll is done, so the position must be
        // laid out without one.
        main.findViewById(header).performClick();
        RecyclerView recycler = main.findViewById(list);
        waitFor("row " + position, () -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void fill(Activity main, String titleAr, String titleEn, String detailsAr, String detailsEn, String price) {
        // Sets the two titles, the two detail texts and the price in the form.
        type(main, R.id.edittext_title_arabic, titleAr);
        type(main, R.id.edittext_title_english, titleEn);
        type(main, R.id.edittext_details_ar, detailsAr);
        type(main, R.id.edittext_details_en, detailsEn);
        type(main, R.id.edittext_price, price);
    }

    private static void type(Activity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private static String text(Activity main, int id) {
        return ((EditText) main.findViewById(id)).getText().toString();
    }

    private static int indexOf(RecyclerView list, Predicate<Object> which) {
        // Returns -1 when the adapter is not set yet or no item matches. Unlike waitForRow it
        // checks once and does not wait.
        if (list.getAdapter() == null) return -1;
        List<?> items = ((BaseRecyclerAdapter) list.getAdapter()).getItemList();
        for (int i = 0; i < items.size(); i++) if (which.test(items.get(i))) return i;
        return -1;
    }

    private static void clickRow(RecyclerView list, Predicate<Object> which) {
        // Waits for the item, scrolls to it and waits for its holder. It then clicks layout_root
        // inside the row rather than the row's item view.
        waitFor("row listed", () -> indexOf(list, which) >= 0);
        int i = indexOf(list, which);
        list.scrollToPosition(i);
        waitFor("row shown", () -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean listed(Activity main, int listId, String adId) {
        RecyclerView list = main.findViewById(listId);
        // Waits until the list has items, then makes one check for the ad id.
        waitFor("list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return indexOf(list, o -> adId.equals(((Item) o).getId())) >= 0;
    }

    private static Item myAd(String title, String lang) {
        // getMyAds answers with groups of items, and only the first item of each group is
        // compared.
        for (List<Item> group : AppApiHelper.getInstance().getMyAds("1", lang).blockingFirst().getAds())
            if (title.equals(group.get(0).getTitle())) return group.get(0);
        // Fails the test with the missing title.
        throw new AssertionError("not in my ads: " + title);
    }

    private static Item myAdById(String id, String lang) {
        for (List<Item> group : AppApiHelper.getInstance().getMyAds("1", lang).blockingFirst().getAds())
            if (id.equals(group.get(0).getId())) return group.get(0);
        // Returns null when absent, so the delete test can assert the ad is gone.
        return null;
    }

    private static String titleIn(String id, String lang) {
        return myAdById(id, lang).getTitle();
    }

    private static File image(String name) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the pictures folder on a fresh test file system.
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8x8 opaque PNG. Its colour comes from the name's hash with the alpha byte forced to
        // ff, so the pixels depend on the name.
        bitmap.eraseColor(name.hashCode() | 0xff000000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A car ad of client 1, through the app's API class. */
    private static String postAd(String titleAr, String titleEn, File... images) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each file is sent as part image_1, image_2 and so on, under its own name, and the count
        // is passed as well.
        for (int i = 0; i < images.length; i++)
            parts.add(MultipartBody.Part.createFormData("image_" + (i + 1), images[i].getName(),
                    RequestBody.create(MediaType.parse("image/*"), images[i])));
        // The fixed arguments give the ad price 1500 and year 2010, which the update tests read
        // back. blockingFirst waits for the server before the ad is looked up by its English
        // title.
        AppApiHelper.getInstance().addAd("1", titleAr, titleEn, "1", "1500", "1", "1", "2", "1", "1", "1", "2010",
                "10000", "20000", "تفاصيل", "Details", "33001122", "1", "", String.valueOf(images.length), "1", parts, "1")
                .blockingFirst();
        return myAd(titleEn, "en").getId();
    }

    /** Puts the files in the pictures folder, taps the picker cell and ticks them in ImagePickerActivity. */
    private static void pickImages(MainActivity main, String... names) throws Exception {
        // Granting storage rights first lets the picker cell start the picker without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = main.findViewById(R.id.recycler_images);
        // The last cell is the add-picture cell. It is scrolled into view because stored images
        // may push it off screen.
        int last = images.getAdapter().getItemCount() - 1;
        images.scrollToPosition(last);
        waitFor("picker cell", () -> images.findViewHolderForAdapterPosition(last) != null);
        images.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.imgview_ad).performClick();
        pickInPicker(main, names);
    }

    /** Ticks the files, put in the pictures folder, in the ImagePickerActivity that the app has started. */
    private static void pickInPicker(MainActivity main, String... names) throws Exception {
        // Files are written before the picker activity starts, so its list includes them.
        for (String name : names) image(name);
        waitFor("picker", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric only records the app's request, so the picker is started here from that
        // intent.
        ImagePickerActivity picker = start(ImagePickerActivity.class, request.intent);
        // The picker's views are reached by child index. The third child of its root is the file
        // list, and the second child of the first child is the control tapped to finish.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(2);
        for (int i = 0; i < list.getCount(); i++)
            if (Arrays.asList(names).contains(new File((String) list.getItemAtPosition(i)).getName()))
                list.performItemClick(null, i, i);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Hands the picker's result code and intent back to the main activity as the answer to its
        // request.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
