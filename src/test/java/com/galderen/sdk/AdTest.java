/*
 * Drives rewarded ads through Unity2Android, and the two Smaato adapters directly, on
 * Robolectric's main Looper. idle runs the load and show callbacks that are due, and advance moves
 * the clock forward to reach timed refreshes. Bridge answers go to answers through HostTest's
 * callback, while adapter listener calls go to heard through recorder's proxies, so each test
 * asserts the exact order of calls. The extra AdmobInit setup is checked by its log lines and by
 * the publisher id Smaato reports.
 */
package com.galderen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.galtetec.admobsdk.smaato.adpter.AdmobInterstitialAdapter;
import com.galtetec.admobsdk.smaato.adpter.AdmobRewardVideoAdapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.smaato.sdk.core.SmaatoSdk;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rewarded ads through Unity2Android, AdmobInit's extra setup, and the two Smaato adapters. */
public class AdTest extends HostTest {
    /**
     * Holds the calls made on recorder proxies, in order, as the method name plus any leading int
     * argument, e.g. "onAdFailedToLoad 17".
     */
    private final List<String> heard = new ArrayList<>();

    /** Loaded ads outlive a test, so each test uses its own ad unit id. */
    private void init(String adId) {
        // The id goes into the AdRewardVideoId field, e.g. "play" gives
        // {"AdmobAppId":"app","AdRewardVideoId":"play"}.
        bridge.init("{\"AdmobAppId\":\"app\",\"AdRewardVideoId\":\"" + adId + "\"}");
    }

