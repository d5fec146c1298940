package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: hears what a full screen ad does while shown. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
