/*
 * Wraps Umeng in a single UmInit, made on the first getInstance call. init configures Umeng from
 * an app key and channel, and event then sends named events with their values through
 * MobclickAgent.
 */
package com.galtetec.umengsdk.init;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 * Umeng set-up and events.
 */
public class UmInit {
    private static UmInit umInit;

    public static UmInit getInstance() {
        if (umInit == null) {
            umInit = new UmInit();
        }
        return umInit;
    }

    public void init(Application application, String appKey, String channel) {
        // Configured as a phone device, with the fifth argument passed as null.
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public void event(Context context, HashMap<String, Object> values, String name) {
        // The event name goes before the values, the reverse of this method's parameter order.
        MobclickAgent.onEventObject(context, name, values);
    }
}
