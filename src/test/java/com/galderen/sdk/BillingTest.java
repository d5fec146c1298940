/*
 * Drives charge, subscribe, queryPurchases and consumePurchase through Unity2Android, against the
 * BillingClient on the test classpath. That client answers every listener synchronously, so last()
 * can read a call's answer as soon as the bridge call returns. Answers are "code msg": code 0 with
 * the order JSON (or null) on success, code 1 with a message on failure.
 */
package com.galderen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase.PurchaseState;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/**
 * Play billing through Unity2Android, against the billing stand-in. The stand-in's
 * store outlives a test, so each test consumes what it bought.
 */
public class BillingTest extends HostTest {
    @Before
    public void init() {
        bridge.init("{}");
    }

    private String last() {
        // Throws if no answer has come yet, since the list is then empty.
        return answers.get(answers.size() - 1);
    }

    /** Charges (or subscribes to) the product with payload "pay-" + id, the stand-in set to state unless 0. */
    private void buy(boolean subs, String productId, int state) {
        // State 0 leaves the hook unset, so the flow ends with "User canceled".
        if (state != 0) BillingClient.setNextFlowForTest(state);
        String request = "{\"productId\":\"" + productId + "\",\"payload\":\"pay-" + productId + "\"}";
        if (subs) bridge.subscribe(request, callback);
        else bridge.charge(request, callback);
    }

    /** Buys the product paid; checks the order and returns its token. */
    private String buyPaid(boolean subs, String productId) {
        buy(subs, productId, PurchaseState.PURCHASED);
        // The answer text is used as the assert message, so a failure shows what came back.
        assertTrue(last(), last().startsWith("0 "));
        // substring(2) drops the "0 " code prefix, leaving the order JSON.
        JSONObject order = JSON.parseObject(last().substring(2));
        assertEquals(productId, order.getString("productId"));
        assertEquals("pay-" + productId, order.getString("payload"));
        return order.getString("purchaseToken");
    }

    private String consume(String token) {
        bridge.consumePurchase("{\"token\":\"" + token + "\"}", callback);
        return last();
    }

    private String query() {
        bridge.queryPurchases("{}", callback);
        return last();
    }

    @Test
    public void charge() {
        buy(false, "gems", 0);
        assertEquals("1 User canceled", last());
        // buyPaid asserts the purchase; consuming its token answers "0 null" and removes it from
        // the owned purchases.
        assertEquals("0 null", consume(buyPaid(false, "gems")));
    }

    @Test
    public void subscribe() {
        buy(true, "vip", 0);
        assertEquals("1 User canceled", last());
        assertEquals("0 null", consume(buyPaid(true, "vip")));
    }

    @Test
    public void queryPurchases() {
        // Nothing is owned at the start, because earlier tests consumed what they bought.
        assertEquals("0 []", query());
        String coins = buyPaid(false, "coins");
        String club = buyPaid(true, "club");
        // Both kinds come back, one-time purchases before subscriptions: here coins, then club.
        JSONArray list = JSON.parseArray(query().substring(2));
        assertEquals(2, list.size());
        assertEquals(coins, list.getJSONObject(0).getString("purchaseToken"));
        assertEquals("club", list.getJSONObject(1).getString("productId"));
        consume(coins);
        consume(club);
    }

    @Test
    public void consumePurchase() {
        String token = buyPaid(false, "potion");
        assertEquals("0 null", consume(token));
        assertFalse(query().contains(token));
        // A second consume of the same token finds nothing owned.
        assertEquals("1 Item not owned", consume(token));
    }

    @Test
    public void unknownSdkTypeAnswersUnhandle() {
        // Any sdkType other than the default makes all four calls answer "1 unhandle".
        String request = "{\"productId\":\"gems\",\"token\":\"t\",\"sdkType\":\"SDKOther\"}";
        bridge.charge(request, callback);
        bridge.subscribe(request, callback);
        bridge.queryPurchases(request, callback);
        bridge.consumePurchase(request, callback);
        assertEquals(Collections.nCopies(4, "1 unhandle"), answers);
    }

    @Test
    public void pendingPurchaseReachesNoCallback() {
        buy(false, "gems", PurchaseState.PENDING);
        // A pending purchase is not owned, and the bridge answers nothing for it.
        assertEquals(Collections.emptyList(), answers);
    }
}
