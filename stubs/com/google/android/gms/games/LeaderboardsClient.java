package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Games leaderboards: records submitted scores, and gives the intent of a
 * leaderboard's screen.
 */
public class LeaderboardsClient {
    private static final List<String> recorded = new ArrayList<>();

    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        recorded.add(leaderboardId + " " + score);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }

    /** The scores submitted so far, oldest first, as "LEADERBOARD_ID SCORE". */
    public static List<String> recorded() {
        return recorded;
    }
}
