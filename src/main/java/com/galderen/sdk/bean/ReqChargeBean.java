package com.galderen.sdk.bean;

/**
 * Carries a charge request's product id, payload and sdkType as strings.
 */
public class ReqChargeBean {
    public String productId;
    public String payload;
    public String sdkType;
}
