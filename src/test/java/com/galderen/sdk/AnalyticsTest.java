/*
 * Checks what Unity2Android's analytics calls send, using the log lines written under the
 * AppsFlyer, FirebaseAnalytics and Umeng tags, and the answers to purchase validation. Validation
 * is exercised with a freshly generated RSA pair: the data is signed with SHA1withRSA and the
 * public key is sent Base64-encoded.
 */
package com.galderen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.List;

/** AppsFlyer, Umeng and Firebase Analytics through Unity2Android. */
public class AnalyticsTest extends HostTest {
    /**
     * Supplies only the AppsFlyer and Umeng keys.
     */
    private static final String INIT = "{\"AppflyerAppId\":\"afKey\",\"UmengAppId\":\"umKey\"}";

    @Test
    public void validatesPurchaseAgainstTheKey() throws Exception {
        bridge.init(INIT);
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String data = "{\"orderId\":\"GPA.1\",\"productId\":\"gems\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        // The data is signed as UTF-8 bytes.
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        JSONObject request = new JSONObject();
        request.put("key", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        // The signature goes in the "signin" field, Base64-encoded like the key.
        request.put("signin", Base64.getEncoder().encodeToString(signer.sign()));
        request.put("json", data);
        request.put("revenue", "0.99");
        request.put("map", JSONObject.parseObject("{\"sku\":\"gems\"}"));
        bridge.trackEventChargeValidate(request.toJSONString(), callback);
        // The same signature over changed data should answer "bad signature".
        request.put("json", data.replace("gems", "gold"));
        bridge.trackEventChargeValidate(request.toJSONString(), callback);
        // A key that is not a valid encoded public key should answer "bad key".
        request.put("key", "AAAA");
        bridge.trackEventChargeValidate(request.toJSONString(), callback);
        // Messages come back JSON-quoted, and success answers null.
        assertEquals(List.of("0 null", "1 \"bad signature\"", "1 \"bad key\""), answers);
        // The valid request also logs a Firebase purchase event carrying the map and the revenue
        // as value.
        assertTrue(logged("FirebaseAnalytics", "purchase Bundle[{"));
        assertTrue(logged("FirebaseAnalytics", "sku=gems"));
        assertTrue(logged("FirebaseAnalytics", "value=0.99"));
    }

    @Test
    public void purchaseEventGoesToAppsFlyerAndFirebase() {
        bridge.init(INIT);
        // revenue arrives as a string and is sent as the number 4.5; orderId also becomes
        // Firebase's item_id.
        bridge.trackEventPurchase("{\"orderId\":\"GPA.7\",\"revenue\":\"4.5\",\"currency\":\"EUR\",\"orderType\":\"gems\"}");
        assertTrue(logged("AppsFlyer", "logEvent af_purchase"));
        assertTrue(logged("AppsFlyer", "af_revenue=4.5"));
        assertTrue(logged("AppsFlyer", "af_currency=EUR"));
        assertTrue(logged("AppsFlyer", "af_order_id=GPA.7"));
        assertTrue(logged("FirebaseAnalytics", "item_id=GPA.7"));
    }

    @Test
    public void purchaseWithoutRevenueSendsZero() {
        bridge.init(INIT);
        bridge.trackEventPurchase("{\"orderId\":\"GPA.8\"}");
        // A missing revenue is sent as 0.0 rather than left out.
        assertTrue(logged("AppsFlyer", "af_revenue=0.0"));
    }

    @Test
    public void eventGoesToAppsFlyerAndFirebaseOrToUmeng() {
        bridge.init(INIT);
        bridge.trackEvent("{\"key\":\"level_up\",\"map\":{\"level\":3}}");
        // With sdkType "SDKUmeng" the event goes to Umeng; without sdkType it goes to AppsFlyer
        // and Firebase.
        bridge.trackEvent("{\"key\":\"boss\",\"sdkType\":\"SDKUmeng\",\"map\":{\"hp\":9}}");
        assertTrue(logged("AppsFlyer", "logEvent level_up {level=3}"));
        assertTrue(logged("FirebaseAnalytics", "level_up Bundle[{level=3}]"));
        assertTrue(logged("Umeng", "onEventObject boss {hp=9}"));
        // The Umeng-only event must not also reach AppsFlyer.
        assertFalse(logged("AppsFlyer", "boss"));
    }
}
