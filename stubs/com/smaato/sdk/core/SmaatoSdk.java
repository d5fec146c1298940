package com.smaato.sdk.core;

import android.app.Application;

/** Stand-in for the Smaato SDK: it holds the publisher id it was started with. */
public class SmaatoSdk {
    private static String publisherId;

    public static void init(Application application, String publisherId) {
        SmaatoSdk.publisherId = publisherId;
    }

    public static String getPublisherId() {
        return publisherId;
    }

    public static String getVersion() {
        return "21.8.3";
    }
}
