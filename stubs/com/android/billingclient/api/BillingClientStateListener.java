package com.android.billingclient.api;

/** Stand-in for the Google Play Billing Library: answers BillingClient.startConnection. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
