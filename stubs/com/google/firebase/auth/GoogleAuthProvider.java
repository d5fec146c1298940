package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth: credentials from a Google sign-in.
 */
public class GoogleAuthProvider {
    /** The token is the ID token; the access token is not used here. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}
