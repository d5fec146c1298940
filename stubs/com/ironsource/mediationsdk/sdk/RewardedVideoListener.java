package com.ironsource.mediationsdk.sdk;

/** Stand-in for the IronSource SDK: hears whether a rewarded video is available. */
public interface RewardedVideoListener {
    void onRewardedVideoAvailabilityChanged(boolean available);
}
