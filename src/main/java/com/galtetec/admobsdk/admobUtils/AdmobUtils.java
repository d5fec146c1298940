/*
 * Loads AdMob rewarded and interstitial ads on the current game activity and keeps each loaded ad
 * in a static map keyed by ad unit id. A load callback stores the ad, replacing any ad kept for
 * that id; a failed load only logs and leaves an earlier ad in place. queryCashRewardVideoA
 * reports whether a rewarded ad is kept for an id, and showRewardedVideoAd takes it out of the map
 * before showing it. The ad is therefore used up even if showing fails.
 */
package com.galtetec.admobsdk.admobUtils;

import com.galtetec.admobsdk.callBack.AdRewardedCallBack;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads AdMob ads with GameConfig's activity and keeps the loaded ones by ad unit id; a later load
 * for the same id replaces the kept ad, and a shown ad is used up.
 */
public class AdmobUtils {
    /**
     * Holds only loaded ads: a kept id stays true for queryCashRewardVideoA until
     * showRewardedVideoAd removes it.
     */
    private static final Map<String, RewardedAd> rewardedAds = new HashMap<>();
    private static final Map<String, InterstitialAd> interstitialAds = new HashMap<>();

    public static void loadRewardedVideoAd(String adUnitId) {
        RewardedAd.load(GameConfig.getActivity(), adUnitId, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        Utils.log("admob 激励广告缓存成功:" + adUnitId);
                        rewardedAds.put(adUnitId, ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Utils.log("admob 激励广告缓存失败:" + adUnitId + " " + error.getMessage());
                    }
                });
    }

    public static void loadInterstitialAd(String adUnitId) {
        InterstitialAd.load(GameConfig.getActivity(), adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        Utils.log("admob 插页广告缓存成功:" + adUnitId);
                        interstitialAds.put(adUnitId, ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Utils.log("admob 插页广告缓存失败:" + adUnitId + " " + error.getMessage());
                    }
                });
    }

    /**
     * Whether a rewarded ad is loaded for the id.
     */
    public static boolean queryCashRewardVideoA(String adUnitId) {
        return rewardedAds.containsKey(adUnitId);
    }

    /**
     * Shows and uses up the ad kept for the id; with none kept, answers onAdError at once.
     */
    public static void showRewardedVideoAd(String adUnitId, AdRewardedCallBack callBack) {
        // Removing before showing means a second show call for the same id gets onAdError until
        // another load succeeds.
        RewardedAd ad = rewardedAds.remove(adUnitId);
        if (ad == null) {
            callBack.onAdError("no rewarded ad loaded for " + adUnitId);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callBack.onShow();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callBack.onClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callBack.onShowError(adError.getMessage());
            }
        });
        // The reward comes through the show listener, separate from the full-screen callbacks, and
        // it fires before onClose.
        ad.show(GameConfig.getActivity(), rewardItem -> callBack.onReward());
    }
}
