// Stand-in for firebase-iid's InstanceIdResult: firebase-iid takes its token from Google Play
// services, which no machine here has. Holds the token that FirebaseInstanceId gives.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
