package com.galtetec.interactivesdk.config;

import android.app.Activity;

/**
 * Settings shared by the Galtetec libraries: the debug flag and the game's current activity.
 */
public class GameConfig {
    private static boolean debug;
    private static Activity activity;

    public static void setDebug(boolean debug) {
        GameConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setActivity(Activity activity) {
        GameConfig.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }
}
