package com.galtetec.ironsourcsdk;

import com.galtetec.admobsdk.admobUtils.AdCashUtils;
import com.galtetec.interactivesdk.utils.Utils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Records in AdCashUtils whether IronSource has a rewarded video or an interstitial ready.
 */
public class IronSourcCash {
    /**
     * Sets IronSource's listeners; call it before IronSource is initialised, which reports through them.
     */
    public static void Init() {
        IronSource.setRewardedVideoListener(available -> {
            Utils.log("IS 激励广告可用:" + available);
            AdCashUtils.setAdRewardSupplier(available);
        });
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Utils.log("IS 插页广告可用");
                AdCashUtils.setAdInterstitialSupplier(true);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                Utils.log("IS 插页广告加载失败:" + error);
                AdCashUtils.setAdInterstitialSupplier(false);
            }
        });
    }
}
