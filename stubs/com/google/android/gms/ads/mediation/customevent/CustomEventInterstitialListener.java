package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the Google Mobile Ads SDK: hears what an interstitial custom event does. */
public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
