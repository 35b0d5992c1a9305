// Stand-in for firebase-auth's PhoneAuthCredential (firebase-auth is served by no registry here):
// a verification id with the code that the person entered for it.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getProvider() {
        return "phone";
    }
}
