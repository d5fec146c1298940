package com.galtetec.interactivesdk.utils;

import android.util.Log;

import com.galtetec.interactivesdk.config.GameConfig;

public class Utils {
    private static final String TAG = "galtetec";

    /**
     * Writes the line to the Android log only while GameConfig's debug flag is on.
     */
    public static void log(String message) {
        if (GameConfig.isDebug()) {
            Log.d(TAG, message);
        }
    }
}
