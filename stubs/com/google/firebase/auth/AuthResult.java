// Stand-in for Firebase Authentication's AuthResult, written for this project: the result of a
// sign-up or sign-in by the FirebaseAuth stand-in, holding the signed-in user.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
