/*
 * Declares the view and presenter roles for the main screen; the presenter adds only setLocale to
 * the base presenter.
 */
package com.velleren.fastdeals.ui.activity.main;

import android.content.Context;

import com.velleren.fastdeals.ui.fragment.base.BaseContract;

public interface MainContract {
    interface MainView {

    }


    interface MainPresenter extends  BaseContract.BasePresenter {
        void setLocale(Context context);
    }

}
