package com.galtetec.googleplaysdk.callback;

import com.android.billingclient.api.Purchase;

/**
 * Outcome of a Google Play billing flow.
 */
public interface PlayInterface {
    /** The purchase is paid. */
    void succ(Purchase purchase);

    /** The purchase is pending: not paid yet. */
    void succNotVerified(Purchase purchase);

    /** Any other outcome, with Play's response code and debug message. */
    void fail(int responseCode, String error);
}
