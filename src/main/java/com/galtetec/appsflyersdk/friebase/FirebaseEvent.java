package com.galtetec.appsflyersdk.friebase;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public class FirebaseEvent {
    private static FirebaseEvent eventUtils;
    /**
     * Created on the first call and reused for every later call.
     */
    public static FirebaseEvent getInstance() {
        if (eventUtils == null) {
            eventUtils = new FirebaseEvent();
        }
        return eventUtils;
    }

    public void firebaseInit(Application application) {
    }

    public void firebaseEvent(String firbaseName, Map<String, Object> map) {
    }

    public void purchase(double amount, Map<String, String> params) {
    }

    public void purchase(String itemId, double amount) {
    }
    private Bundle mapisBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            // Concatenation turns every value into text, so 3 becomes "3" and a null value becomes
            // "null".
            String value = "" + entry.getValue();
            bundle.putString(key, value);
        }
        return bundle;
    }
    private Bundle mapstringisBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = "" + entry.getValue();
            bundle.putString(key, value);
            Log.e("firbase", key + "::" + entry.getValue());
        }
        return bundle;
    }
}
