package com.galtetec.admobsdk.callBack;

/**
 * Hears one play of a rewarded ad: onShow, onReward and onClose in turn, or one of the errors.
 */
public interface AdRewardedCallBack {
    /** No ad was loaded for the ad unit id. */
    void onAdError(String error);

    void onClose();

    void onShow();

    void onReward();

    void onShowError(String error);
}
