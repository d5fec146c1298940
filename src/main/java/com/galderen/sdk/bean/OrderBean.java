package com.galderen.sdk.bean;

/**
 * Plain field holder with no logic; every field starts null, zero or false.
 */
public class OrderBean {
    public String orderId;
    public String packageName;
    public String productId;
    public int purchaseState;
    public String payload;
    public long purchaseTime;
    public String signin;
    public String purchaseToken;
    public boolean acknowledged;
    public String json;
}
