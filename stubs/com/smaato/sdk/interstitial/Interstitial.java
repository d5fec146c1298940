package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smaato.sdk.core.SmaatoSdk;

/** Stand-in for the Smaato SDK: an interstitial loads for any non-empty ad space id. */
public class Interstitial {
    /** Answers the listener on the main Looper. */
    public static void loadAd(String adSpaceId, EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) {
                listener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.INVALID_REQUEST,
                        SmaatoSdk.getPublisherId()));
            } else {
                listener.onAdLoaded(new InterstitialAd(listener));
            }
        });
    }
}
