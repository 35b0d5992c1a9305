/*
 * Validates edited profile fields and submits them to the server for the current client. Checks
 * run in a fixed order and stop at the first failure, which reaches the view as an error with no
 * progress dialog. Only input that passes every check shows progress and starts the request. A
 * successful reply is written to shared preferences before the view is told; any other reply or
 * error goes to onUpdateProfileFailed.
 */
package com.velleren.fastdeals.ui.fragment.myaccount;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.velleren.fastdeals.ui.fragment.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyAccountPresenter extends BasePresenter implements MyAccountContract.MyAccountPresenter {

    private ApiHelper apiHelper;
    private Context context;
    private MyAccountContract.MyAccountView view;
    /**
     * Locale read once at construction and sent with every update request.
     */
    private String language;
    private SharedPrefsHelper sharedPrefsHelper;

    public MyAccountPresenter(Context context, MyAccountContract.MyAccountView view) {
        super(context);
        this.context = context;
        this.view = view;
        apiHelper = AppApiHelper.getInstance();
        language = Util.getLocale(context);
        sharedPrefsHelper = SharedPrefsHelper.getInstance();
    }

    @Override
    public void updateProfile(String name, String password, String phoneNum, String email) {

        // Only the first failing rule is reported: if both email and password are empty, just the
        // empty-email message appears. Format is checked last, after all four fields are known to
        // be non-empty.
        if (TextUtils.isEmpty(email)){
            view.displayError(context.getString(R.string.validation_error_empty_email));
        }

        else if (TextUtils.isEmpty(password)){
            view.displayError(context.getString(R.string.validation_error_empty_password));
        }

        else if (TextUtils.isEmpty(name)){
            view.displayError(context.getString(R.string.validation_error_empty_user_name));
        }

        else if (TextUtils.isEmpty(phoneNum)){
            view.displayError(context.getString(R.string.validation_error_empty_phone));
        }

        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            view.displayError(context.getString(R.string.invalid_email));
        }

        else {
            view.displayProgressDialog();
            // The API takes its arguments in a different order: email, password, language, phone,
            // client id, name. The call runs on the io scheduler, and its callbacks arrive on the
            // main thread, where the view may be touched.
            apiHelper.updateClient(email, password, language, phoneNum, getClientId(), name)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<SuccessMessageResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SuccessMessageResponse successMessageResponse) {
                            // Only a success value of exactly 1 counts; any other value is treated
                            // as a failure carrying the server's message.
                            if (successMessageResponse != null && successMessageResponse.getSuccess() == 1){
                                // The submitted values are stored, not values echoed by the
                                // server, and they are saved before the view callback runs.
                                sharedPrefsHelper.setLoginUserName(context, name);
                                sharedPrefsHelper.setLoginUserEmail(context, email);
                                sharedPrefsHelper.setLoginUserPhone(context, phoneNum);
                                sharedPrefsHelper.setLoginUserId(context, getClientId());
                                sharedPrefsHelper.setPassword(context, password);
                                view.onUpdateProfileSuccess();
                            }
                            else {
                                view.onUpdateProfileFailed(successMessageResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onUpdateProfileFailed(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }
}
