/*
 * Applies the language saved in SharedPrefsHelper to the application context when it is attached,
 * and again after every configuration change.
 */
package com.velleren.fastdeals;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.ui.custom.Util;

public class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(Util.setLocale(base, SharedPrefsHelper.getInstance().getLanguage(base)));
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs after the superclass call, and the context that Util.setLocale returns is
        // discarded here.
        Util.setLocale(this, SharedPrefsHelper.getInstance().getLanguage(this));
    }
}
