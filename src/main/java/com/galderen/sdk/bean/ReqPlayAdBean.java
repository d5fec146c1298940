package com.galderen.sdk.bean;

/**
 * Plain data holder pairing an ad type with an sdkType string.
 */
public class ReqPlayAdBean {
    public String adType;
    public String sdkType;
}
