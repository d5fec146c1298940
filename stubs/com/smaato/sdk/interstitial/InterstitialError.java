package com.smaato.sdk.interstitial;

/** Stand-in for the Smaato SDK: why an interstitial failed. */
public enum InterstitialError {
    INVALID_REQUEST
}
