/*
 * Drives the password-change flow for ChangePasswordActivity. sendVerificationRequest starts
 * Firebase phone verification with a 120-second timeout and turns its callbacks into view calls:
 * an auto-retrieved SMS code goes to onCodeReceived, the id of a sent code goes to
 * onVerificationIdReceived, and any failure goes to onVerifyPhoneFailed. updatePassword sends the
 * new password to the API on an IO thread and reports the server's message on the main thread.
 */
package com.velleren.fastdeals.ui.activity.changepassword;

import android.app.Activity;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.network.models.SuccessMessageResponse;
import com.velleren.fastdeals.network.models.UpdatePasswordRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangePasswordPresenter implements ChangePasswordContract.ChangePasswordPresenter {

    private Activity context;
    private ChangePasswordContract.ChangePasswordView view;
    private String verificationId;
    private ApiHelper apiHelper;

    public  ChangePasswordPresenter(Activity context, ChangePasswordContract.ChangePasswordView view){
        this.context = context;
        this.view = view;
        // Shared API client instance, used for the update request.
        apiHelper = AppApiHelper.getInstance();
    }

    @Override
    public void sendVerificationRequest(String phoneNum) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNum,        // Phone number to verify
                120,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                context,               // Activity (for callback binding)
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        // This callback will be invoked in two situations:
                        // 1 - Instant verification. In some cases the phone number can be instantly
                        //     verified without needing to send or enter a verification code.
                        // 2 - Auto-retrieval. On some devices Google Play services can automatically
                        //     detect the incoming verification SMS and perform verification without
                        //     user action.

                        String code =  credential.getSmsCode();
                        // A completed verification without an SMS code is reported as a failure,
                        // because the view's check needs a code to compare with the input.
                        if(code == null || code.trim().isEmpty()){
                            view.onVerifyPhoneFailed(context.getString(R.string.something_wrong));
                        } else{
                            // Passes the credential's provider id to the view together with the
                            // code; with a code set, the view compares codes and does not use this
                            // id.
                            verificationId = credential.getProvider();
                            view.onCodeReceived(credential.getProvider(),code);

                        }
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        // This callback is invoked in an invalid request for verification is made,
                        // for instance if the the phone number format is not valid.
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            // Invalid request
                            view.onVerifyPhoneFailed(context.getString(R.string.something_wrong));
                        } else if (e instanceof FirebaseTooManyRequestsException) {
                            // The SMS quota for the project has been exceeded
                            view.onVerifyPhoneFailed(context.getString(R.string.something_wrong));
                        } else {
                            // Every failure kind ends in the same generic message, and the
                            // exception detail is not passed on.
                            view.onVerifyPhoneFailed(context.getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                        super.onCodeSent(s, forceResendingToken);
                        // s is the verification id that the view later combines with the typed
                        // code to build a sign-in credential.
                        verificationId = s;
                        view.onVerificationIdReceived(s);
                    }
                });        // OnVerificationStateChangedCallbacks
    }

    @Override
    public void updatePassword(String lang, String phoneNum, String newPassword, String clientId) {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the view touches UI.
        apiHelper.updatePassword(new UpdatePasswordRequest(lang, phoneNum, newPassword, clientId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SuccessMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessMessageResponse response) {
                        // Only success == 1 counts as success; any other value sends the server's
                        // message to updatePasswordFailed.
                        if(response != null && response.getSuccess() == 1){
                            view.updatePasswordSuccess(response.getMessage());
                        }else{
                            view.updatePasswordFailed(response.getMessage());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or conversion errors report the exception's own message text
                        // to the view.
                        view.updatePasswordFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
