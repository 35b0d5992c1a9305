/*
 * Reads the saved push token, packs it with the phone and language into a LoginRequest and posts
 * it through ApiHelper.addRequest. The call runs on the io scheduler and its result comes back on
 * the main thread. There a success code of 1 goes to onRequestSentSuccessfully; any other code,
 * and any error, goes to onSendRequestFailed with the server's or the exception's message.
 */
package com.velleren.fastdeals.ui.fragment.addrent_request;

import android.content.Context;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.requests.LoginRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the rent cars request. Its body is a LoginRequest: the phone, the device language, and the
 * stored push token with the device type, as the login sends them; no password.
 */
public class RentRequestPresenter extends BasePresenter implements RentRequestContract.RentRequestPresenter {

    private Context context;
    private RentRequestContract.RentRequestView view;
    private ApiHelper apiHelper;
    private String language;

    public RentRequestPresenter(Context context, RentRequestContract.RentRequestView view){
        super(context);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        // The language is read once, at construction, so a later change of language needs a new
        // presenter.
        language = Util.getLocale(context);
    }

    @Override
    public void sendRequest(String phone) {
        // The token is read at send time, so a token saved after the screen opened is still sent.
        String token = SharedPrefsHelper.getInstance().getUserToken(context);
        // null fills the password slot; "android" is the device type value.
        apiHelper.addRequest(new LoginRequest(phone, null, language, token, "android"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessMessageResponse successMessageResponse) {
                        // Only a code of 1 counts as success; 0 or any other code is a failure
                        // that carries the server's message.
                        if(successMessageResponse!=null && successMessageResponse.getSuccess() == 1){
                            view.onRequestSentSuccessfully(successMessageResponse.getMessage());
                        }else {
                            view.onSendRequestFailed(successMessageResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors such as a failed connection or an HTTP error arrive here; the
                        // throwable's message, which may be null, is what the view shows.
                        view.onSendRequestFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
