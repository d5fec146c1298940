/*
 * Wraps FirebaseAnalytics in a single, lazily created instance. firebaseInit must run first,
 * because every logging method uses the analytics object it stores. Generic events turn all map
 * values into string parameters. Both purchase overloads log the standard purchase event, with the
 * amount as a double value.
 */
package com.galtetec.appsflyersdk.friebase;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseEvent {
    private static FirebaseEvent eventUtils;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created on the first call and reused afterwards.
     */
    public static FirebaseEvent getInstance() {
        if (eventUtils == null) {
            eventUtils = new FirebaseEvent();
        }
        return eventUtils;
    }

    public void firebaseInit(Application application) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    public void firebaseEvent(String eventName, Map<String, Object> map) {
        mFirebaseAnalytics.logEvent(eventName, mapToBundle(map));
    }

    public void purchase(double amount, Map<String, String> params) {
        Bundle bundle = stringMapToBundle(params);
        // The amount is put after the map entries are copied, so a map key equal to the VALUE name
        // is replaced by the double.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amount);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    public void purchase(String itemId, double amount) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amount);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }
    private Bundle mapToBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            // String concatenation turns every value into text, for example 5 into "5" and null
            // into "null", so all parameters are sent as strings.
            String value = "" + entry.getValue();
            bundle.putString(key, value);
        }
        return bundle;
    }
    private Bundle stringMapToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = "" + entry.getValue();
            bundle.putString(key, value);
            // Each entry is logged with its raw value as it is copied.
            Log.e("firbase", key + "::" + entry.getValue());
        }
        return bundle;
    }
}
