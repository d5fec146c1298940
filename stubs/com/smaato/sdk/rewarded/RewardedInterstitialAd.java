package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Smaato SDK: a loaded rewarded interstitial. */
public class RewardedInterstitialAd {
    private final EventListener listener;

    RewardedInterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    /** Reports started, the reward, then closed, on the main Looper. */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdStarted(this);
            listener.onAdReward(this);
            listener.onAdClosed(this);
        });
    }
}
