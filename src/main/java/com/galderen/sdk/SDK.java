/*
 * Defines the base SDK facade that the Unity bridge calls. It keeps the config, the current
 * activity and a debug flag, and offers logging helpers tagged with the runtime class name. The
 * purchase, ad, tracking and login methods here do nothing and isAdCached answers false;
 * SDKGaltetec overrides them. Results go back through Callback2 or Callback3 objects whose first
 * argument is an integer code.
 */
package com.galderen.sdk;

import android.app.Activity;
import android.util.Log;

import com.galderen.sdk.bean.OrderBean;
import com.galderen.sdk.bean.ReqChargeBean;
import com.galderen.sdk.bean.ReqConsumeBean;
import com.galderen.sdk.bean.ReqPlayAdBean;
import com.galderen.sdk.bean.ReqTrackEvent;
import com.galderen.sdk.bean.ReqTrackEventChargeValidate;
import com.galderen.sdk.bean.ReqTrackEventPurchase;
import com.galderen.sdk.bean.RspPlayAdBean;
import com.galderen.sdk.bean.SDKConfigBean;
import com.galderen.sdk.callback.Callback2;
import com.galderen.sdk.callback.Callback3;

import java.util.List;

public class SDK {
    /**
     * Only logDebug reads this flag; error and info messages are written regardless of it.
     */
    boolean debug;
    SDKConfigBean config;
    Activity activity;

    /**
     * Stores the reference only; subclasses run their own setup after calling this.
     */
    public void init(SDKConfigBean config) {
        this.config = config;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void invoke(String method, String params) {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void logError(String message) {
        // getClass() gives the runtime class, so a subclass instance logs under the subclass name,
        // such as com.galderen.sdk.SDKGaltetec.
        Log.e(getClass().getName(), message);
    }

    public void logDebug(String message) {
        if (!debug) return;
        Log.d(getClass().getName(), message);
    }

    public void logInfo(String message) {
        Log.i(getClass().getName(), message);
    }

    public void charge(ReqChargeBean bean, Callback3<Integer, String, OrderBean> callback) {
    }

    public void subscribe(ReqChargeBean bean, Callback3<Integer, String, OrderBean> callback) {
    }

    public void queryPurchases(ReqChargeBean bean, Callback3<Integer, String, List<OrderBean>> callback) {
    }

    public void consumePurchase(ReqConsumeBean bean, Callback3<Integer, String, String> callback) {
    }

    public void pauseAd() {
    }

    public void resumeAd() {
    }

    public void loadAd(ReqPlayAdBean bean) {
    }

    public void playAd(ReqPlayAdBean bean, Callback3<Integer, String, RspPlayAdBean> callback) {
    }

    /**
     * Default for a backend without ads: no ad is ever reported as ready.
     */
    public boolean isAdCached(ReqPlayAdBean bean) {
        return false;
    }

    public void trackEventChargeValidate(ReqTrackEventChargeValidate bean, Callback2<Integer, String> callback) {
    }

    public void trackEventPurchase(ReqTrackEventPurchase bean) {
    }

    public void trackEvent(ReqTrackEvent bean) {
    }

    public void googleLogin(String extra, Callback2<Integer, String> callback) {

    }

    public void facebookLogin(String extra, Callback2<Integer, String> callback) {

    }

    public void fishLogin() {

    }
}
