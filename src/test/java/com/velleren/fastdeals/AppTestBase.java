package com.velleren.fastdeals;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.velleren.fastdeals.ui.activity.login.LoginActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.activity.splash.SplashActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

/**
 * Runs the app as its launcher starts it, against the API stand-in: the server starts once and
 * the system property that AppApiHelper reads points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static ApiServer server;

    @Before
    public void pointAppAtStandIn() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("fastdeals.api.url", server.baseUrl());
        }
        // Android creates the providers of the manifest at the application's start; Robolectric
        // leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.velleren.fastdeals.com.squareup.picasso");
    }

    /**
     * Runs what a test left on the main looper; among it ButterKnife's re-enabling of clicks after
     * the last one, which Robolectric would drop, leaving every bound button of the next test dead.
     */
    @After
    public void settleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SplashActivity, its two seconds, then the MainActivity it starts. */
    protected MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null || !splash.isFinishing())
            fail("splash did not move on");
        return start(MainActivity.class, next);
    }

    /** Logs in through LoginActivity, as a person would; the seed has 33001122 / 123456. */
    protected static void logIn(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edittxt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edittxt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", login::isFinishing);
    }

    /** How a date of this very moment reads on the app's screens ("0 minutes ago"). */
    protected static String justNow() {
        long now = System.currentTimeMillis();
        return DateUtils.getRelativeTimeSpanString(now, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Binds the shown rows of a list anew, as scrolling them out and back does. */
    protected static RecyclerView rebind(RecyclerView list) {
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** Whether the tick box of a lookup list's row is ticked. */
    protected static boolean checked(RecyclerView list, int row) {
        return ((CheckBox) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox_section)).isChecked();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the io threads answer and the main looper run until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
