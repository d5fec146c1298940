package com.smaato.sdk.rewarded;

/** Stand-in for the Smaato SDK: a failed rewarded interstitial request. */
public class RewardedRequestError {
    private final String publisherId;

    public RewardedRequestError(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherId() {
        return publisherId;
    }
}
