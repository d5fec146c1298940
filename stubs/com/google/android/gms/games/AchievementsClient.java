package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Games achievements: records unlocks and increments, and gives the intent of
 * the achievements screen.
 */
public class AchievementsClient {
    private static final List<String> recorded = new ArrayList<>();

    AchievementsClient() {
    }

    public void unlock(String id) {
        recorded.add("unlock " + id);
    }

    public void increment(String id, int numSteps) {
        recorded.add("increment " + id + " " + numSteps);
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }

    /** What was sent so far, oldest first: "unlock ID" and "increment ID STEPS". */
    public static List<String> recorded() {
        return recorded;
    }
}
