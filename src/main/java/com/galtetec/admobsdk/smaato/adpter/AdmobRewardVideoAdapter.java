/*
 * Connects a Smaato rewarded interstitial to AdMob's mediation Adapter API, and the class also
 * acts as the MediationRewardedAd returned to AdMob. loadRewardedAd checks for an Activity, reads
 * the placement ID from the server parameters, stores the load callback and starts a Smaato load.
 * When the load succeeds, the listener hands this object to the load callback. The show-time
 * callback that comes back is then used for open, video start, click, reward, close and
 * show-failure events. showAd plays only after a successful load. initialize reports success at
 * once, and version info is derived from the Smaato SDK version string.
 */
package com.galtetec.admobsdk.smaato.adpter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.galtetec.interactivesdk.utils.Utils;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobRewardVideoAdapter extends Adapter implements MediationRewardedAd {
    private static final String ADAPTER_NAME = "AdmobRewardVideoAdapter";
    private static final String PLACEMENT_ID = "placementID";

    /**
     * Set in loadRewardedAd and used only to report the load result.
     */
    private MediationAdLoadCallback<MediationRewardedAd,MediationRewardedAdCallback> mAdmobAdLoadCallback;
    /**
     * Null until onSuccess returns it; any show-time events that arrive earlier are dropped
     * without notice.
     */
    private MediationRewardedAdCallback mAdmobRewardedAdCallback;
    private AtomicBoolean isLoadSuccess=new AtomicBoolean(false);
    private RewardedInterstitialAd rewardedAd;
    private EventListener eventListener= new EventListener() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
            isLoadSuccess.set(true);
            Utils.log("amaato  激励缓存成功");
            rewardedAd = ad;
            if (mAdmobAdLoadCallback != null) {
                // onSuccess returns the callback that all later show-time events go through.
                mAdmobRewardedAdCallback = mAdmobAdLoadCallback.onSuccess(AdmobRewardVideoAdapter.this);
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull RewardedRequestError rewardedRequestError) {
            isLoadSuccess.set(false);
            Utils.log("loadRewardVideoAd.........errormsg =" + rewardedRequestError.getRewardedError().toString());
            if (mAdmobAdLoadCallback != null) {
                // AdMob gets the Smaato error's string form as the failure message.
                mAdmobAdLoadCallback.onFailure(rewardedRequestError.getRewardedError().toString());
            }
        }

        @Override
        public void onAdError(@NonNull RewardedInterstitialAd ad,@NonNull RewardedError rewardedError) {
            // A show-time error clears the load flag, so a later showAd does nothing until another
            // load succeeds.
            isLoadSuccess.set(false);
            Utils.log("loadRewardVideoAd.........errormsg =" + rewardedError.toString());
            if (mAdmobRewardedAdCallback != null) {
                mAdmobRewardedAdCallback.onAdFailedToShow(rewardedError.toString());
            }
        }

        @Override
        public void onAdClosed(@NonNull RewardedInterstitialAd ad) {

            if (mAdmobRewardedAdCallback != null) {
                mAdmobRewardedAdCallback.onAdClosed();
            }
        }

        @Override
        public void onAdTTLExpired(@NonNull RewardedInterstitialAd ad) {

        }

        @Override
        public void onAdClicked(@NonNull RewardedInterstitialAd ad) {
            if (mAdmobRewardedAdCallback != null) {
                mAdmobRewardedAdCallback.reportAdClicked();
            }
        }

        @Override
        public void onAdStarted(@NonNull RewardedInterstitialAd ad) {
            // A Smaato start is reported to AdMob as both an open and a video start, in that
            // order.
            if (mAdmobRewardedAdCallback != null) {
                mAdmobRewardedAdCallback.onAdOpened();
                mAdmobRewardedAdCallback.onVideoStart();
            }
        }

        @Override
        public void onAdReward(@NonNull RewardedInterstitialAd ad) {
            // Every reward is reported with the fixed type "REWARD" and amount 1, whatever the ad
            // carries.
            RewardItem rewardItem = new RewardItem() {
                @Override
                public String getType() {
                    return "REWARD";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            };
            if (mAdmobRewardedAdCallback != null) {
                mAdmobRewardedAdCallback.onUserEarnedReward(rewardItem);
            }
        }
    };


    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // No SDK setup happens here; success is reported right away.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public VersionInfo getVersionInfo() {
        // The adapter reports the Smaato SDK's version as its own.
        return getSDKVersionInfo();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        String sdkVersion = SmaatoSdk.getVersion();
        String[] versions = sdkVersion.split("\\.");
        int major = Integer.parseInt(versions[0]);
        int minor = Integer.parseInt(versions[1]);
        int micro = versions.length > 3 ? Integer.parseInt(versions[2]) * 100 + Integer.parseInt(versions[3])
                : Integer.parseInt(versions[2]);
        return new VersionInfo(major, minor, micro);
    }


    @Override
    public void showAd(Context context) {
        Utils.log( "进入播放广告");
        // The context is only checked here; it is not passed to the Smaato showAd call.
        if (!(context instanceof Activity)) {
            Utils.log( "smaato SDK requires an Activity context to initialize");
            return;
        }
        Utils.log( "进入播放广告");
        // If no ad has loaded, nothing is shown and AdMob gets no callback.
        if (rewardedAd!=null&&isLoadSuccess.get()){
            rewardedAd.showAd();
            Utils.log( "播放广告");

        }

    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        Context context = mediationRewardedAdConfiguration.getContext();
        // The load is failed through the callback before any parameters are read when the context
        // is not an Activity.
        if (!(context instanceof Activity)) {
            Utils.log("Pangle SDK requires an Activity context to load ads.");
            mediationAdLoadCallback.onFailure("Pangle SDK requires an Activity context to load ads.");
            return;
        }
        Bundle serverParams = mediationRewardedAdConfiguration.getServerParameters();
        // The placement ID comes from the server parameter key "parameter".
        String sid = serverParams.getString("parameter");
        Utils.log("placementID:::=="+sid);
        // The callback is stored before loadAd so that onAdLoaded or onAdFailedToLoad can reach
        // it.
        mAdmobAdLoadCallback=mediationAdLoadCallback;
        RewardedInterstitial.loadAd(sid, eventListener);

    }
}
