/*
 * Presenter for the code screen, built with the hosting activity and the view it reports to.
 */
package com.velleren.fastdeals.ui.activity.code;

import android.app.Activity;

public class CodePresenter implements CodeContract.CodePresenter {

    private Activity activity;

    private CodeContract.CodeView view;

    public CodePresenter(Activity activity, CodeContract.CodeView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void sendVerificationRequest(String code) {


    }
}
