package com.smaato.sdk.interstitial;

/** Stand-in for the Smaato SDK: hears what an interstitial does. */
public interface EventListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(InterstitialRequestError interstitialRequestError);

    void onAdImpression(InterstitialAd interstitialAd);

    void onAdOpened(InterstitialAd interstitialAd);

    void onAdClosed(InterstitialAd interstitialAd);

    void onAdError(InterstitialAd interstitialAd, InterstitialError interstitialError);

    void onAdTTLExpired(InterstitialAd interstitialAd);

    void onAdClicked(InterstitialAd interstitialAd);
}
