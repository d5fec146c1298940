package com.android.billingclient.api;

/** Stand-in for the Google Play Billing Library: a product's details, its id and type only. */
public class SkuDetails {
    final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
