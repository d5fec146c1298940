package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK: how one mediation adapter's start went. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
