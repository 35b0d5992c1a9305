/*
 * Drives the account screens end to end under Robolectric against the API server that AppTestBase
 * starts: logging in, signing up with phone verification, resetting a password, signing out,
 * editing the profile and switching the language. Each test chains screens the way the app does.
 * It takes the intent that the previous screen started (next) and builds that activity from it,
 * then checks the login data saved in SharedPrefsHelper and the server's raw answers through
 * AppApiHelper. Each click is followed by idling the main looper, and results from the network are
 * awaited with waitFor, which polls for up to 15 seconds. Verification codes are read from the log
 * under the PhoneAuthProvider tag, the way an SMS would deliver them.
 */
package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.DeleteFavRequest;
import com.velleren.fastdeals.network.models.RegisterResponse;
import com.velleren.fastdeals.network.requests.LoginRequest;
import com.velleren.fastdeals.network.requests.RegisterRequest;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.activity.changepassword.ChangePasswordActivity;
import com.velleren.fastdeals.ui.activity.forgotpassword.ForgotPasswordActivity;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.activity.phoneverification.PhoneVerificationActivity;
import com.velleren.fastdeals.ui.activity.signup.SignupActivity;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10-14 and 24: log in, sign up, forgot password, sign out, my account, language. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The singleton holds the login data that each flow writes. An empty string for the user id
     * means that nobody is logged in, as the refusal and sign-out checks assert.
     */
    private final SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();

    /**
     * ButterKnife's click debouncer turns clicks off until a runnable on the main looper turns them
     * on again; Robolectric drops that runnable when a test ends, so the next test starts with it on.
     */
    @Test
    public void logInFromSideMenuStoresClientAndLoadsFavourites() {
        // The client is created straight through the API, so only the login screen is under test.
        // Favourite "3" is added on the server before the app starts, so the app can learn about
        // it only through the login that follows.
        String id = newClient("39100001", "pass10");
        AppApiHelper.getInstance().addToFav(new DeleteFavRequest(id, "3", "en")).blockingFirst();
        MainActivity main = startApp();
        click(main, R.id.btn_login);
        // next asserts that the tap started LoginActivity and returns that intent, and start
        // builds the activity from it.
        LoginActivity login = start(LoginActivity.class, next(main, LoginActivity.class));
        type(login, R.id.edittxt_phone, "39100001");
        type(login, R.id.edittxt_password, "pass10");
        click(login, R.id.btn_login);
        // The login screen finishes only after the server accepts, so isFinishing marks the end of
        // the whole round trip.
        waitFor("login", login::isFinishing);
        assertEquals(id, prefs.getLoginUserId(login));
        assertEquals("Client 39100001", prefs.getLoginUserName(login));
        assertEquals("c39100001@example.com", prefs.getLoginUserEmail(login));
        assertEquals("39100001", prefs.getLoginUserPhone(login));
        assertEquals("1", prefs.getCountryId(login));
        assertEquals("pass10", prefs.getUserPassword(login));
        // The stored token must equal the device's current Firebase instance token, so logging in
        // records it.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), prefs.getUserToken(login));
        // The favourites are fetched after the login answer, so this waits separately until the
        // stored list contains 3.
        waitFor("favourite ids", () -> prefs.getFavListString(login).contains("3"));
    }

    @Test
    public void logInRefusesEmptyFieldsAndShowsServersMessage() {
        // An empty Intent is enough here, because the login screen reads no extras.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.btn_login);
        // Empty fields are checked before any request is sent, so the toast is already set when
        // the click returns and no waiting is needed.
        assertEquals(login.getString(R.string.validation_error_empty_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edittxt_phone, "33001122");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.validation_error_empty_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edittxt_password, "wrong");
        click(login, R.id.btn_login);
        // With both fields filled, the request goes out, and the toast then carries the server's
        // own message text rather than a string from the app's resources.
        waitFor("server's message", () -> "رقم الهاتف أو كلمة المرور غير صحيحة".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login stores no user id.
        assertEquals("", prefs.getLoginUserId(login));
    }

    @Test
    public void signUpVerifiesPhoneRegistersAndLogsIn() {
        MainActivity main = startApp();
        click(main, R.id.btn_register);
        SignupActivity signup = start(SignupActivity.class, next(main, SignupActivity.class));
        RecyclerView countries = signup.findViewById(R.id.recycler_countries);
        // The countries come from the server, and the three in its data must be loaded before any
        // row can be tapped.
        waitFor("countries", () -> countries.getAdapter().getItemCount() == 3);
        type(signup, R.id.edittxt_name, "New Client");
        type(signup, R.id.edittxt_email, "new@example.com");
        type(signup, R.id.edittxt_phone, "39110001");
        type(signup, R.id.edittxt_password, "pass11");
        click(signup, R.id.edittxt_country);
        // Tapping row 0 picks the first country and writes its name into the country field.
        countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("البحرين", text(signup, R.id.edittxt_country));
        click(signup, R.id.btn_signup);
        PhoneVerificationActivity verify = start(PhoneVerificationActivity.class, next(signup, PhoneVerificationActivity.class));
        // The argument is the country code followed by the number. The real code is read before
        // the wrong attempts are made, so that a wrong one can be chosen for sure.
        String code = smsCode("+97339110001");
        // Three digits are too few for a six-digit code, so activation is refused locally with the
        // fill-fields message.
        type(verify, R.id.pinview_code, "123");
        click(verify, R.id.btn_activate);
        assertEquals(verify.getString(R.string.fill_fields_first), ShadowToast.getTextOfLatestToast());
        // Picks a code certain to differ from the real one: if the real code is 000000, this sends
        // 111111; otherwise it sends 000000.
        type(verify, R.id.pinview_code, code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btn_activate);
        waitFor("failure", () -> verify.getString(R.string.phone_ver_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        type(verify, R.id.pinview_code, code);
        click(verify, R.id.btn_activate);
        waitFor("registration", verify::isFinishing);
        assertEquals("New Client", prefs.getLoginUserName(verify));
        assertEquals("39110001", prefs.getLoginUserPhone(verify));
        assertEquals("1", prefs.getCountryId(verify));
        // The new credentials must log in on the server, and the raw JSON reply must contain the
        // same id that the app stored.
        assertTrue(AppApiHelper.getInstance().loginUser(new LoginRequest("39110001", "pass11", "en", "t", "android"))
                .blockingFirst().contains("\"id\":\"" + prefs.getLoginUserId(verify) + "\""));
    }

    @Test
    public void signUpChecksFieldsInOrder() {
        SignupActivity signup = start(SignupActivity.class, new Intent());
        // The three arrays run in parallel. Each click shows the message for the first empty field
        // in the order email, password, name, phone, and that field is filled before the next
        // round. Round 0, for example, shows the empty-email message and then types "bad-email".
        int[] fields = {R.id.edittxt_email, R.id.edittxt_password, R.id.edittxt_name, R.id.edittxt_phone};
        int[] messages = {R.string.validation_error_empty_email, R.string.validation_error_empty_password,
                R.string.validation_error_empty_user_name, R.string.validation_error_empty_phone};
        String[] values = {"bad-email", "pw", "Name", "39110002"};
        for (int i = 0; i < fields.length; i++) {
            click(signup, R.id.btn_signup);
            assertEquals(signup.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            type(signup, fields[i], values[i]);
        }
        // All four fields are now filled, so the next check in line is the email format, which
        // "bad-email" fails.
        click(signup, R.id.btn_signup);
        assertEquals(signup.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        type(signup, R.id.edittxt_email, "ok@example.com");
        click(signup, R.id.btn_signup);
        // With a valid email, the missing country is the last check left.
        assertEquals(signup.getString(R.string.invalid_country), ShadowToast.getTextOfLatestToast());
        // a country ticked, then un-ticked: none is chosen again
        RecyclerView countries = signup.findViewById(R.id.recycler_countries);
        waitFor("countries", () -> countries.getAdapter().getItemCount() == 3);
        // Two rounds of opening the list and tapping row 0: the first selects the country and the
        // second deselects it.
        for (int i = 0; i < 2; i++) {
            click(signup, R.id.edittxt_country);
            countries.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        assertEquals("", text(signup, R.id.edittxt_country));
        click(signup, R.id.edittxt_country);
        // rebind makes the rows bind again, so the tick state must come from the adapter's data
        // and not from a stale view.
        assertFalse(checked(rebind(countries), 0));
        click(signup, R.id.btn_signup);
        assertEquals(signup.getString(R.string.invalid_country), ShadowToast.getTextOfLatestToast());
        // No activity was started and the screen stays open, so the sign-up did not go on.
        assertNull(shadowOf(signup).getNextStartedActivity());
        assertFalse(signup.isFinishing());
    }

    @Test
    public void verifiedSignUpOfRegisteredNumberFailsAndStoresNothing() {
        // The extras that the sign-up screen passes, here for a number that is already registered
        // on the server.
        Intent intent = new Intent().putExtra(PhoneVerificationActivity.EXTRA_PHONE_NUM, "33001122")
                .putExtra(PhoneVerificationActivity.EXTRA_COUNTRY_CODE, "+973")
                .putExtra(PhoneVerificationActivity.EXTRA_COUNTRY_ID, "1")
                .putExtra(PhoneVerificationActivity.EXTRA_PASSWORD, "pw");
        PhoneVerificationActivity verify = start(PhoneVerificationActivity.class, intent);
        // The correct code is typed, so the refusal that follows comes from the registration step
        // and not from the code check.
        type(verify, R.id.pinview_code, smsCode("+97333001122"));
        click(verify, R.id.btn_activate);
        waitFor("refusal", () -> verify.getString(R.string.phone_ver_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        assertEquals("", prefs.getLoginUserId(verify));
    }

    /** A number that the phone sign-in refuses gets no code; activating then fails, as it says. */
    @Test
    public void activateWithoutASentCodeFails() {
        // The phone sign-in refuses the number "1", so no code is sent and the failure toast
        // appears without any tap.
        Intent intent = new Intent().putExtra(PhoneVerificationActivity.EXTRA_PHONE_NUM, "1")
                .putExtra(PhoneVerificationActivity.EXTRA_COUNTRY_CODE, "+973");
        PhoneVerificationActivity verify = start(PhoneVerificationActivity.class, intent);
        waitFor("refusal", () -> verify.getString(R.string.phone_ver_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the next assertion sees only the toast produced by the activate tap.
        ShadowToast.reset();
        type(verify, R.id.pinview_code, "123456");
        click(verify, R.id.btn_activate);
        assertEquals(verify.getString(R.string.phone_ver_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void forgotPasswordSetsNewPassword() {
        // The old password is kept so that the final checks can show it no longer works.
        newClient("39120001", "old12");
        MainActivity main = startApp();
        click(main, R.id.btn_login);
        LoginActivity login = start(LoginActivity.class, next(main, LoginActivity.class));
        click(login, R.id.txtview_forgot_password);
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, next(login, ForgotPasswordActivity.class));
        type(forgot, R.id.edittxt_phone, "39120001");
        click(forgot, R.id.btn_send);
        // The forgot-password screen finishes once the server knows the number, and it starts the
        // change screen in the same step.
        waitFor("number checked", forgot::isFinishing);
        ChangePasswordActivity change = start(ChangePasswordActivity.class, next(forgot, ChangePasswordActivity.class));
        type(change, R.id.edittxt_code, smsCode("+97339120001"));
        type(change, R.id.edittxt_new_password, "new12");
        // A confirmation that differs from the new password is refused first.
        type(change, R.id.edittxt_confirm_new_password, "new13");
        click(change, R.id.btn_send);
        waitFor("mismatch", () -> change.getString(R.string.mismatch_password).equals(ShadowToast.getTextOfLatestToast()));
        // An empty confirmation gives the enter-password message instead of the mismatch message.
        type(change, R.id.edittxt_confirm_new_password, "");
        click(change, R.id.btn_send);
        waitFor("empty", () -> change.getString(R.string.enter_password).equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.edittxt_confirm_new_password, "new12");
        click(change, R.id.btn_send);
        waitFor("password set", change::isFinishing);
        // The raw replies show the change on the server: the old password now gets success 0 and
        // the new one gets success 1.
        assertTrue(login("39120001", "old12").contains("\"success\":0"));
        assertTrue(login("39120001", "new12").contains("\"success\":1"));
    }

    @Test
    public void forgotPasswordRefusesEmptyNumberAndWrongCode() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        click(forgot, R.id.btn_send);
        assertEquals(forgot.getString(R.string.enter_phone), ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.edittxt_phone, "39999999");
        // Reset so that the waitFor below waits for a fresh toast and not the earlier empty-number
        // one.
        ShadowToast.reset();
        click(forgot, R.id.btn_send);
        waitFor("not registered", () -> ShadowToast.getTextOfLatestToast() != null);
        // The message that the server returns for an unregistered number.
        assertEquals("رقم الهاتف غير مسجل", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
        type(forgot, R.id.edittxt_phone, "33001122");
        click(forgot, R.id.btn_send);
        waitFor("number checked", forgot::isFinishing);
        Intent intent = next(forgot, ChangePasswordActivity.class);
        // The change screen receives the client id found for the number; the seeded client's id is
        // 1.
        assertEquals("1", intent.getStringExtra(ChangePasswordActivity.EXTRA_CLIENT_ID));
        ChangePasswordActivity change = start(ChangePasswordActivity.class, intent);
        String code = smsCode("+97333001122");
        type(change, R.id.edittxt_code, code.equals("000000") ? "111111" : "000000");
        type(change, R.id.edittxt_new_password, "x");
        type(change, R.id.edittxt_confirm_new_password, "x");
        click(change, R.id.btn_send);
        // A wrong code gives the generic something-wrong toast, and the screen stays open.
        waitFor("wrong code", () -> change.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The seeded password still works, so the failed reset changed nothing.
        assertTrue(login("33001122", "123456").contains("\"success\":1"));
    }

    @Test
    public void signOutFromSideMenuKeepsLanguage() {
        logIn("33001122", "123456");
        MainActivity main = startApp();
        // The language is set before signing out, to show that sign-out keeps it.
        prefs.putLanguage(main, "en");
        RecyclerView menu = main.findViewById(R.id.recycler_sidemenu);
        // Logged in, the side menu has 11 rows; after sign-out it has 4.
        assertEquals(11, menu.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.signout), text(main, R.id.btn_login));
        assertEquals(View.GONE, main.findViewById(R.id.btn_register).getVisibility());
        assertEquals("33001122", text(main, R.id.txtview_phone));
        // While a user is logged in, btn_login acts as the sign-out button.
        click(main, R.id.btn_login);
        assertEquals("", prefs.getLoginUserId(main));
        assertEquals("", prefs.getUserPassword(main));
        assertEquals("en", prefs.getLanguage(main));
        assertEquals(4, menu.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.login), text(main, R.id.btn_login));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_register).getVisibility());
        assertEquals("", text(main, R.id.txtview_phone));
        // Sign-out clears the id and the password but keeps the language, then confirms with this
        // toast.
        assertEquals(main.getString(R.string.signout_completed), ShadowToast.getTextOfLatestToast());
        // Sign-out also starts LoginActivity, which next asserts.
        next(main, LoginActivity.class);
    }

    @Test
    public void myAccountShowsAndUpdatesProfile() {
        newClient("39140001", "pass14");
        logIn("39140001", "pass14");
        MainActivity main = startApp();
        // The user tab fills its fields from the stored login data, password included.
        click(main, R.id.navigation_user);
        assertEquals("Client 39140001", text(main, R.id.edittxt_name));
        assertEquals("c39140001@example.com", text(main, R.id.edittxt_email));
        assertEquals("39140001", text(main, R.id.edittxt_phone));
        assertEquals("pass14", text(main, R.id.edittxt_password));
        type(main, R.id.edittxt_name, "Renamed");
        type(main, R.id.edittxt_phone, "39140002");
        click(main, R.id.btn_upate);
        waitFor("update", () -> main.getString(R.string.profile_updated_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Renamed", prefs.getLoginUserName(main));
        assertEquals("39140002", prefs.getLoginUserPhone(main));
        // Logging in with the new number returns the new name, so the update reached the server.
        assertTrue(login("39140002", "pass14").contains("\"name\":\"Renamed\""));
    }

    @Test
    public void myAccountChecksFieldsAndShowsServersRefusal() {
        newClient("39140011", "pass14");
        logIn("39140011", "pass14");
        MainActivity main = startApp();
        click(main, R.id.navigation_user);
        // An emptied email is caught before anything is sent, so its toast is checked without
        // waiting.
        type(main, R.id.edittxt_email, "");
        click(main, R.id.btn_upate);
        assertEquals(main.getString(R.string.validation_error_empty_email), ShadowToast.getTextOfLatestToast());
        type(main, R.id.edittxt_email, "bad");
        click(main, R.id.btn_upate);
        assertEquals(main.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        type(main, R.id.edittxt_email, "ok@example.com");
        type(main, R.id.edittxt_phone, "33001122");
        click(main, R.id.btn_upate);
        // The seeded client already owns the number, so the server refuses with its own message.
        waitFor("refusal", () -> "رقم الهاتف مسجل من قبل".equals(ShadowToast.getTextOfLatestToast()));
        // A refused update leaves the stored phone unchanged.
        assertEquals("39140011", prefs.getLoginUserPhone(main));
    }

    @Test
    public void changeLanguageRelaunchesInEnglishThenArabic() {
        MainActivity main = startApp();
        // The app starts in Arabic, so the layout runs right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        // The positive button picks English, and the app relaunches MainActivity.
        MainActivity english = chooseLanguage(main, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());
        assertEquals("Home", text(english, R.id.txtview_title_toolbar_title));
        // Category names come from the server in the chosen language.
        assertEquals("Cars for sale", firstCategory(english));
        MainActivity arabic = chooseLanguage(english, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertEquals("سيارات للبيع", firstCategory(arabic));
    }

    // ---- helpers ----

    private MainActivity chooseLanguage(MainActivity main, int button) {
        // The language entry is the last row of the side menu.
        RecyclerView menu = main.findViewById(R.id.recycler_sidemenu);
        // Idling first lays out the menu, so the holder for the last row exists.
        idle();
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        // Choosing a language finishes this MainActivity and starts a new one, which is built from
        // its intent and returned.
        assertTrue(main.isFinishing());
        return start(MainActivity.class, next(main, MainActivity.class));
    }

    private static String firstCategory(MainActivity main) {
        RecyclerView categories = main.findViewById(R.id.recycler_categories);
        // Categories load asynchronously; idling after the wait binds row 0 before its text is
        // read.
        waitFor("categories", () -> categories.getAdapter().getItemCount() > 0);
        idle();
        return ((TextView) categories.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txtview_category_name)).getText().toString();
    }

    /** A client made on the server through the app's API class; returns its id. */
    private static String newClient(String phone, String password) {
        // The name and email are derived from the phone, so 39100001 gives "Client 39100001",
        // which the login test expects back.
        String body = AppApiHelper.getInstance().registerUser(new RegisterRequest("c" + phone + "@example.com",
                password, phone, "en", "Client " + phone, "android", "1")).blockingFirst();
        // The raw JSON reply is parsed into RegisterResponse to take the new client's id.
        return new Gson().fromJson(body, RegisterResponse.class).getClient().getId();
    }

    private static String login(String phone, String password) {
        // Returns the raw JSON text, so tests look for success or field values inside it with
        // contains.
        return AppApiHelper.getInstance().loginUser(new LoginRequest(phone, password, "en", "t", "android")).blockingFirst();
    }

    /** The code that the phone sign-in stand-in logged for the number, as an SMS would bring it. */
    private static String smsCode(String number) {
        // Waits until at least one line has been logged under the PhoneAuthProvider tag.
        waitFor("sms code", () -> !ShadowLog.getLogsForTag("PhoneAuthProvider").isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // The last line is used, since earlier sends may have logged others.
        String msg = logs.get(logs.size() - 1).msg;
        // six ASCII digits, as an SMS brings them, whatever the app's language
        assertTrue(msg, msg.matches("SMS code for " + Pattern.quote(number) + ": [0-9]{6}"));
        // The last six characters are the digits that the pattern just matched.
        return msg.substring(msg.length() - 6);
    }

    private static Intent next(Activity from, Class<?> to) {
        // Each call takes the next started intent off the queue, so calls made one after another
        // see the starts in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap, then the main looper runs what it posted (also the debouncer's "clicks on again"). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the tap posted, including the debouncer's re-enabling of clicks, so the
        // next tap on any bound button registers.
        idle();
    }

    /**
     * setText replaces the whole content, so an empty string clears the field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task now due on the main looper without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
