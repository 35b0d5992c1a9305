/*
 * Pairs the contact screen's presenter, which fetches the app's contact details, with the view
 * that gets either the response or an error message.
 */
package com.velleren.fastdeals.ui.fragment.contact_us;

import com.velleren.fastdeals.network.models.ContactUsResponse;

public interface ContactUsContract {
    interface ContactUsPresenter { void getContactUs();  }
    interface ContactUsView {
        void onAppInfoReturned(ContactUsResponse contactUsResponse);
        void onAppInfoFailed(String message);
    }
}
