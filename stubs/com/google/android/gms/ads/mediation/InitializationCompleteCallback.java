package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK: hears that a mediation adapter is initialised. */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
