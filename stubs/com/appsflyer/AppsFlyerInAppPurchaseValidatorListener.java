package com.appsflyer;

/** Stand-in for the AppsFlyer SDK's purchase validation answer. */
public interface AppsFlyerInAppPurchaseValidatorListener {
    void onValidateInApp();

    void onValidateInAppFailure(String error);
}
