package com.android.billingclient.api;

/** Stand-in for the Google Play Billing Library: answers BillingClient.consumeAsync. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
