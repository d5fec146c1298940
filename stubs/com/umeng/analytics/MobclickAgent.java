package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for Umeng analytics: writes the events it receives to the log. */
public class MobclickAgent {
    public static void onEventObject(Context context, String eventID, Map<String, Object> map) {
        Log.i("Umeng", "onEventObject " + eventID + " " + map);
    }
}
