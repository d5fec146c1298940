package com.appsflyer;

/** Stand-in for the AppsFlyer SDK's event parameter names. */
public class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
    public static final String CURRENCY = "af_currency";
    public static final String CONTENT_TYPE = "af_content_type";
    public static final String ORDER_ID = "af_order_id";
}
