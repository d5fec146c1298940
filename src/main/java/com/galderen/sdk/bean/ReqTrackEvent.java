package com.galderen.sdk.bean;

import java.util.HashMap;

/**
 * Holds an event key, sdkType and a parameter map that starts empty, never null.
 */
public class ReqTrackEvent {
    public String key;
    public HashMap<String, Object> map = new HashMap<>();
    public String sdkType;
}
