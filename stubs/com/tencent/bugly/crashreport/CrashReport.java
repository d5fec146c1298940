package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/** Stand-in for Tencent Bugly crash reporting: writes the set-up it receives to the log. */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "initCrashReport " + appId + " debug=" + isDebug);
    }
}