    private static void advance(int seconds) {
        // Moves the paused main-Looper clock forward by the given seconds and runs each task due
        // by then; the tests pass 61 to get past a refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A listener that records each call's name, and its int argument if any. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Every interface method call reaches this handler, so one proxy can stand for any
        // listener type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // args is null for calls without arguments; only an Integer first argument is
            // appended, e.g. error code 17 gives "onAdFailedToLoad 17".
            heard.add(method.getName() + (args != null && args[0] instanceof Integer ? " " + args[0] : ""));
            // onSuccess must return the MediationRewardedAdCallback that the adapter reports to
            // next; that callback is a recorder too, so its calls also land in heard.
            return method.getName().equals("onSuccess") ? recorder(MediationRewardedAdCallback.class) : null;
        });
    }

    @Test
    public void initCachesTheRewardedAd() {
        init("init");
        // Before idle nothing has loaded yet, because the load answers on the main Looper.
        assertFalse(bridge.isAdCached("{}"));
        idle();
        assertTrue(bridge.isAdCached("{}"));
    }

    @Test
    public void playAdAnswersShowRewardCloseOrError() {
        init("play");
        idle();
        bridge.playAd("{}", callback);
        idle();
        // The first play used the ad up, so this one answers code 1, with init's id "play" in the
        // message.
        bridge.playAd("{}", callback);
        assertEquals(Arrays.asList("0 {\"result\":\"show\"}", "0 {\"result\":\"reward\"}",
                "0 {\"result\":\"close\"}", "1 no rewarded ad loaded for play"), answers);
    }

    @Test
    public void pauseStopsTheRefreshAndResumeRestartsIt() {
        init("pause");
        idle();
        bridge.playAd("{}", callback); // uses the ad up, so only a refresh caches one again
        // With the refresh paused, 61 seconds pass and no new ad loads.
        bridge.pauseAd();
        advance(61);
        assertFalse(bridge.isAdCached("{}"));
        // Resuming restarts the refresh, so the next 61 seconds bring a cached ad again.
        bridge.resumeAd();
        advance(61);
        assertTrue(bridge.isAdCached("{}"));
    }

    @Test
    public void moreSetupCachesInterstitialsAndStartsSmaatoAndPangle() {
        bridge.init("{\"debug\":true,\"AdmobAppId\":\"app\"}");
        // Each call returns the AdmobInit, so the interstitial ids, Smaato and Pangle are set up
        // in one chain.
        AdmobInit.getInstance().interstitialAdId("inter").isInterstitialAdId("is-inter")
                .smaatoInit(activity.getApplication(), "publisher")
                .TTadInit("pangle", "demo", activity.getApplication());
        idle();
        // These outcomes show only as log lines under the galtetec and TTAdSdk tags; Smaato is
        // checked through its publisher id instead.
        assertTrue(logged("galtetec", "插页广告缓存成功:inter"));
        assertEquals("publisher", SmaatoSdk.getPublisherId());
        assertTrue(logged("TTAdSdk", "appId=pangle"));
    }

    @Test
    public void interstitialAdapterReportsLoadShowAndFailure() {
        AdmobInterstitialAdapter adapter = new AdmobInterstitialAdapter();
        // A non-empty ad space loads, and showing it afterwards opens and then closes the ad.
        adapter.requestInterstitialAd(activity, recorder(CustomEventInterstitialListener.class), "space", null, null);
        idle();
        adapter.showInterstitial();
        idle();
        // An empty space id fails to load, which is reported with code 17.
        new AdmobInterstitialAdapter().requestInterstitialAd(activity, recorder(CustomEventInterstitialListener.class), "", null, null);
        idle();
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdClosed", "onAdFailedToLoad 17"), heard);
    }

    @Test
    public void rewardedAdapterReportsLoadAndShow() {
        AdmobRewardVideoAdapter adapter = new AdmobRewardVideoAdapter();
        Bundle serverParameters = new Bundle();
        serverParameters.putString("parameter", "space");
        // The adapter reads its ad space from the "parameter" server parameter.
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, serverParameters),
                recorder(MediationAdLoadCallback.class));
        idle();
        adapter.showAd(activity);
        idle();
        adapter.showAd(activity); // the ad is used up: a show error, not a load failure
        idle();
        // onSuccess handed back a recording callback, so the show events follow it in heard.
        assertEquals(Arrays.asList("onSuccess", "onAdOpened", "onVideoStart", "onUserEarnedReward", "onAdClosed",
                "onAdFailedToShow"), heard);
        // Checks the reported SDK version: major 21, minor 8, micro 3.
        assertEquals(Arrays.asList(21, 8, 3), Arrays.asList(adapter.getSDKVersionInfo().getMajorVersion(),
                adapter.getSDKVersionInfo().getMinorVersion(), adapter.getSDKVersionInfo().getMicroVersion()));
    }

    @Test
    public void otherAdTypesDoNothing() {
        init("rule");
        idle();
        // Only rewarded ads are handled, so playing an interstitial gets no answer at all.
        bridge.playAd("{\"adType\":\"AdInterstitial\"}", callback);
        idle();
        assertTrue(answers.isEmpty());
        // A banner is never reported as cached.
        assertFalse(bridge.isAdCached("{\"adType\":\"AdBanner\"}"));
        bridge.playAd("{}", callback); // uses the ad up
        // Loading a banner does not reload the used-up rewarded ad; only the load without adType
        // below does.
        bridge.loadAd("{\"adType\":\"AdBanner\"}");
        idle();
        assertFalse(bridge.isAdCached("{}"));
        bridge.loadAd("{}");
        idle();
        assertTrue(bridge.isAdCached("{}"));
    }

    @Test
    public void refreshLoadsAtMostThreeIds() {
        init("cash");
        // Five ids are given, but after idle only c1 to c3 are loaded.
        AdmobInit.getInstance().rewardVideoAdId("c1", "c2", "c3", "c4", "c5");
        idle();
        for (int i = 1; i <= 5; i++) {
            // The assert message names the failing id; i <= 3 holds for c1, c2 and c3 only.
            assertEquals("c" + i, i <= 3, AdmobUtils.queryCashRewardVideoA("c" + i));
        }
    }
}
