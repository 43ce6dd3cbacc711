/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does
 * not serve; sign-in is not rebuilt here. It holds only the calls that the app makes, plus signIn,
 * with which a test or a run signs a user in. Nobody is signed in otherwise; it makes no network call.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user with this email; null signs everybody out. No path of the app calls it. */
    public void signIn(String email) {
        currentUser = email == null ? null : new FirebaseUser(email);
    }
}
