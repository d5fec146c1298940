package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' OAuth scope: names what a sign-in asks access to.
 */
public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
