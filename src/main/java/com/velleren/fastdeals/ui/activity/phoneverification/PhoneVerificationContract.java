/*
 * Defines the two-way link between the verification screen and its presenter: the presenter starts
 * code requests and sign-ins, and the view receives code-sent, failure and success results.
 */
package com.velleren.fastdeals.ui.activity.phoneverification;

import com.google.firebase.auth.PhoneAuthCredential;

public interface PhoneVerificationContract {


    interface PhoneVerificationView{
        void onCodeSent(String verificationId, String resendToken);
        void onVerificationFailed();
        void onVerificationSuccess();
    }

    interface PhoneVerificationPresenter{
        void sendVerificationRequest(String country_code,String phoneNum);
        void signInWithPhoneAuthCredential(PhoneAuthCredential credential);
    }
}
