package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Stand-in for Facebook Login: what a successful login gives.
 */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
