/*
 * Checks XUnityPlayerActivity's launch and Unity2Android's init and toast calls by their side
 * effects: UnityPlayer.currentActivity, whether the activity is finishing, and the log lines each
 * library writes under its own tag.
 */
package com.galderen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galderen.XUnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends HostTest {
    @Test
    public void launchMakesUnityCurrentAndBroughtToFrontFinishes() {
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(logged("Bugly", "initCrashReport BUGLY_APP_ID"));
        assertFalse(activity.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XUnityPlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // A second launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes itself at once.
        assertTrue(Robolectric.buildActivity(XUnityPlayerActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void initSetsUpEachSdkWithAnIdAndLeavesOffTheRest() {
        // With no ids, no SDK starts; the empty text matches every galtetec line, so this assert
        // means none was logged at all.
        bridge.init("{}");
        idle();
        assertFalse(logged("galtetec", ""));
        assertFalse(logged("TTAdSdk", "init"));
        assertFalse(logged("AppsFlyer", "start"));
        assertFalse(logged("Umeng", "init"));

        // Each id turns on its own SDK; the IS key is read from "app_key".
        bridge.init("{\"debug\":true,\"AdmobAppId\":\"app\",\"app_key\":\"is\",\"PangleAppId\":\"pangle\","
                + "\"AppflyerAppId\":\"af\",\"UmengAppId\":\"um\",\"UmengChannel\":\"play\"}");
        idle();
        assertTrue(logged("galtetec", "IS 初始化 appKey:is"));
        assertTrue(logged("TTAdSdk", "appId=pangle"));
        assertTrue(logged("AppsFlyer", "init af"));
        assertTrue(logged("AppsFlyer", "start"));
        assertTrue(logged("Umeng", "init um play"));
    }

    @Test
    public void showToastShowsItAndGreetsMainCamera() {
        assertTrue(bridge.showToast("hi"));
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // Besides the toast, a message goes to the Main Camera object's FromAndroid method.
        assertTrue(logged("Unity", "Main Camera.FromAndroid(hello unity i'm android)"));
    }
}
