package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Smaato SDK: a loaded rewarded interstitial. */
public class RewardedInterstitialAd {
    private final EventListener listener;
    private boolean shown;

    RewardedInterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Reports started, the reward, then closed, on the main Looper. An ad shows once: showing it
     * again reports an error.
     */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                listener.onAdError(this, RewardedError.INTERNAL_ERROR);
                return;
            }
            shown = true;
            listener.onAdStarted(this);
            listener.onAdReward(this);
            listener.onAdClosed(this);
        });
    }
}
