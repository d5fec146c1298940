/*
 * Holds the string keys that requests use to pick a backend in sdkType and an ad format in adType;
 * request fields are compared to these with equals.
 */
package com.galderen.sdk;

public class SDKConstant {
    final public static String SDKAppsflyer = "SDKAppflyer";
    final public static String SDKUmeng = "SDKUmeng";
    final public static String SDKGooglePlay = "SDKGooglePlay";

    final public static String AdInterstitial = "AdInterstitial";    // 插页广告
    final public static String AdFullVideo = "AdFullVideo";    // 全屏视频
    final public static String AdBanner = "AdBanner"; // BANNER 广告
    final public static String AdRewardVideo = "AdRewardVideo"; // 激励视频广告
}
