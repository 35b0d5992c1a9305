/*
 * Presenter shared by fragments that reads the logged-in client's details from the
 * SharedPrefsHelper singleton and keeps a favourites list of item ids there. Each favourites
 * change reads the stored list, edits it in memory and writes the whole list back.
 */
package com.velleren.fastdeals.ui.fragment.base;

import android.content.Context;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Item;

import java.util.ArrayList;

public class BasePresenter implements BaseContract.BasePresenter {

    private SharedPrefsHelper sharedPrefsHelper;
    private Context context;

    /**
     * The context is kept for every SharedPrefsHelper call, since each getter and setter here
     * takes it.
     */
    public BasePresenter(Context context) {
        sharedPrefsHelper = SharedPrefsHelper.getInstance();
        this.context = context;
    }

    @Override
    public String getClientId() {
        return sharedPrefsHelper.getLoginUserId(context);
    }

    @Override
    public String getClientName() {
        return sharedPrefsHelper.getLoginUserName(context);
    }

    @Override
    public String getClientEmail() {
        return sharedPrefsHelper.getLoginUserEmail(context);
    }

    @Override
    public String getClientPassword() {
        return sharedPrefsHelper.getUserPassword(context);
    }

    @Override
    public String getClientPhone() {
        return sharedPrefsHelper.getLoginUserPhone(context);
    }

    @Override
    public void addItemToFavs(Item item) {
        SharedPrefsHelper sharedPreferencesHelper = SharedPrefsHelper.getInstance();
        ArrayList<String> favList = sharedPreferencesHelper.getFavListString(context);
        // A missing stored list is treated as empty, so the first favourite creates the list.
        if (favList == null) favList = new ArrayList<>();
        // The id is added only when absent, so adding the same item twice stores it once. For
        // example, [a] plus a stays [a], and [a] plus b becomes [a, b].
        if (!favList.contains(item.getId()))
            favList.add(item.getId());
        sharedPreferencesHelper.putFavListString(favList, context);
    }

    @Override
    public void removeItemFromFavs(Item item) {
        SharedPrefsHelper sharedPreferencesHelper = SharedPrefsHelper.getInstance();
        ArrayList<String> favList = sharedPreferencesHelper.getFavListString(context);
        // The stored list is written back even when the id was not present, leaving its contents
        // unchanged in that case.
        if (favList != null && favList.contains(item.getId())) favList.remove(item.getId());
        sharedPreferencesHelper.putFavListString(favList, context);
    }

    @Override
    public ArrayList<String> getFavIdList() {
        // Returns the list as stored. addItemToFavs treats a null result as an empty list.
        return sharedPrefsHelper.getFavListString(context);
    }
}
