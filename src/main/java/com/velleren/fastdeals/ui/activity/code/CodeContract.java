/*
 * The presenter sends a verification code; the view interface declares no callbacks.
 */
package com.velleren.fastdeals.ui.activity.code;

public interface CodeContract {

    interface CodeView {

    }

    interface CodePresenter {

        void sendVerificationRequest(String code);
    }
}
