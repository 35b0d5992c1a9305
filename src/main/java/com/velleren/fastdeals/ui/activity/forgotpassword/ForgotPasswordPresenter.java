/*
 * Asks the server whether a phone number belongs to an account and reports the outcome to the
 * view. The request carries the locale read once at construction. The network call runs on the
 * RxJava io scheduler and results are delivered on the Android main thread, so the view callbacks
 * may touch widgets. A response counts as success only when its success field equals 1.
 */
package com.velleren.fastdeals.ui.activity.forgotpassword;

import android.app.Activity;

import com.velleren.fastdeals.network.models.CheckNumExistResponse;
import com.velleren.fastdeals.network.requests.CheckNumExistRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordPresenter implements ForgotPasswordContract.ForgotPasswordPresenter {

    private String verificationId;
    private ForgotPasswordContract.ForgotPasswordView view;

    private Activity context;

    private String language;

    private ApiHelper apiHelper;
    public ForgotPasswordPresenter(Activity context, ForgotPasswordContract.ForgotPasswordView view){
        this.context = context;
        this.view = view;
        language = Util.getLocale(context);
        apiHelper = AppApiHelper.getInstance();
    }

    @Override
    public void verifyPhone(String phone){

        CheckNumExistRequest request = new CheckNumExistRequest(language, phone);
        // subscribeOn and observeOn take effect whatever their order in the chain: the work runs
        // on io and delivery happens on main.
        apiHelper.checkNumExist(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CheckNumExistResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckNumExistResponse checkNumExistResponse) {
                        // Any other success value, such as 0, passes the server's message to
                        // onVerifyPhoneFailed.
                        if(checkNumExistResponse != null && checkNumExistResponse.getSuccess() == 1){

                            view.onVerifyPhoneSuccess(checkNumExistResponse.getClientId());
                        } else {
                            view.onVerifyPhoneFailed(checkNumExistResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures are reported as the throwable's message,
                        // which may be null.
                        view.onVerifyPhoneFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
