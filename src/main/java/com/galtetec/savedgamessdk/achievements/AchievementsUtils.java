/*
 * Wraps the Play Games achievements client behind one lazily created shared instance, so game code
 * can unlock or step achievements and open the achievements screen. Each call builds a fresh
 * client from the activity held by GameConfig and the last signed-in Google account, so a Google
 * sign-in must have happened first.
 */
package com.galtetec.savedgamessdk.achievements;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.galtetec.interactivesdk.config.GameConfig;

public class AchievementsUtils {
    private static AchievementsUtils achievementsUtils;
    /**
     * Request code that tags the achievements screen when it is launched; its result comes back to
     * the host activity under this code.
     */
    private static final int RC_ACHIEVEMENT_UI = 9003;

    public static AchievementsUtils getInstance(){
        if (achievementsUtils==null){
            achievementsUtils=new AchievementsUtils();
        }
        return achievementsUtils;
    }
    //解锁成就
    public void unlock(String achievementId){
        Games.getAchievementsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity())).unlock(achievementId);
    }
    //增量成就
    public void increment(String achievementId,int numSteps){
        // Adds numSteps to an incremental achievement's progress, and the service unlocks it once
        // the required total is reached.
        Games.getAchievementsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity())).increment(achievementId,numSteps);
    }
    //弹出成就界面
    public void showAchievements(){
        Games.getAchievementsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity())).getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        GameConfig.getActivity().startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                    }
                });
    }
}
