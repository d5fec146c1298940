/*
 * Holds one purchase record as public fields with no behavior; acknowledged starts false and
 * purchaseTime zero.
 */
package com.galtetec.admobsdk.admobInit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.ads.mediation.tapjoy.TapjoyMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.galtetec.admobsdk.admobUtils.AdCashUtils;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.SharedPreferencesUtils;
import com.galtetec.interactivesdk.utils.Utils;
import com.galtetec.ironsourcsdk.IronSourcCash;
import com.galtetec.ironsourcsdk.IronSourcInit;
import com.galtetec.smaatosdk.SmaatoInit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AdmobInit {
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static AdmobInit admobInit;
    private List<String> rewardVideoList;
    private List<String> isRewardVideoList;
    private List<String> interstitialAdList;
    private List<String> isInterstitialAdList;
    /**
     * Caps how many ids from each Admob list one caching pass loads; with five reward ids only the
     * first three are requested.
     */
    private int MAXAD = 3;
    private int MAXPARALLEL = 5;
    private int MINPARALLEL = 2;
    private int parallel = MINPARALLEL;
    private final String TAG = "galtetec_ad_log";
    /**
     * Stays false until the MobileAds init callback runs; while false, onResume skips scheduling
     * the caching timer.
     */
    private boolean isCash = false;
    /**
     * Message code of the repeating cache task; removeMessages uses it to cancel only this timer.
     */
    private final int CASHHANDLE = 274;
    private Activity activity;
    private Map<String, String> idMap;
    /**
     * One minute in milliseconds, the delay before each caching pass.
     */
    private final int MAXTIME = 1000 * 60;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance, so
     * caching passes run on that thread. Each message runs a pass and posts the next one, forming
     * a loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == CASHHANDLE) {
                cashAd(GameConfig.getActivity());
                Utils.log("admob 进入定时任务");
                Log.e(TAG, "admob 进入定时任务");
                // Rescheduling here keeps the loop alive; only removeMessages in onPause or
                // onResume cancels or resets it.
                handler.sendEmptyMessageDelayed(CASHHANDLE, MAXTIME);
            }
        }
    };

    public static AdmobInit getInstance() {
        if (admobInit == null) {
            admobInit = new AdmobInit();
        }
        return admobInit;
    }

    /**
     * Returns at once; the listener fires later, once MobileAds has started its adapters, and all
     * preloading hangs off that callback.
     */
    public AdmobInit admobInit() {
        MobileAds.initialize(GameConfig.getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                //初始化回调
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Utils.log(
                            String.format(
                                    "中介组  name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                    Log.e(TAG, String.format("中介组  name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adColonyLog();
                tapjoyLog();
                // Set before onResume below so that call schedules the timer instead of skipping
                // it.
                isCash = true;
                cashAd(GameConfig.getActivity());
                // Starts the one-minute loop right after the first pass, using GameConfig's
                // activity.
                onResume(GameConfig.getActivity());
                getNum();
            }
        });
        return this;
    }

    /**
     * Starts the Pangle SDK with the given app id and name, single-process, with coppa and GDPR
     * both passed as 0.
     */
    public AdmobInit TTadInit(String id, String name, Application application) {
        Utils.log("admob  穿山甲的用id:" + id);
        Log.e(TAG, "admob  穿山甲的用id:" + id);
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                        .appId(id)
                        .appName(name)
                        .supportMultiProcess(false)
                        .coppa(0)//是否允许sdk展示的广告为定向广告
                        .setGDPR(0)
                        .build());
        return this;
    }

    /**
     * Replaces both IronSource id lists with empty ones, so a second call drops ids added earlier;
     * calling isRewardVideoAdId or isInterstitialAdId before this throws a NullPointerException.
     * IronSourcCash.Init runs before the IronSource SDK starts with the given id.
     */
    public AdmobInit isInit(String id) {
        isRewardVideoList = new ArrayList<>();
        isInterstitialAdList = new ArrayList<>();
        IronSourcCash.Init();
        IronSourcInit.getInstance().ironSourcInit(id);
        return this;
    }

    public AdmobInit smaatoInit(Application context, String mapCode) {
        SmaatoInit.getInstance().init(mapCode, context);
        return this;
    }

    /**
     * Replaces any earlier list, so rewardVideoAdId("a","b") followed by rewardVideoAdId("c")
     * leaves only c; no arguments give an empty list.
     */
    public AdmobInit rewardVideoAdId(String... id) {
        rewardVideoList = new ArrayList<>(id.length);
        Collections.addAll(rewardVideoList, id);
        for (int i = 0; i < rewardVideoList.size(); i++) {
            Utils.log("admob 设置的激励广告id:" + rewardVideoList.get(i));
            Log.e(TAG, "admob 设置的激励广告id:" + rewardVideoList.get(i));
        }
        return this;
    }

    public AdmobInit isRewardVideoAdId(String... id) {
        // Appends instead of replacing, and the loop logs the whole list, so ids from earlier
        // calls are logged again.
        Collections.addAll(isRewardVideoList, id);
        for (int i = 0; i < isRewardVideoList.size(); i++) {
            Utils.log("IS 设置的激励广告id:" + isRewardVideoList.get(i));
            Log.e(TAG, "IS 设置的激励广告id:" + isRewardVideoList.get(i));
        }

        return this;
    }

    /**
     * Like rewardVideoAdId, each call replaces the interstitial list rather than adding to it.
     */
    public AdmobInit interstitialAdId(String... id) {
        interstitialAdList = new ArrayList<>(id.length);
        Collections.addAll(interstitialAdList, id);
        for (int i = 0; i < interstitialAdList.size(); i++) {
            Utils.log("admob 设置的插页广告id:" + interstitialAdList.get(i));
            Log.e(TAG, "admob 设置的插页广告id:" + interstitialAdList.get(i));
        }
        return this;
    }

    public AdmobInit isInterstitialAdId(String... id) {
        Collections.addAll(isInterstitialAdList, id);
        for (int i = 0; i < isInterstitialAdList.size(); i++) {
            Utils.log("IS 设置的插页广告id:" + isInterstitialAdList.get(i));
            Log.e(TAG, "IS 设置的插页广告id:" + isInterstitialAdList.get(i));
        }
        return this;
    }

    public int getParallel() {
        return parallel;
    }

    public AdmobInit setParallel(int parallel) {
        // Only the upper bound is enforced: 8 becomes 5, while 0 or a negative is stored as given;
        // the logs print the argument, so setParallel(9) logs 9.
        this.parallel = parallel <= MAXPARALLEL ? parallel : MAXPARALLEL;
        Utils.log("admob 并行数量" + parallel);
        Log.e(TAG, "admob 并行数量" + parallel);
        return this;
    }

    private void cashAd(Activity act) {
        // Null lists become empty so the loops below do nothing instead of throwing when no ids
        // were set.
        if (interstitialAdList == null) {
            interstitialAdList = new ArrayList<>();
        }
        if (rewardVideoList == null) {
            rewardVideoList = new ArrayList<>();
        }
        // Admob rewarded ads load only when AdCashUtils.isAdRewardSupplier() is false; when it is
        // true this pass loads no rewarded ads.
        if (!AdCashUtils.isAdRewardSupplier()) {
            Utils.log("定时任务执行缓存admob激励广告");
            cashAdmobRewarded();
        }
        // Exactly one interstitial path runs per pass, chosen by
        // AdCashUtils.isAdInterstitialSupplier().
        if (AdCashUtils.isAdInterstitialSupplier()) {
            Utils.log("定时任务执行缓存IS插页广告");
            cashIsInterstitialAd();
        } else {
            Utils.log("定时任务执行缓存Admob插页广告");
            cashAdmobInterstitialAd();
        }
    }

    private void cashAdmobRewarded() {
        // The loop walks the whole list but only indexes below MAXAD load, so at most three ids
        // are requested per pass.
        for (int i = 0; i < rewardVideoList.size(); i++) {
            if (i < MAXAD) {
                AdmobUtils.loadRewardedVideoAd(rewardVideoList.get(i));
            }
        }
    }

    /**
     * Admob插页广告
     */
    private void cashAdmobInterstitialAd() {
        for (int i = 0; i < interstitialAdList.size(); i++) {
            if (i < MAXAD) {
                AdmobUtils.loadInterstitialAd(interstitialAdList.get(i));
            }
        }
    }

    /**
     * IS插页广告
     */
    private void cashIsInterstitialAd() {
        // Loads only the first entry of interstitialAdList through AdmobUtils; an empty or null
        // list loads nothing.
        if (interstitialAdList == null || interstitialAdList.size() == 0) return;
        AdmobUtils.loadInterstitialAd(interstitialAdList.get(0));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity act) {
        activity = act;
    }

    public void onResume(Activity act) {
        // Removing before sending leaves one pending timer even when onResume runs twice; the next
        // pass then comes a full minute later.
        if (isCash) {
            setActivity(act);
            handler.removeMessages(CASHHANDLE);
            handler.sendEmptyMessageDelayed(CASHHANDLE, MAXTIME);
        } else {
            Utils.log("跳过加载");
        }
        IronSourcInit.getInstance().onResume();
    }

    public void onPause(Activity act) {
        // Cancels the pending pass, so no caching runs while paused until the next onResume.
        handler.removeMessages(CASHHANDLE);
        setActivity(act);
        IronSourcInit.getInstance().onPause();
    }

    public boolean isCash() {
        return isCash;
    }

    private void adColonyLog() {
        AdColonyMediationAdapter adapter = new AdColonyMediationAdapter();
        @SuppressLint("RestrictedApi")
        VersionInfo adapterVersion = adapter.getVersionInfo();
        @SuppressLint("RestrictedApi")
        VersionInfo sdkVersion = adapter.getSDKVersionInfo();
        // The micro part is zero-padded to three digits, so major 4, minor 6, micro 2 prints
        // 4.6.002.
        Utils.log(String.format(
                "Adapter version: %d.%d.%03d",
                adapterVersion.getMajorVersion(),
                adapterVersion.getMinorVersion(),
                adapterVersion.getMicroVersion()));
        Utils.log(String.format(
                "SDK version: %d.%d.%d",
                sdkVersion.getMajorVersion(),
                sdkVersion.getMinorVersion(),
                sdkVersion.getMicroVersion()));
    }

    private void tapjoyLog() {
        TapjoyMediationAdapter adapter = new TapjoyMediationAdapter();
        @SuppressLint("RestrictedApi")
        VersionInfo adapterVersion = adapter.getVersionInfo();
        @SuppressLint("RestrictedApi")
        VersionInfo sdkVersion = adapter.getSDKVersionInfo();
        // The micro part is split in two: major 12, minor 9, micro 102 prints as 12.9.1.2.
        Utils.log(String.format(
                "Adapter version: %d.%d.%d.%d",
                adapterVersion.getMajorVersion(),
                adapterVersion.getMinorVersion(),
                adapterVersion.getMicroVersion() / 100,
                adapterVersion.getMicroVersion() % 100));
        Utils.log(String.format(
                "SDK version: %d.%d.%d",
                sdkVersion.getMajorVersion(),
                sdkVersion.getMinorVersion(),
                sdkVersion.getMicroVersion()));
    }

    private void buildTapjoyRequest() {
        Bundle bundle = new TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true).build();
        AdRequest request = new AdRequest.Builder()
                // This passes the bundle to the adapter when creating the request
                .addNetworkExtrasBundle(TapjoyAdapter.class, bundle)
                .build();
    }

    /**
     * These getters return the fields themselves, so callers see later changes and get null before
     * the matching setter or isInit has run.
     */
    public List<String> getRewardVideoList() {
        return rewardVideoList;
    }

    public List<String> getInterstitialAdList() {
        return interstitialAdList;
    }

    public List<String> getIsRewardVideoList() {
        return isRewardVideoList;
    }

    public List<String> getIsInterstitialAdList() {
        return isInterstitialAdList;
    }

    public static String getData() {
        // The pattern uses the default locale and time zone, so the string changes at local
        // midnight and each day gets its own preferences key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * The first call on a new day finds no entry under today's key, so it zeroes the AdCashUtils
     * counter, writes "0" to the five AdLTV keys and stores "0" under today. Later calls that day
     * parse the stored string back into AdCashUtils.
     */
    private static void getNum() {
        String today = getData();
        String value = (String) SharedPreferencesUtils.getParam(GameConfig.getActivity(), today, "nil");
        if (value.equals("nil")) {
            AdCashUtils.setNums(0.0);
            SharedPreferencesUtils.setParam(GameConfig.getActivity(), "AdLTV_OneDay_Top10Percent", "0");
            SharedPreferencesUtils.setParam(GameConfig.getActivity(), "AdLTV_OneDay_Top20Percent", "0");
            SharedPreferencesUtils.setParam(GameConfig.getActivity(), "AdLTV_OneDay_Top30Percent", "0");
            SharedPreferencesUtils.setParam(GameConfig.getActivity(), "AdLTV_OneDay_Top40Percent", "0");
            SharedPreferencesUtils.setParam(GameConfig.getActivity(), "AdLTV_OneDay_Top50Percent", "0");
            SharedPreferencesUtils.setParam(GameConfig.getActivity(), today, "0");
        } else {
            // The stored value must parse as a double, or Double.parseDouble throws
            // NumberFormatException.
            AdCashUtils.setNums(Double.parseDouble(value));
        }
    }
}
