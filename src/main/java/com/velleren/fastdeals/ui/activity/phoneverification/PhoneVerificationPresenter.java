/*
 * Runs the phone verification and registration behind the verification screen.
 * sendVerificationRequest asks Firebase to text a code to the country code joined to the number. A
 * credential from automatic verification, or from the code the user types, goes through
 * signInWithPhoneAuthCredential. Only after Firebase sign-in succeeds does registerUser post the
 * stored details to the app's API, parse the reply into a Client and save it in shared
 * preferences. Results reach the screen through the view's three callbacks.
 */
package com.velleren.fastdeals.ui.activity.phoneverification;

import android.app.Activity;
import android.util.Log;

import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Client;
import com.velleren.fastdeals.network.models.RegisterResponse;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.requests.RegisterRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.custom.Util;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PhoneVerificationPresenter implements PhoneVerificationContract.PhoneVerificationPresenter {

    private PhoneVerificationContract.PhoneVerificationView view;
    private Activity activity;
    private String verificationId;
    private SharedPrefsHelper sharedPrefsHelper;
    /**
     * Fixed at construction and used only by registerUser; the verification request takes its own
     * country code and number as arguments.
     */
    private String email,name,phone,password,country_id,country_code;
    private ApiHelper apiHelper;
    /**
     * Read once from the activity's locale and sent with the registration request.
     */
    private String lang;

    public PhoneVerificationPresenter(Activity activity,String email,String name,String phone,
                                      String password,String country_id,String country_code
            ,PhoneVerificationContract.PhoneVerificationView view) {
        this.activity = activity;
        this.view = view;
        this.sharedPrefsHelper = SharedPrefsHelper.getInstance();
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.password = password;
        this.country_id = country_id;
        this.country_code = country_code;
        this.apiHelper = AppApiHelper.getInstance();
        this.lang = Util.getLocale(activity);
    }

    @Override
    public void sendVerificationRequest(String country_code,String phoneNum) {
        Log.d("country_codeeeeeeee",country_code+phoneNum);
        // The number is plain concatenation; for example, "+1" and "5551234567" give
        // "+15551234567". The code request times out after 120 seconds, and passing the activity
        // ties the callbacks to it.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                country_code+phoneNum
                , 120,
                TimeUnit.SECONDS,
                activity,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                        // When Firebase verifies the number without manual entry, the flow skips
                        // the code screen and goes straight to sign-in and registration.
                        signInWithPhoneAuthCredential(phoneAuthCredential);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        // All three branches report the same failure to the view.
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            view.onVerificationFailed();
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            view.onVerificationFailed();
                        } else {
                            view.onVerificationFailed();
                        }
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        super.onCodeSent(verificationId, token);
                        // Kept here as well as passed to the view, which uses its own copy to
                        // build the credential.
                        PhoneVerificationPresenter.this.verificationId = verificationId;
                        view.onCodeSent(verificationId,token.toString());
                    }
                });
    }

    @Override
    public void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        // The account is registered only after Firebase accepts the credential.
                        registerUser();
                    } else {

                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            view.onVerificationFailed();
                        } else {
                            view.onVerificationFailed();
                        }
                    }
                });
    }

    private void registerUser(){

        // Argument order follows the RegisterRequest constructor; "android" is sent as a fixed
        // value.
        RegisterRequest registerRequest = new RegisterRequest(email,password,phone,lang,name,"android",country_id);
        // subscribeOn runs the request on an IO thread, and observeOn delivers results on the main
        // thread, so the view callbacks can touch the UI.
        apiHelper.registerUser(registerRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>(){

                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(String s) {

                        if(s!=null) {
                            // Drop anything the server sends before the JSON body
                            int startIndex = s.indexOf('{');
                            StringBuilder str = new StringBuilder(s);
                            if(startIndex>0){
                                str.delete(0,startIndex);
                            }
                            s = str.toString();
                            Gson gson = new Gson();
                            try {
                                // A reply without a client makes the calls below throw, which
                                // routes to the fallback parse in the catch.
                                Client user = gson.fromJson(s, RegisterResponse.class).getClient();

                                // Each client field is saved so the rest of the app sees a
                                // logged-in user.
                                sharedPrefsHelper.setLoginUserName(activity,user.getName());
                                sharedPrefsHelper.setLoginUserEmail(activity,user.getEmail());
                                sharedPrefsHelper.setLoginUserPhone(activity,user.getPhone());
                                sharedPrefsHelper.setLoginUserId(activity,user.getId());
                                sharedPrefsHelper.setCountryId(activity,user.getCountry_id());
                                sharedPrefsHelper.setCountryName(activity,user.getCountry_name());
                                Log.d("country_id",user.getCountry_id()+" ");
                                sharedPrefsHelper.setPassword(activity,user.getPassword());

                                view.onVerificationSuccess();

                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    // As a fallback, the reply is read as a message response and
                                    // reported as a failure when its success value is anything but
                                    // 1.
                                    SuccessMessageResponse messageResponse = gson.fromJson(s, SuccessMessageResponse.class);
                                    if (messageResponse != null && messageResponse.getSuccess() != 1) {
                                        view.onVerificationFailed();
                                    }
                                } catch (Exception e2) {

                                    e2.printStackTrace();
                                    // A reply that parses as neither shape is reported as a
                                    // failure.
                                    view.onVerificationFailed();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and HTTP errors go to the same failure callback, which dismisses
                        // the screen's dialog.
                        view.onVerificationFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


}
