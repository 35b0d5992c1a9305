package com.velleren.fastdeals.ui.activity.splash;

import com.velleren.fastdeals.ui.fragment.base.BaseContract;

/**
 * Pairs the splash screen's empty view interface with a presenter that can fetch a client's
 * favorites.
 */
public interface SplashContract {
    public interface SplashView {

    }

    public interface SplashPresenter extends BaseContract.BasePresenter {
        void loadFavorites(String clientId);
    }
}
