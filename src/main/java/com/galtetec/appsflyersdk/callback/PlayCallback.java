package com.galtetec.appsflyersdk.callback;

/**
 * Answer of a Play purchase validation: passed, or failed with the reason.
 */
public interface PlayCallback {
    void onValidateInApp();

    void onValidateInAppFailure(String error);
}
