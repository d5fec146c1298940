package com.appsflyer;

/** Stand-in for the AppsFlyer SDK's conversion data listener; the project passes none. */
public interface AppsFlyerConversionListener {
}
