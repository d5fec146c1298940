package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the Google Mobile Ads SDK: hears what an adapter's rewarded ad does when shown. */
public interface MediationRewardedAdCallback {
    void onAdOpened();

    void onVideoStart();

    void onUserEarnedReward(RewardItem rewardItem);

    void reportAdClicked();

    void onAdClosed();

    void onAdFailedToShow(String error);
}
