/*
 * Declares the contract for fragment presenters. The view side is empty. The presenter side
 * exposes the logged-in client's stored details and adds, removes and lists favourite item ids.
 */
package com.velleren.fastdeals.ui.fragment.base;

import com.velleren.fastdeals.network.models.Item;

import java.util.ArrayList;

public interface BaseContract {

    interface BaseView{

    }
    interface BasePresenter{

        String getClientId();

        String getClientName();

        String getClientEmail();

        String getClientPassword();

        String getClientPhone();

        void addItemToFavs(Item item);

        void removeItemFromFavs(Item item);

        ArrayList<String> getFavIdList();


    }
}
