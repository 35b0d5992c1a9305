/*
 * Keeps the signed-in user's profile, password, country, chosen language, push token and a
 * favourites list as strings in one private SharedPreferences file. One lazily created instance is
 * shared, but it holds no fields of its own: every getter and setter opens the file from the
 * Context passed in, so every Context of the app sees the same values. Setters write with apply,
 * and getters return an empty string for anything never saved. Lists are flattened to one string
 * with a fixed separator.
 */
package com.velleren.fastdeals.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SharedPrefsHelper {

    /**
     * Every method opens this one file, so all keys below share one namespace with any key passed
     * to saveList.
     */
    private static final String PREFS_NAME = "default_preferences";

    private static final String USER_NAME = "USER_NAME";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_PHONE = "USER_PHONE";
    private static final String USER_IMAGE = "USER_IMAGE";
    private static final String USER_ID = "USER_ID";
    private static final String USER_PASSWORD = "USER_PASSWORD";
    private static final String COUNTRY_ID = "COUNTRY_ID";
    private static final String COUNTRY_NAME = "COUNTRY_NAME";
    private static final String LANG = "LANG";
    private static final String USER_TOKEN = "USER_TOKEN";
    private static final String FAV_LIST = "FAV_LIST";

    // private so that instances are only created through getInstance()
    private SharedPrefsHelper() {
    }

    /**
     * Created on the first getInstance call; the synchronized method stops two threads from each
     * building one.
     */
    private static SharedPrefsHelper instance;
    // This one is important, otherwise you'll have multiple instances of the helper
    public static synchronized SharedPrefsHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefsHelper();
        }
        return instance;
    }

    public String getLoginUserName(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; an empty string
        // comes back when no name was saved.
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(USER_NAME, "");
    }
    public String getLoginUserEmail(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(USER_EMAIL, "");
    }
    public String getLoginUserPhone(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(USER_PHONE, "");
    }
    public String getLoginUserImage(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(USER_IMAGE, "");
    }
    public String getLoginUserId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(USER_ID, "");
    }
    public void setLoginUserName(Context context, String name) {
        // apply queues the disk write and returns at once; a read made right after still sees the
        // new value because the in-memory map is updated first.
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (USER_NAME, name).apply();

    }


    public void setLoginUserEmail(Context context, String email) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (USER_EMAIL, email).apply();

    }


    public void setLoginUserId(Context context, String userId) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (USER_ID, userId).apply();

    }



    public void setPassword(Context context, String password) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (USER_PASSWORD, password).apply();

    }
    public String getUserPassword(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(USER_PASSWORD, "");
    }




    public void setLoginUserPhone(Context context, String phone) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (USER_PHONE, phone).apply();

    }


    public String getCountryId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(COUNTRY_ID, "");
    }
    public void setCountryId(Context context, String countryId) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (COUNTRY_ID, countryId).apply();

    }


    public String getCountryName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(COUNTRY_NAME, "");
    }
    public void setCountryName(Context context, String countryName) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (COUNTRY_NAME, countryName).apply();

    }

    public void setLoginUserImage(Context context, String image) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (USER_IMAGE, image).apply();

    }

    /**
     * Stores the list under a key the caller chooses, joined with the same separator used for the
     * favourites; a null key or a null list leaves the stored value untouched.
     */
    public void saveList(final String key, ArrayList<String> values, Context context) {
        if (key == null) {
            return;
        }

        if (values == null) {
            return;
        }

        String[] myStringList = values.toArray(new String[values.size()]);

        // For example, ["a", "b"] is stored as a, separator, b; an empty list is stored as an
        // empty string.
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
    }



    public void putFavListString(ArrayList<String> list, Context context) {
        if (list == null) {
            return;
        }
        String[] myStringList = list.toArray(new String[list.size()]);
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString(FAV_LIST, TextUtils.join("‚‗‚", myStringList)).apply();
    }
    /**
     * Splits the stored string back into a new mutable list; an empty or missing value gives an
     * empty list, so a list holding only one empty string reads back as an empty list.
     */
    public ArrayList<String> getFavListString(Context context) {
        String theList = context.getSharedPreferences(PREFS_NAME, 0).getString(FAV_LIST, "");
        return new ArrayList<>(Arrays.asList(TextUtils.split(theList, "‚‗‚")));
    }



    public void putLanguage(Context context, String lang) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (LANG, lang).apply();
    }
    public String getLanguage(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        // Falls back to "ar" when no language was ever saved, and App applies that value on a
        // fresh install.
        return settings.getString(LANG, "ar");
    }



    public void setUserToken(Context context, String token) {
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString
                (USER_TOKEN, token).apply();
    }
    public String getUserToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        return settings.getString(USER_TOKEN, "");
    }


    /**
     * Removes every key, including the profile, password, token and favourites, then restores the
     * language so the locale App applies does not drop back to the default.
     */
    public void clearSharedPreferences(Context context) {
        // Read before clearing, because afterwards getLanguage would return the default.
        String lang = this.getLanguage(context);
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        // commit writes synchronously, so the clear has reached the file before the language is
        // put back with apply.
        editor.commit();
        this.putLanguage(context, lang);
    }

}
