/*
 * Defines both sides of the sign-up screen: SignupView is the callback surface the presenter
 * drives with errors, lookup results and navigation, and SignupPresenter receives the user's input
 * and the lookup request from the view.
 */
package com.velleren.fastdeals.ui.activity.signup;

import com.velleren.fastdeals.network.models.LookupResponse;

public interface SignupContract {

    interface SignupView {
        void displayError(String errMsg);

        void onRegisterFailure(String errMsg);

        void onRegisterSuccess();

        void onVerificationSuccess();

        void navigateVerification(String email, String name, String phoneNumber, String password, String country_id, String country_code);

        void onLookupLoadedSuccessfully(LookupResponse response);

        void onLookupFailed(String errorMsg);
    }

    interface SignupPresenter {

        void onSignupClicked(String email, String name, String phoneNumber, String password, String os, String fcmToken, String country_id, String country_code);

        void loadLookup();

    }
}
