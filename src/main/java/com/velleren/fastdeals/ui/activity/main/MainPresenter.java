/*
 * Applies the app language for the main screen: it reads the saved language, falls back to
 * Util.getLocale, applies the result and saves it back.
 */
package com.velleren.fastdeals.ui.activity.main;

import android.content.Context;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

public class MainPresenter extends BasePresenter implements MainContract.MainPresenter {
    public MainPresenter(Context context) {
        super(context);
    }
    @Override
    public void setLocale(Context context) {
        String language = SharedPrefsHelper.getInstance().getLanguage(context);
        // A null or blank saved value is replaced by Util.getLocale's result, and storing that
        // value afterwards means later calls find a saved language.
        if (language == null || language.trim().isEmpty())
            language = Util.getLocale(context);
        Util.setLocale(context, language);
        SharedPrefsHelper.getInstance().putLanguage(context, language);
    }
}
