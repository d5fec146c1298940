package com.galderen.sdk.bean;

import java.util.HashMap;

/**
 * Holds a keyed event with json, signin, revenue, currency and a string map that starts empty.
 */
public class ReqTrackEventChargeValidate {
    public String key;
    public String json;
    public String signin;
    public HashMap<String, String > map = new HashMap<>();
    public String revenue;
    public String currency;
}
