/*
 * Base for the app's screens. Before the activity is created, it applies the language stored in
 * SharedPrefsHelper to both the base context and the resources, then sets the window layout
 * direction to match. It then inflates the subclass layout, binds its views with ButterKnife and
 * calls initUI. Subclasses supply only the layout id and initUI, and the view bindings are
 * released in onDestroy.
 */
package com.velleren.fastdeals.ui.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.ui.custom.ContextWrapper;
import com.velleren.fastdeals.ui.custom.Util;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setLocale(this, SharedPrefsHelper.getInstance().getLanguage(this));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String language = SharedPrefsHelper.getInstance().getLanguage(this);
        Locale locale = null;
        // Arabic ("ar") is mapped to the ar-EG locale; any other stored code, for example "en",
        // becomes a language-only locale. attachBaseContext uses the same mapping.
        if(language.equals("ar")) {
            locale = new Locale("ar", "EG");
        } else {
            locale = new Locale(language);
        }

        // Applied before super.onCreate so that resources resolved during creation already use the
        // chosen locale.
        fixupLocale(this, locale);

        super.onCreate(savedInstanceState);

        // Read after the locale is applied, so an Arabic setting gives an RTL decor view.
        boolean rtl = Util.isRTL(this);
        int decorViewLayout = rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
        getWindow().getDecorView().setLayoutDirection(decorViewLayout);



        // Order matters: the layout must be inflated before ButterKnife can find views, and initUI
        // runs last so that bound fields are set.
        setContentView(getLayoutResourceId());
        unbinder = ButterKnife.bind(this);
        initUI();
    }

    static void fixupLocale(Context c, Locale locale)  {
        Resources res = c.getResources();
        Configuration conf = res.getConfiguration();

        Locale current = getLocale(conf);
        // The configuration is rewritten only when the locale differs; the JVM default locale is
        // updated too, and a copy of the configuration is changed instead of the live one.
        if(!current.equals(locale)) {
            Locale.setDefault(locale);
            Configuration copy = new Configuration(conf);
            copy.setLocale(locale);
            res.updateConfiguration(copy, res.getDisplayMetrics());
        }
    }

    private static Locale getLocale(Configuration conf)  {
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? conf.getLocales().get(0) : conf.locale;
    }

    @Override
    protected void attachBaseContext(Context newBase)  {
        String language = SharedPrefsHelper.getInstance().getLanguage(newBase);
        Locale locale = null;
        if(language.equals("ar")) {
            locale = new Locale("ar", "EG");
        } else {
            locale = new Locale(language);
        }
        // Wrapping the base context makes resource lookups through this activity see the stored
        // language from the very start.
        super.attachBaseContext(ContextWrapper.wrap(newBase, locale));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract int getLayoutResourceId();
    protected abstract void initUI();

    /**
     * Writes the given title into the toolbar's title TextView and blanks the built-in title; it
     * does nothing if the toolbar or that view is missing.
     */
    protected void setToolbarTitle(String title, Toolbar toolbar){
        if(toolbar != null && toolbar.findViewById(R.id.txtview_title_toolbar_title) != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            ((TextView)toolbar.findViewById(R.id.txtview_title_toolbar_title)).setText(title);
        }
    }
}
