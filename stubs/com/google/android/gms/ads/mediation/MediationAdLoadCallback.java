package com.google.android.gms.ads.mediation;

/**
 * Stand-in for the Google Mobile Ads SDK: hears how an adapter's load ended; onSuccess returns
 * the callback for what the ad does when shown.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(String error);
}
