/*
 * Stand-in for the Firebase sign-in service: the signed-in account is the one given by the system
 * properties auth.uid, auth.name, auth.email and auth.photo; with no auth.uid nobody is signed in.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    public FirebaseUser getCurrentUser() {
        String uid = System.getProperty("auth.uid");
        return uid == null ? null : new FirebaseUser(uid);
    }
}
