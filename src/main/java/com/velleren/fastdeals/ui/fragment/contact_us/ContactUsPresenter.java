/*
 * Loads the contact details for the view. getContactUs asks the shared ApiHelper for app info in
 * the language read at construction. It then routes the single reply to the view's success or
 * failure callback on the main thread.
 */
package com.velleren.fastdeals.ui.fragment.contact_us;

import android.content.Context;

import com.velleren.fastdeals.network.models.ContactUsResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContactUsPresenter implements ContactUsContract.ContactUsPresenter {

    private Context context;
    private ContactUsContract.ContactUsView view;
    private ApiHelper apiHelper;
    private String lang;

    public ContactUsPresenter(Context context, ContactUsContract.ContactUsView view){
        this.context = context;
        this.view = view;
        this.apiHelper = AppApiHelper.getInstance();
        // The locale is read once here, so a language change affects only presenters created
        // afterward.
        this.lang = Util.getLocale(context);
    }

    @Override
    public void getContactUs() {
        // The call runs on the io scheduler and its results are delivered on the main thread,
        // which lets the view callbacks touch widgets directly.
        this.apiHelper.getAppInfo(lang).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ContactUsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactUsResponse contactUsResponse) {
                        if (contactUsResponse != null && contactUsResponse.getSuccess() == 1){
                            view.onAppInfoReturned(contactUsResponse);
                        } else {
                            // A reply whose success is anything other than 1 is reported with the
                            // server's own message.
                            view.onAppInfoFailed(contactUsResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures pass on the throwable's message, which can
                        // be null.
                        view.onAppInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
