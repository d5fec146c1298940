/*
 * Extends the Unity player activity so that it starts crash reporting on creation, closes itself
 * when its launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, and passes each activity result
 * to the login helpers before the Unity base class handles it.
 */
package com.galderen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galtetec.loginsdk.loginutils.LoginUtils;
import com.galtetec.savedgamessdk.login.SavedGameLogin;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayerActivity;

public class XUnityPlayerActivity extends UnityPlayerActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        Log.i("XUnityPlayerActivity", "--onCreate");
        // The flag is tested with a bitwise AND, so it matches whatever other flags the intent
        // carries; finish runs after super.onCreate, so the base setup has already happened.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.i("XUnityPlayerActivity", "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("main","onActivityResult("+requestCode+","+resultCode+","+data);
        LoginUtils.getInstance().fireBaseonActivityResult(requestCode,resultCode,data);
        SavedGameLogin.getInstance().onLoginResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode,resultCode,data);
    }
}
