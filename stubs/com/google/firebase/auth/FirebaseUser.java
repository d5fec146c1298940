package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth: a signed-in user. No profile is fetched from the provider here,
 * so the name and email are null.
 */
public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return null;
    }

    public String getEmail() {
        return null;
    }
}
