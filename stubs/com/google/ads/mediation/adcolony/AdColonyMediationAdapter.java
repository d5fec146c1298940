package com.google.ads.mediation.adcolony;

import com.google.android.gms.ads.mediation.VersionInfo;

/** Stand-in for the AdColony mediation adapter of the Google Mobile Ads SDK: its versions only. */
public class AdColonyMediationAdapter {
    public VersionInfo getVersionInfo() {
        return new VersionInfo(4, 6, 200);
    }

    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(4, 6, 5);
    }
}
