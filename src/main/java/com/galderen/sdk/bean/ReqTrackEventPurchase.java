package com.galderen.sdk.bean;

/**
 * Holds an order id, revenue, currency and order type, all as plain strings.
 */
public class ReqTrackEventPurchase {
    public String orderId;
    public String revenue;
    public String currency;
    public String orderType;
}
