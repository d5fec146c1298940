package com.galtetec.appsflyersdk.init;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.galtetec.appsflyersdk.callback.PlayCallback;
import com.galtetec.appsflyersdk.friebase.FirebaseEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer set-up, events and purchases; each is handed on to Firebase Analytics as well.
 */
public class AppsflyerInit {
    private static AppsflyerInit appsflyerInit;

    public static AppsflyerInit getInstance() {
        if (appsflyerInit == null) {
            appsflyerInit = new AppsflyerInit();
        }
        return appsflyerInit;
    }

    /**
     * Initialises and starts AppsFlyer with the dev key, then Firebase Analytics.
     */
    public void init(Application application, String devKey) {
        AppsFlyerLib.getInstance().init(devKey, null, application);
        AppsFlyerLib.getInstance().start(application);
        FirebaseEvent.getInstance().firebaseInit(application);
    }

    public void event(Context context, HashMap<String, Object> values, String name) {
        AppsFlyerLib.getInstance().logEvent(context, name, values);
        FirebaseEvent.getInstance().firebaseEvent(name, values);
    }

    /**
     * Logs AppsFlyer's purchase event; the order id is Firebase's item id.
     */
    public void purchase(Context context, float revenue, String orderType, String orderId, String currency) {
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REVENUE, revenue);
        values.put(AFInAppEventParameterName.CURRENCY, currency);
        values.put(AFInAppEventParameterName.CONTENT_TYPE, orderType);
        values.put(AFInAppEventParameterName.ORDER_ID, orderId);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, values);
        FirebaseEvent.getInstance().purchase(orderId, revenue);
    }

    /**
     * Has AppsFlyer validate and log a Play purchase. A valid one is logged to Firebase with the
     * price (a number in text) and params.
     */
    public void playValidation(Context context, String publicKey, String signature, String purchaseData, String price,
                               String currency, HashMap<String, String> params, PlayCallback callback) {
        AppsFlyerLib.getInstance().registerValidatorListener(context, new AppsFlyerInAppPurchaseValidatorListener() {
            @Override
            public void onValidateInApp() {
                FirebaseEvent.getInstance().purchase(Double.parseDouble(price), params);
                callback.onValidateInApp();
            }

            @Override
            public void onValidateInAppFailure(String error) {
                callback.onValidateInAppFailure(error);
            }
        });
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(context, publicKey, signature, purchaseData, price,
                currency, params);
    }
}
