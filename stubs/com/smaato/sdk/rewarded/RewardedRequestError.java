package com.smaato.sdk.rewarded;

/** Stand-in for the Smaato SDK: a failed rewarded interstitial request. */
public class RewardedRequestError {
    private final RewardedError rewardedError;

    public RewardedRequestError(RewardedError rewardedError) {
        this.rewardedError = rewardedError;
    }

    public RewardedError getRewardedError() {
        return rewardedError;
    }
}
