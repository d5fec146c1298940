package com.google.ads.mediation.tapjoy;

import com.google.android.gms.ads.mediation.VersionInfo;

/** Stand-in for the Tapjoy mediation adapter of the Google Mobile Ads SDK: its versions only. */
public class TapjoyMediationAdapter {
    public VersionInfo getVersionInfo() {
        return new VersionInfo(12, 8, 100);
    }

    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(12, 8, 1);
    }
}
