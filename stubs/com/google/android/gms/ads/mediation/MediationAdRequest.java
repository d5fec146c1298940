package com.google.android.gms.ads.mediation;

/** Stand-in for the Google Mobile Ads SDK: the request that mediation hands to a custom event. */
public interface MediationAdRequest {
}
