/*
 * Fetches the ads that have chats for a client and reports the outcome to the view. The request
 * goes through the shared ApiHelper singleton with the app language read once when the presenter
 * is built. Network work runs on the IO scheduler and results arrive on the Android main thread.
 * Each emitted response is routed to either the success or the failure callback.
 */
package com.velleren.fastdeals.ui.fragment.admymessages;

import android.content.Context;

import com.velleren.fastdeals.network.models.AdWithMessagesResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyMessagesAdsPresenter extends BasePresenter implements MyMessageAdsContract.MyMessageAdsPresenter {

    private MyMessageAdsContract.MyMessageAdsView view;

    private ApiHelper apiHelper;

    private Context context;
    private String language;

    public MyMessagesAdsPresenter(Context context, MyMessageAdsContract.MyMessageAdsView view) {
        super(context);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        // The locale is cached here, so a language change takes effect only when a new presenter
        // is created.
        language = Util.getLocale(context);
    }

    @Override
    public void loadAdsWithMessages(String clientId) {
        // subscribeOn moves the network call off the main thread, and observeOn delivers the
        // callbacks on the main thread so the view can update its widgets.
        apiHelper.getAdsWithChats(language,clientId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<AdWithMessagesResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AdWithMessagesResponse adWithMessagesResponse) {
                // Only a success flag of exactly 1 counts as success; any other value is passed on
                // as a failure carrying the server's message.
                if (adWithMessagesResponse != null && adWithMessagesResponse.getSuccess() == 1) {
                    view.onGetAdWithMessagesSuccess(adWithMessagesResponse);
                } else {
                    view.onGetAdWithMessagesFailed(adWithMessagesResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors reach the view as the throwable's message, which may
                // be null.
                view.onGetAdWithMessagesFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
