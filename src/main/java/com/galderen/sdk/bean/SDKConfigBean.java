package com.galderen.sdk.bean;

/**
 * Configuration holder of app ids and ad unit ids as public fields; debug starts false and
 * AdCacheNum defaults to 2, the rest to null.
 */
public class SDKConfigBean {
    public boolean debug = false;
    public String FacebookAppId;
    public String UmengAppId;
    public String UmengChannel;
    public String AppflyerAppId;
    public String app_key;
    public String AdInterstitialId;
    public String AdRewardVideoId;
    public String AdmobAppId;
    public String PangleAppId;
    public String PangleAppName;
    public int AdCacheNum = 2;
    public String placementname;
}
