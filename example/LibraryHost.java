/*
 * Drives the library calls that go past Unity2Android, in order: extra AdMob setup, the two Smaato
 * mediation adapters, then Play Games sign-in, saved games, achievements and leaderboards.
 * Listeners are printing proxies or anonymous classes, so each answer shows up as a "<-" line
 * after the "->" line that caused it. Main-looper time is advanced by hand, because delayed work
 * in Robolectric only runs when the test idles the looper. The sign-in screen is answered with a
 * faked result before the saved-game and Play Games calls that follow it.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.galderen.XUnityPlayerActivity;
import com.galderen.sdk.Unity2Android;
import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.smaato.adpter.AdmobInterstitialAdapter;
import com.galtetec.admobsdk.smaato.adpter.AdmobRewardVideoAdapter;
import com.galtetec.savedgamessdk.achievements.AchievementsUtils;
import com.galtetec.savedgamessdk.leaderboards.LeaderboardsUtils;
import com.galtetec.savedgamessdk.login.LoginCallBack;
import com.galtetec.savedgamessdk.login.SavedGameLogin;
import com.galtetec.savedgamessdk.saved.LoadSnapshotCallBacks;
import com.galtetec.savedgamessdk.saved.SaveSnapshotCallBacks;
import com.galtetec.savedgamessdk.saved.SavedGames;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/**
 * Plays a game's part for the library calls that Unity2Android does not reach: AdMob's extra
 * setup, AdMob mediation calling the Smaato adapters, and Play Games.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryHost {
    /**
     * Set at the start of play and read by printScreen, so printScreen only works after that
     * point.
     */
    private XUnityPlayerActivity activity;

    /** A listener that prints each call it hears. */
    @SuppressWarnings("unchecked")
    private static <T> T printer(Class<T> type, Class<?> onSuccess) {
        // Every method call on the proxy prints its name and arguments; the proxy's answer is a
        // new printer for onSuccess's type, and for void methods Java drops that answer. For
        // example, MediationAdLoadCallback.onSuccess must return a MediationRewardedAdCallback, so
        // the show events that follow print too.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println("<- " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            return onSuccess == null ? null : printer(onSuccess, null);
        });
    }

    private void idle(int seconds) {
        // Moves the main looper's clock forward and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void printScreen() {
        // Takes the oldest activity started for result that has not been taken yet, so each call
        // moves on to the next screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("<- screen " + started.requestCode + " " + started.intent);
    }

    @Test
    public void play() {
        // Android Log output goes to standard output, mixed in with the test's own lines.
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(XUnityPlayerActivity.class).setup().get();
        new Unity2Android().init("{\"debug\":true,\"AdmobAppId\":\"ca-app-pub-demo\",\"app_key\":\"is-key\"}");

        System.out.println("-> more ad setup");
        AdmobInit.getInstance().interstitialAdId("inter-1", "inter-2").isInterstitialAdId("is-inter")
                .smaatoInit(activity.getApplication(), "smaato-publisher")
                .TTadInit("pangle-1", "demo", activity.getApplication()).setParallel(3);
        // Moves the clock 61 seconds ahead so that delayed setup work posted by the chain above
        // can run before the adapters are used.
        idle(61);

        System.out.println("-> Smaato interstitial through AdMob mediation");
        AdmobInterstitialAdapter interstitial = new AdmobInterstitialAdapter();
        interstitial.requestInterstitialAd(activity, printer(CustomEventInterstitialListener.class, null),
                "smaato-space", null, null);
        // The load answers through the looper, so the ad must have idled in before
        // showInterstitial.
        idle(1);
        interstitial.showInterstitial();
        idle(1);

        System.out.println("-> Smaato rewarded through AdMob mediation");
        AdmobRewardVideoAdapter rewarded = new AdmobRewardVideoAdapter();
        rewarded.initialize(activity, printer(com.google.android.gms.ads.mediation.InitializationCompleteCallback.class, null), null);
        System.out.println("<- version " + rewarded.getVersionInfo().getMajorVersion() + "." + rewarded.getVersionInfo().getMinorVersion() + "." + rewarded.getVersionInfo().getMicroVersion());
        // The space id goes under "parameter", the key AdMob uses for a custom event's server
        // parameter.
        Bundle serverParameters = new Bundle();
        serverParameters.putString("parameter", "smaato-reward-space");
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(activity, serverParameters),
                printer(MediationAdLoadCallback.class, com.google.android.gms.ads.mediation.MediationRewardedAdCallback.class));
        idle(1);
        rewarded.showAd(activity);
        idle(1);

        System.out.println("-> Play Games sign-in");
        SavedGameLogin.getInstance().signInSilently(new LoginCallBack() {
            @Override
            public void successful(GoogleSignInAccount result) {
                System.out.println("<- signed in " + result.getEmail());
            }

            @Override
            public void onError(String error) {
                System.out.println("<- sign-in error " + error);
            }
        });
        // Sign-in is expected to have started a screen for result, so the faked account can be
        // handed back next.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("<- screen " + screen.requestCode);
        // receiveResult finds the request code that started this intent and calls the activity's
        // onActivityResult with it, the result code and these extras.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent()
                .putExtra("id", "g-1").putExtra("email", "player@example.com")
                .putExtra("displayName", "Player").putExtra("idToken", "google-token"));

        System.out.println("-> saved game");
        SavedGames.getInstance().writeSnapshot("level=7".getBytes(StandardCharsets.UTF_8), null, "level 7",
                new SaveSnapshotCallBacks() {
                    @Override
                    public void successful(String result) {
                        System.out.println("<- saved " + result);
                    }

                    @Override
                    public void onError(String error) {
                        System.out.println("<- save error " + error);
                    }
                });
        SavedGames.getInstance().loadSnapshot(new LoadSnapshotCallBacks() {
            @Override
            public void successful(byte[] data) {
                System.out.println("<- loaded " + new String(data, StandardCharsets.UTF_8));
            }

            @Override
            public void onError(String error) {
                System.out.println("<- load error " + error);
            }
        });

        System.out.println("-> achievements and leaderboards");
        AchievementsUtils.getInstance().unlock("first-win");
        AchievementsUtils.getInstance().increment("ten-wins", 1);
        AchievementsUtils.getInstance().showAchievements();
        // Each show call should have started one screen, which printScreen takes and prints.
        printScreen();
        LeaderboardsUtils.getInstance().submitScore("high-scores", 1200);
        LeaderboardsUtils.getInstance().showLeaderboard("high-scores");
        printScreen();
        SavedGameLogin.getInstance().signOut();
        System.out.println("-> signed out");
    }
}
