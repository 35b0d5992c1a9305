/*
 * Static helpers for language, layout direction, screen width, string re-encoding and relative
 * timestamps. setLocale and getLanguageAwareContext both map "ar" to an Arabic Locale with the EG
 * country and any other code to a language-only Locale, then hand back a Context built with it.
 * getLanguageAwareContext and isRTL read the language code stored through SharedPrefsHelper.
 */
package com.velleren.fastdeals.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.velleren.fastdeals.local.SharedPrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Util
{

    public static final String LANG_ENG = "en";
    public static final String LANG_AR = "ar";

    /**
     * Sets the process default Locale. From API 17 it returns a new configuration context, and
     * below that it updates the passed context's resources in place and returns that same context,
     * so callers must use the return value. A null language throws at the equals check.
     */
    public static final Context setLocale(Context context, String language)
    {
        Locale l = null;
        if (language.equals("ar"))
            l = new Locale("ar", "EG");
        else
            l = new Locale(language);
        Locale.setDefault(l);


        Resources res = context.getResources();
        // Change locale settings in the app.
        Configuration conf = new Configuration(res.getConfiguration());

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            conf = context.getResources().getConfiguration();
            conf.setLocale(l);
            context = context.createConfigurationContext(conf);
        }else
        {
            conf.locale = l;
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        return context;
    }

    /**
     * Returns the language code of the configuration's locale, for example "ar" once an Arabic
     * locale applies to this context.
     */
    public static final String getLocale(Context context)
    {
        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        return conf.locale.getLanguage();
    }

    public static final int getScreenWidth(Activity activity)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * A non-blank stored language decides the result on its own, and only "ar" counts as
     * right-to-left. A null or blank value, or an exception while reading it, falls through to the
     * default locale's direction.
     */
    public static boolean isRTL(Context context){
        try{
            String language=SharedPrefsHelper.getInstance().getLanguage(context);
            if (language!=null && !language.trim().isEmpty()){
                return language.equals(LANG_AR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // No saved language: fall back to the default locale's direction
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())== View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Unlike setLocale, it also sets the layout direction and leaves Locale.getDefault unchanged.
     * A null stored language throws at the equals check.
     */
    public static Context getLanguageAwareContext(Context context){
        Configuration config=context.getResources().getConfiguration();
        String lang=SharedPrefsHelper.getInstance().getLanguage(context);
        Locale locale = null;
        if (lang.equals(LANG_AR)){
            locale = new Locale("ar", "EG");}
        else {locale = new Locale(lang);}
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Reads the string's ISO-8859-1 bytes as UTF-8, so "Ã©" becomes "é". Both charsets are
     * standard, so the catch returns the input only if a charset were missing.
     */
    public static String convertUTF8ToString(String s) {
        String out = null;
        try {
            out = new String(s.getBytes("ISO-8859-1"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
        return out;
    }

    /**
     * The inverse operation: UTF-8 bytes are read as ISO-8859-1, so "é" becomes "Ã©", and ASCII
     * text stays unchanged.
     */
    public static String convertStringToUTF8(String s) {
        String out = null;
        try {
            out = new String(s.getBytes("UTF-8"), "ISO-8859-1");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
        return out;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" time as Cairo time and returns it relative to now in whole
     * minutes, for example "5 minutes ago". Input that does not match the pattern throws
     * ParseException.
     */
    public static String getTimeZoneDate(String ARG_DATE) throws Exception {

        // Locale.ENGLISH keeps the digits ASCII even after setLocale has made Arabic the default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        dateFormat.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));
        Date serverDate = dateFormat.parse(ARG_DATE);
        TimeZone tz = TimeZone.getDefault();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        sdf.setTimeZone(tz);
        String localTime = sdf.format(serverDate);

        // Formatting and reparsing in the same zone gives back the same instant as serverDate.
        Date current_date = sdf.parse(localTime);
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        Log.i("", "hr " +hourOfDay);
        return DateUtils.getRelativeTimeSpanString(current_date.getTime(),
                calendar.getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS).toString();

    }
}
