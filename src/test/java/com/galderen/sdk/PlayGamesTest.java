/*
 * Calls the Play Games helpers SavedGameLogin, SavedGames, AchievementsUtils and LeaderboardsUtils
 * directly on the launched activity, as a game would. A single Recorder serves every callback type
 * and writes each answer into answers, so tests can check the order of results across sign-in,
 * snapshot writes and loads. Screens are closed with answerScreen, and achievement and leaderboard
 * calls are read back from AchievementsClient.recorded() and LeaderboardsClient.recorded().
 */
package com.galderen.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.galtetec.savedgamessdk.achievements.AchievementsUtils;
import com.galtetec.savedgamessdk.leaderboards.LeaderboardsUtils;
import com.galtetec.savedgamessdk.login.LoginCallBack;
import com.galtetec.savedgamessdk.login.SavedGameLogin;
import com.galtetec.savedgamessdk.saved.LoadSnapshotCallBacks;
import com.galtetec.savedgamessdk.saved.SaveSnapshotCallBacks;
import com.galtetec.savedgamessdk.saved.SavedGames;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/**
 * The Play Games library as a game calls it, on the launched XUnityPlayerActivity.
 */
public class PlayGamesTest extends HostTest {
    /** Records the library's answers in answers. */
    private final Recorder recorder = new Recorder();

    /**
     * The overloads are told apart by argument type: account, result string, or snapshot bytes.
     */
    private class Recorder implements LoginCallBack, SaveSnapshotCallBacks, LoadSnapshotCallBacks {
        public void successful(GoogleSignInAccount account) {
            // A sign-in success is recorded as the account's email.
            answers.add(account.getEmail());
        }

        public void successful(String result) {
            // A write answers with its result text, which is "yes" in these tests.
            answers.add(result);
        }

        public void successful(byte[] data) {
            // Loaded bytes are decoded with the platform charset, matching the getBytes() used for
            // the writes.
            answers.add(new String(data));
        }

        public void onError(String error) {
            // Errors get an "error " prefix so they stand apart from results.
            answers.add("error " + error);
        }
    }

    @Before
    public void setUp() {
        bridge.init("{}");
    }

    @Test
    public void signInFallsBackToTheScreen() {
        // Signing out first makes the silent sign-in fall back to the sign-in screen, whose
        // request code is 291.
        SavedGameLogin.getInstance().signOut();
        SavedGameLogin.getInstance().signInSilently(recorder);
        assertEquals(291, answerScreen(Activity.RESULT_OK,
                new Intent().putExtra("id", "p1").putExtra("email", "pat@example.com")));
        SavedGameLogin.getInstance().signOut();
        SavedGameLogin.getInstance().signInSilently(recorder);
        // Cancelling that screen answers an error instead of an account.
        answerScreen(Activity.RESULT_CANCELED, null);
        assertEquals(List.of("pat@example.com", "error Sign in cancelled"), answers);
    }

    @Test
    public void writtenBytesLoadBack() {
        SavedGameLogin.getInstance().signOut();
        // Written while signed out, so it answers "4: Sign in required" and is never loaded later.
        SavedGames.getInstance().writeSnapshot("level 2".getBytes(), null, "signed out", recorder);
        SavedGameLogin.getInstance().signInSilently(recorder);
        answerScreen(Activity.RESULT_OK, new Intent().putExtra("id", "p1").putExtra("email", "pat@example.com"));
        // Once signed in, each write answers "yes" and the next load returns what it wrote, so the
        // second load sees level 4, not level 3.
        SavedGames.getInstance().writeSnapshot("level 3".getBytes(), null, "first", recorder);
        SavedGames.getInstance().loadSnapshot(recorder);
        SavedGames.getInstance().writeSnapshot("level 4".getBytes(), null, "second", recorder);
        SavedGames.getInstance().loadSnapshot(recorder);
        assertEquals(List.of("error 4: Sign in required", "pat@example.com", "yes", "level 3", "yes", "level 4"), answers);
    }

    @Test
    public void achievementsAreRecordedAndShown() {
        AchievementsUtils.getInstance().unlock("first_win");
        AchievementsUtils.getInstance().increment("ten_wins", 2);
        List<String> sent = AchievementsClient.recorded();
        // Only the last two entries are checked, since the recorded list may hold calls from
        // earlier tests.
        assertEquals(List.of("unlock first_win", "increment ten_wins 2"), sent.subList(sent.size() - 2, sent.size()));
        AchievementsUtils.getInstance().showAchievements();
        // The achievements screen is started with request code 9003.
        assertEquals(9003, answerScreen(Activity.RESULT_OK, null));
    }

    @Test
    public void scoresAreRecordedAndTheLeaderboardShown() {
        LeaderboardsUtils.getInstance().submitScore("high_scores", 1200);
        List<String> sent = LeaderboardsClient.recorded();
        // The last recorded submission carries the board id and the score.
        assertEquals("high_scores 1200", sent.get(sent.size() - 1));
        LeaderboardsUtils.getInstance().showLeaderboard("high_scores");
        // The leaderboard screen is started with request code 9004.
        assertEquals(9004, answerScreen(Activity.RESULT_OK, null));
    }
}
