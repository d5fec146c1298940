package com.smaato.sdk.interstitial;

/** Stand-in for the Smaato SDK: a failed interstitial request. */
public class InterstitialRequestError {
    private final InterstitialError interstitialError;
    private final String publisherId;

    public InterstitialRequestError(InterstitialError interstitialError, String publisherId) {
        this.interstitialError = interstitialError;
        this.publisherId = publisherId;
    }

    public InterstitialError getInterstitialError() {
        return interstitialError;
    }

    public String getPublisherId() {
        return publisherId;
    }
}
