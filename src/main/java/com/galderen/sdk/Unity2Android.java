/*
 * Bridges calls from the Unity side to the active SDK: each request arrives as a JSON string, is
 * parsed with fastjson into a request bean, and goes to the SDK object created in init. Replies
 * return through UnityCallback as an integer code and a string, with success payloads serialized
 * back to JSON and failure messages passed on as they are. init must run before the request
 * methods, because they use the sdk field, which is null until then.
 */
package com.galderen.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.galderen.sdk.bean.ReqChargeBean;
import com.galderen.sdk.bean.ReqConsumeBean;
import com.galderen.sdk.bean.ReqPlayAdBean;
import com.galderen.sdk.bean.ReqTrackEvent;
import com.galderen.sdk.bean.ReqTrackEventChargeValidate;
import com.galderen.sdk.bean.ReqTrackEventPurchase;
import com.galderen.sdk.bean.SDKConfigBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Unity2Android {
    /**
     * Cached after the first successful lookup; it stays null while the lookup fails, so the next
     * call tries again.
     */
    private Activity _unityActivity = null;
    private SDK sdk;

    Activity getActivity() {
        if (_unityActivity == null) {
            // 反射获取 UnityPlayer 的当前 Activity
            try {
                Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
                // currentActivity is a static field, so the Class object passed to get is ignored
                // as the receiver.
                _unityActivity = (Activity) cls.getDeclaredField("currentActivity").get(cls);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }

    boolean callUnity(String gameObject, String methodName, String message) {
        try {
            Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
            Method method = cls.getMethod("UnitySendMessage", String.class, String.class, String.class);
            method.invoke(cls, gameObject, methodName, message);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Any reflection failure, including an exception thrown inside UnitySendMessage, turns
            // into false instead of propagating.
            return false;
        }
        return true;
    }

    public boolean showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Also sends a fixed greeting to the FromAndroid method of the Main Camera object; that
        // result is ignored and true is always returned.
        callUnity("Main Camera", "FromAndroid", "hello unity i'm android");
        return true;
    }

    public void init(String config) {
        Log.d("Unity2Android", String.format("init, %s", config));
        SDKConfigBean configBean = JSON.parseObject(config, SDKConfigBean.class);
        // initSDK creates a fresh SDKGaltetec each time, and setActivity must come before init on
        // it, as the library setup reads the activity.
        sdk = SDKManager.initSDK();
        sdk.setActivity(getActivity());
        sdk.init(configBean);
    }

    public void charge(String request, UnityCallback callback) {
        ReqChargeBean bean = JSON.parseObject(request, ReqChargeBean.class);
        sdk.charge(bean, (code, msg, rsp) -> {
            if (code != 0) {
                // A failure forwards the SDK's message unchanged; only success results are
                // serialized, so an OrderBean reaches Unity as its JSON object text.
                callback.invoke(code, msg);
                return;
            }
            callback.invoke(code, JSON.toJSONString(rsp));
        });
    }

    public void subscribe(String request, UnityCallback callback) {
        ReqChargeBean bean = JSON.parseObject(request, ReqChargeBean.class);
        sdk.subscribe(bean, (code, msg, rsp) -> {
            if (code != 0) {
                callback.invoke(code, msg);
                return;
            }
            callback.invoke(code, JSON.toJSONString(rsp));
        });
    }

    public void queryPurchases(String request, UnityCallback callback) {
        ReqChargeBean bean = JSON.parseObject(request, ReqChargeBean.class);
        sdk.queryPurchases(bean, (code, msg, rsp) -> {
            if (code != 0) {
                callback.invoke(code, msg);
                return;
            }
            // On success the list of orders is sent as a JSON array.
            callback.invoke(code, JSON.toJSONString(rsp));
        });
    }

    public void consumePurchase(String request, UnityCallback callback) {
        ReqConsumeBean bean = JSON.parseObject(request, ReqConsumeBean.class);
        sdk.consumePurchase(bean, (code, msg, rsp) -> {
            if (code != 0) {
                callback.invoke(code, msg);
                return;
            }
            callback.invoke(code, JSON.toJSONString(rsp));
        });
    }

    public void loadAd(String request) {
        ReqPlayAdBean bean = JSON.parseObject(request, ReqPlayAdBean.class);
        sdk.loadAd(bean);
    }

    public boolean isAdCached(String request) {
        ReqPlayAdBean bean = JSON.parseObject(request, ReqPlayAdBean.class);
        // Synchronous, unlike the callback methods: the answer is returned directly.
        return sdk.isAdCached(bean);
    }

    public void playAd(String request, UnityCallback callback) {
        ReqPlayAdBean bean = JSON.parseObject(request, ReqPlayAdBean.class);
        sdk.playAd(bean, (code, msg, rsp) -> {
            if (code != 0) {
                callback.invoke(code, msg);
                return;
            }
            callback.invoke(code, JSON.toJSONString(rsp));
        });
    }

    public void pauseAd() {
        sdk.pauseAd();
    }

    public void resumeAd() {
        sdk.resumeAd();
    }

    public void trackEventChargeValidate(String request, UnityCallback callback) {
        ReqTrackEventChargeValidate bean = JSON.parseObject(request, ReqTrackEventChargeValidate.class);
        Log.d("Unity2Android", String.format("trackEventChargeValidate %s", JSON.toJSONString(bean)));
        sdk.trackEventChargeValidate(bean, (code, json) -> {
            Log.d("Unity2Android", String.format("trackEventChargeValidate call back %s %s", code, json));
            // Here the string itself is serialized, so it reaches Unity as a quoted JSON string
            // literal, e.g. abc becomes "abc", on both success and failure.
            callback.invoke(code, JSON.toJSONString(json));
        });
    }

    public void trackEventPurchase(String request) {
        ReqTrackEventPurchase bean = JSON.parseObject(request, ReqTrackEventPurchase.class);
        sdk.trackEventPurchase(bean);
    }

    public void trackEvent(String request) {
        ReqTrackEvent bean = JSON.parseObject(request, ReqTrackEvent.class);
        sdk.trackEvent(bean);
    }

    public void googleLogin(String request, UnityCallback callback) {
        Log.e("Unity2Android","googleLogin");
        sdk.googleLogin(request, (code, json) -> {
            Log.e("googleResult",json);
            // As with charge validation, the login JSON text is wrapped again as a JSON string
            // literal, so the receiver gets it quoted and escaped.
            callback.invoke(code, JSON.toJSONString(json));
        });
    }

    public void facebookLogin(String request, UnityCallback callback) {
        Log.e("Unity2Android","facebookLogin");
        sdk.facebookLogin(request, (code, json) -> {
            Log.e("facebookResult",json);
            callback.invoke(code, JSON.toJSONString(json));
        });
    }

    public void fishLogin() {
        sdk.fishLogin();
    }
}
