package com.galderen.sdk.bean;

/**
 * Holds a single result string as a public field.
 */
public class RspPlayAdBean {
    public String result;
}
