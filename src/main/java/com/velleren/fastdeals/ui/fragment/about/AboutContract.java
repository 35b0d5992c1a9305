/*
 * Pairs a presenter that loads About content for a locale key with a view that is told of either
 * the response or an error message.
 */
package com.velleren.fastdeals.ui.fragment.about;

import com.velleren.fastdeals.network.models.AboutResponse;

public interface AboutContract {
    public interface AboutPresenter {
        public void loadAbout(String localeKey);
    }

    public interface AboutView {
        public void onGetAboutSuccess(AboutResponse aboutResponse);
        public void onGetAboutFailed(String errorMessage);
    }
}
