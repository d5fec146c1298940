/*
 * Carries a reply to Unity: an integer code, 0 for success, and a message.
 */
package com.galderen.sdk;

public interface UnityCallback {
    void invoke(int code, String msg);
}
