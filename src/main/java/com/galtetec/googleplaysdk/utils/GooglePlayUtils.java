package com.galtetec.googleplaysdk.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.galtetec.googleplaysdk.callback.ConsumptionInterface;
import com.galtetec.googleplaysdk.callback.PlayInterface;
import com.galtetec.googleplaysdk.callback.PurchasesResultInterface;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Google Play billing: buys in-app products and subscriptions, lists owned purchases and
 * consumes them. One BillingClient serves all calls; each call connects it first.
 */
public class GooglePlayUtils {
    public static final String INAPP = BillingClient.SkuType.INAPP;
    public static final String SUBS = BillingClient.SkuType.SUBS;

    private static BillingClient billingClient;
    /** Answers the outcome of the last billing flow. */
    private static PlayInterface playInterface;

    /**
     * Buys productId of the type (INAPP or SUBS); the payload goes to Play as the obfuscated
     * account id and comes back in the purchase.
     */
    public static void googlePlay(Activity activity, String productId, String type, PlayInterface callback, String payload) {
        connect(setup -> {
            if (setup.getResponseCode() != BillingResponseCode.OK) {
                callback.fail(setup.getResponseCode(), setup.getDebugMessage());
                return;
            }
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(productId)).setType(type).build();
            billingClient.querySkuDetailsAsync(params, (result, details) -> {
                if (result.getResponseCode() != BillingResponseCode.OK) {
                    callback.fail(result.getResponseCode(), result.getDebugMessage());
                } else if (details == null || details.isEmpty()) {
                    callback.fail(BillingResponseCode.ITEM_UNAVAILABLE, "no such product: " + productId);
                } else {
                    playInterface = callback;
                    billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                            .setSkuDetails(details.get(0)).setObfuscatedAccountId(payload).build());
                }
            });
        });
    }

    /** Lists every purchase Play reports, in-app products and then subscriptions. */
    public static void queryPurchasesList(PurchasesResultInterface callback) {
        connect(setup -> {
            if (setup.getResponseCode() != BillingResponseCode.OK) {
                callback.onError(setup.getDebugMessage());
                return;
            }
            List<Purchase> purchases = new ArrayList<>();
            for (String type : new String[]{INAPP, SUBS}) {
                Purchase.PurchasesResult result = billingClient.queryPurchases(type);
                if (result.getBillingResult().getResponseCode() != BillingResponseCode.OK) {
                    callback.onError(result.getBillingResult().getDebugMessage());
                    return;
                }
                purchases.addAll(result.getPurchasesList());
            }
            callback.onBillingSetupFinished(purchases);
        });
    }

    /** Consumes the purchase with this token, so that the product can be bought again. */
    public static void consumption(String purchaseToken, ConsumptionInterface callback) {
        connect(setup -> {
            if (setup.getResponseCode() != BillingResponseCode.OK) {
                callback.onError(setup.getDebugMessage());
                return;
            }
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            billingClient.consumeAsync(params, (result, token) -> {
                if (result.getResponseCode() == BillingResponseCode.OK) {
                    callback.successful();
                } else {
                    callback.onError(result.getDebugMessage());
                }
            });
        });
    }

    /** Makes the client on first use (with the game's activity), connects it, then hands over the setup result. */
    private static void connect(Consumer<BillingResult> then) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(GameConfig.getActivity())
                    .setListener(GooglePlayUtils::onPurchasesUpdated).enablePendingPurchases().build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                then.accept(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Utils.log("GooglePlayUtils, billing service disconnected");
            }
        });
    }

    /** Outcome of a billing flow: paid purchases answer succ, pending ones succNotVerified, anything else fail. */
    private static void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Utils.log("GooglePlayUtils, purchases updated, code=" + result.getResponseCode());
        if (playInterface == null) return;
        if (result.getResponseCode() != BillingResponseCode.OK || purchases == null) {
            playInterface.fail(result.getResponseCode(), result.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                playInterface.succ(purchase);
            } else {
                playInterface.succNotVerified(purchase);
            }
        }
    }
}
