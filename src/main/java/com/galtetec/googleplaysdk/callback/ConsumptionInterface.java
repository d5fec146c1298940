/*
 * successful reports a consumed token; onError carries Play's debug message.
 */
package com.galtetec.googleplaysdk.callback;

/**
 * Answer of GooglePlayUtils.consumption.
 */
public interface ConsumptionInterface {
    void successful();

    void onError(String error);
}
