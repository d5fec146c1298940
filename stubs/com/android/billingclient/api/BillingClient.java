package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Play Billing Library's client: no store behind it, every listener is
 * answered synchronously. A billing flow ends unpaid (USER_CANCELED) and records nothing, unless a
 * test called {@link #setNextFlowForTest}. A paid purchase is owned until its token is consumed.
 */
public class BillingClient {
    /** Owned purchases (paid, not consumed yet) and their product type, kept for all clients. */
    private static final Map<Purchase, String> owned = new LinkedHashMap<>();
    private static int nextState;
    private static int orders;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Test hook, not part of Play Billing: the next billing flow ends with a purchase in this
     * state (Purchase.PurchaseState.PURCHASED or PENDING) instead of USER_CANCELED. Only a
     * paid purchase is owned afterwards.
     */
    public static void setNextFlowForTest(int purchaseState) {
        nextState = purchaseState;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Every product asked for exists, with the type asked for. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku, params.type));
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int state = nextState;
        nextState = 0;
        if (state == 0) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
        } else {
            int n = ++orders;
            Purchase purchase;
            try {
                purchase = new Purchase(new JSONObject()
                        .put("orderId", "GPA.0000-" + n)
                        .put("packageName", activity.getPackageName())
                        .put("productId", params.skuDetails.sku)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", state)
                        .put("purchaseToken", "token-" + n)
                        .put("obfuscatedAccountId", params.accountId)
                        .put("acknowledged", false).toString(), "signature-" + n);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (state == Purchase.PurchaseState.PURCHASED) owned.put(purchase, params.skuDetails.type);
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** The owned purchases of the type. */
    public Purchase.PurchasesResult queryPurchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        owned.forEach((purchase, t) -> {
            if (t.equals(type)) purchases.add(purchase);
        });
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean removed = owned.keySet().removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        listener.onConsumeResponse(removed ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }
}
