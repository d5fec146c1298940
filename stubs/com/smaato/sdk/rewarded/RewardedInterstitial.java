package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Stand-in for the Smaato SDK: a rewarded interstitial loads for any non-empty ad space id. */
public class RewardedInterstitial {
    /** Answers the listener on the main Looper. */
    public static void loadAd(String adSpaceId, EventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSpaceId)) {
                listener.onAdFailedToLoad(new RewardedRequestError(RewardedError.INVALID_REQUEST));
            } else {
                listener.onAdLoaded(new RewardedInterstitialAd(listener));
            }
        });
    }
}
