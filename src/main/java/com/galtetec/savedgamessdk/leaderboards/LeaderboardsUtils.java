/*
 * Wraps the Play Games leaderboards client behind one lazily created shared instance for
 * submitting scores and opening a leaderboard screen. Each call builds a client from GameConfig's
 * activity and the last signed-in account, so sign-in comes first.
 */
package com.galtetec.savedgamessdk.leaderboards;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.galtetec.interactivesdk.config.GameConfig;

public class LeaderboardsUtils {
    private static LeaderboardsUtils leaderboardsUtils;
    private static final int RC_LEADERBOARD_UI = 9004;

    public static LeaderboardsUtils getInstance(){
        if (leaderboardsUtils==null){
            leaderboardsUtils=new LeaderboardsUtils();
        }
        return leaderboardsUtils;
    }

    //提交排行榜分数
    public void submitScore(String leaderboardId,int score){
        Games.getLeaderboardsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity())).submitScore(leaderboardId, score);
    }

    //弹出排行榜
    public void showLeaderboard(String leaderboardId){
        // The screen for leaderboardId is launched under RC_LEADERBOARD_UI only after the intent
        // task succeeds; no failure listener is attached.
        Games.getLeaderboardsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity()))
                .getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        GameConfig.getActivity().startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }
}
