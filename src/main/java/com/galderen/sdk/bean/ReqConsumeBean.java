package com.galderen.sdk.bean;

/**
 * Carries a consume request's token, sign and sdkType as plain strings.
 */
public class ReqConsumeBean {
    public String token;
    public String sign;
    public String sdkType;
}
