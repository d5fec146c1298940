/*
 * Connects a Smaato interstitial to AdMob's custom-event interstitial interface.
 * requestInterstitialAd stores the context, the AdMob listener and the placement ID, then starts a
 * Smaato load that reports back through the shared eventListener. The listener records the loaded
 * ad and a load flag, and passes load, open, close, click and error events on to the stored AdMob
 * listener. showInterstitial uses the ad and flag left by the listener, so it only shows something
 * after a request has loaded successfully.
 */
package com.galtetec.admobsdk.smaato.adpter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.galtetec.interactivesdk.utils.Utils;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 普通插屏
 */
public class AdmobInterstitialAdapter implements CustomEventInterstitial {

    private static final String ADAPTER_NAME = "AdmobInterstitialAdapter";
    private static final String PLACEMENT_ID = "placementID";
    private static final String TAG = "smaato_log";
    private Context mContext;
    private String mPlacementID="";
    private CustomEventInterstitialListener mAdmobAdListener;
    private InterstitialAd interstitial;
    /**
     * Set true only in onAdLoaded and false only in onAdFailedToLoad; showInterstitial also
     * requires it besides a non-null ad.
     */
    private AtomicBoolean mIsLoadSuccess=new AtomicBoolean(false);
    /**
     * One listener serves every request; each callback checks mAdmobAdListener for null because
     * only requestInterstitialAd assigns it.
     */
    private EventListener eventListener= new EventListener() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            Utils.log("插页：：onAdLoaded");
            Log.e(TAG,"插页：：onAdLoaded");
            mIsLoadSuccess.set(true);
            // Keeps the Smaato ad so showInterstitial can display it later.
            interstitial = interstitialAd;
            if(mAdmobAdListener!=null){
                mAdmobAdListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull InterstitialRequestError interstitialRequestError) {
            Utils.log("插页：：onAdFailedToLoad"+interstitialRequestError.getPublisherId());
            Log.e(TAG,"插页：：onAdFailedToLoad"+interstitialRequestError.getInterstitialError().toString());
            mIsLoadSuccess.set(false);
            if(mAdmobAdListener!=null){
                // The Smaato error is only logged; AdMob always receives the fixed code 17,
                // whatever the cause.
                mAdmobAdListener.onAdFailedToLoad(17);
            }
        }

        // Impressions are not passed on to AdMob.
        @Override
        public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
        }

        @Override
        public void onAdOpened(@NonNull InterstitialAd interstitialAd) {
            if(mAdmobAdListener!=null){
                mAdmobAdListener.onAdOpened();
            }
        }

        @Override
        public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
            if(mAdmobAdListener!=null){
                mAdmobAdListener.onAdClosed();
            }
        }

        @Override
        public void onAdError(@NonNull InterstitialAd interstitialAd,@NonNull  InterstitialError interstitialError) {
            // The callback receives an ad instance, yet AdMob is told of a load failure with the
            // fixed code 18, and the load flag and stored ad are left as they were.
            Log.e(TAG,"插页：：onAdFailedToLoad"+interstitialError.toString());
            if(mAdmobAdListener!=null){
                mAdmobAdListener.onAdFailedToLoad(18);
            }
        }

        // Expiry is not passed on, and the stored ad and load flag stay as they are.
        @Override
        public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
        }

        @Override
        public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
            if(mAdmobAdListener!=null){
                mAdmobAdListener.onAdClicked();
            }
        }
    };
    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener, String serverParameter, MediationAdRequest mediationAdRequest, Bundle bundle) {
        mContext = context;
        mAdmobAdListener = customEventInterstitialListener;
        // The AdMob server parameter is used as the placement ID without any parsing.
        mPlacementID = serverParameter;
        Utils.log("smaato 插页：：："+mPlacementID);
        // The result comes back through eventListener's callbacks, not through a return value.
        Interstitial.loadAd(mPlacementID, eventListener);
    }

    @Override
    public void showInterstitial() {
        // Both checks must pass; after onDestroy the ad is null, so nothing is shown even though
        // the flag may still be true.
        if (interstitial!=null&&mIsLoadSuccess.get()) {
            // Shows on the context given to requestInterstitialAd, cast to Activity.
            interstitial.showAd((Activity) mContext);
        } else {
            // With no loaded ad this is only logged, and the AdMob listener gets no callback.
            Log.e(TAG,"smmaato  no  ad to load ");
        }
    }

    @Override
    public void onDestroy() {
        // Only the ad reference is dropped; the listener and context stay stored.
        if (interstitial != null) {
            interstitial = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
