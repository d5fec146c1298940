package com.smaato.sdk.rewarded;

/** Stand-in for the Smaato SDK: why a rewarded interstitial failed. */
public enum RewardedError {
    INVALID_REQUEST,
    INTERNAL_ERROR
}
