// Stand-in for firebase-auth's FirebaseAuthInvalidCredentialsException (firebase-auth is served by
// no registry here): what PhoneAuthProvider and FirebaseAuth of this stand-in fail with.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
