/*
 * Validates sign-up input and loads lookup data for the sign-up view. onSignupClicked runs its
 * checks in a fixed order, reports the first failure through displayError, and otherwise hands the
 * values to navigateVerification without any network call. loadLookup requests lookup data for the
 * current language and stored country id, runs the request on the IO scheduler and delivers the
 * result on the main thread. A success flag of 1 goes to onLookupLoadedSuccessfully, and any other
 * flag or a stream error goes to onLookupFailed.
 */
package com.velleren.fastdeals.ui.activity.signup;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.LookupResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignupPresenter implements SignupContract.SignupPresenter {
    private SignupContract.SignupView view;
    private Activity activity;
    private ApiHelper apiHelper;
    private String lang;
    private SharedPrefsHelper sharedPrefsHelper;

    public SignupPresenter(Activity activity, SignupContract.SignupView view) {
        this.activity = activity;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        // Read once at construction, so a later language change does not reach this presenter's
        // requests.
        lang = Util.getLocale(activity);
        sharedPrefsHelper = SharedPrefsHelper.getInstance();
    }

    @Override
    public void onSignupClicked(String email, String name, String phoneNumber, String password, String os, String fcmToken, String country_id, String country_code) {
        // Only the first failing check is reported: with both email and password empty, only the
        // email error appears. The email format is tested only after all four fields are
        // non-empty, and os and fcmToken are never checked.
        if (TextUtils.isEmpty(email)) {
            view.displayError(activity.getString(R.string.validation_error_empty_email));
        } else if (TextUtils.isEmpty(password)) {
            view.displayError(activity.getString(R.string.validation_error_empty_password));
        } else if (TextUtils.isEmpty(name)) {
            view.displayError(activity.getString(R.string.validation_error_empty_user_name));
        }else if (TextUtils.isEmpty(phoneNumber)) {
            view.displayError(activity.getString(R.string.validation_error_empty_phone));
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
            view.displayError(activity.getString(R.string.invalid_email));
        } else  if (country_id == null){
            view.displayError(activity.getString(R.string.invalid_country));
        }
        else {
            view.navigateVerification(email, name, phoneNumber, password, country_id, country_code);
        }
    }

    @Override
    public void loadLookup() {
        // subscribeOn moves the request to the IO scheduler, while observeOn delivers the
        // callbacks on the main thread so the view can touch its widgets.
        apiHelper.lookup(lang, SharedPrefsHelper.getInstance().getCountryId(activity))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<LookupResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LookupResponse response) {
                        // Success needs a flag of exactly 1; a response with 0 is treated as a
                        // failure and its message is shown.
                        if (response != null && response.getSuccess() == 1) {
                            view.onLookupLoadedSuccessfully(response);
                        } else {
                            view.onLookupFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors reach the view as the exception's message
                        // text.
                        view.onLookupFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }
}
