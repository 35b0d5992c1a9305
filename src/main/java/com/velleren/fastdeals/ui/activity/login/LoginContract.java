/*
 * The presenter validates and submits credentials and loads a user's favorites; the view shows
 * progress, field errors and the login outcome.
 */
package com.velleren.fastdeals.ui.activity.login;

public interface LoginContract {

    interface LoginView {

        void onLoginSuccess();

        void onLoginFailure(String message);

        void displayError(String message);

        void displayProgress();
    }

    interface LoginPresenter {


        void onLoginClicked(String phone,
                            String password, String lang,
                            String token,String deviceType);

       void loadFavorites(String userId);
    }
}
