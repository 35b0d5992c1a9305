/*
 * Pairs the account screen's view callbacks with its presenter: the presenter validates and
 * submits profile edits, then reports errors, progress and the outcome through the view.
 */
package com.velleren.fastdeals.ui.fragment.myaccount;

import com.velleren.fastdeals.ui.fragment.base.BaseContract;

public interface MyAccountContract {

    interface MyAccountView {
        void displayError(String errorMsg);

        void onUpdateProfileSuccess();

        void onUpdateProfileFailed(String errorMsg);

        void displayProgressDialog();
    }

    interface MyAccountPresenter extends BaseContract.BasePresenter {

        void updateProfile(String userName, String password, String phoneNum, String email);
    }
}
