package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth: credentials from a Facebook login.
 */
public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
