/*
 * Stand-in for the Firebase sign-in service: the account named by the auth.* system properties.
 */
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }

    public String getDisplayName() {
        return System.getProperty("auth.name");
    }

    public String getEmail() {
        return System.getProperty("auth.email");
    }

    public Uri getPhotoUrl() {
        String photo = System.getProperty("auth.photo");
        return photo == null ? null : Uri.parse(photo);
    }
}
