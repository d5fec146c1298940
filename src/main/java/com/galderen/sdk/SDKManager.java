package com.galderen.sdk;

public class SDKManager {
    static private SDK instance;

    /**
     * Each call replaces the instance with a new SDKGaltetec. getSDK returns null until the
     * first call.
     */
    public static SDK initSDK() {
        instance = new SDKGaltetec();
        return instance;
    }
    static public SDK getSDK() {
        return instance;
    }
}
