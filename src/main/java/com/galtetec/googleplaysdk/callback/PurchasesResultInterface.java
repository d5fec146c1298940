package com.galtetec.googleplaysdk.callback;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Answer of GooglePlayUtils.queryPurchasesList.
 */
public interface PurchasesResultInterface {
    /** Every purchase Play reports, in-app products and subscriptions. */
    void onBillingSetupFinished(List<Purchase> purchases);

    void onError(String error);
}
