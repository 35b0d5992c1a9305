// Stand-in for firebase-auth's FirebaseAuth (firebase-auth is served by no registry here): signing
// in with a phone credential succeeds when its code is the one PhoneAuthProvider sent for its
// verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        String sentCode = credential.getVerificationId() == null
                ? null : PhoneAuthProvider.sentCodes.get(credential.getVerificationId());
        if (sentCode != null && sentCode.equals(credential.getSmsCode())) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "The verification code is invalid for this verification id"));
    }
}
