package com.galderen.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galderen.XUnityPlayerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches XUnityPlayerActivity and plays Unity's part: calls Unity2Android and records each
 * answer as "code msg".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected XUnityPlayerActivity activity;
    protected Unity2Android bridge;
    protected final List<String> answers = new ArrayList<>();
    protected final UnityCallback callback = (code, msg) -> answers.add(code + " " + msg);

    @Before
    public void launch() {
        ShadowLog.clear();
        activity = Robolectric.buildActivity(XUnityPlayerActivity.class).setup().get();
        bridge = new Unity2Android();
    }

    /** Runs what is due on the main Looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closes the screen that the last call started for result, as Android does: delivers
     * resultCode and the extras to the activity's onActivityResult. Returns the request code.
     */
    protected int answerScreen(int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
        return started.requestCode;
    }

    /** Whether a log line under the tag contains the text. */
    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.tag.equals(tag) && l.msg.contains(text));
    }
}
