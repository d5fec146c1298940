package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK: one mediation configuration handed to an adapter. */
public class MediationConfiguration {
}
