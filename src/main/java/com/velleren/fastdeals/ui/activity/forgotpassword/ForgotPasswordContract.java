/*
 * The presenter checks a phone number and answers the view with either a client id or an error
 * message.
 */
package com.velleren.fastdeals.ui.activity.forgotpassword;

public interface ForgotPasswordContract {

    interface ForgotPasswordView {

        void onVerifyPhoneSuccess(String clientId);
        void onVerifyPhoneFailed(String message);
    }

    interface ForgotPasswordPresenter {


        void verifyPhone(String phone);
    }
}
