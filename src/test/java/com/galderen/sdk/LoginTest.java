/*
 * Runs Google and Facebook login through Unity2Android, closing each login screen with
 * answerScreen as Android would, and reads the one answer each produces. A success answers code 0
 * with the Firebase user's JSON, whose uid must match FirebaseAuth's current user. A cancelled
 * screen answers code 1 with an error JSON.
 */
package com.galderen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;

/**
 * Google and Facebook login through Firebase, and sign-out, as Unity drives them.
 */
public class LoginTest extends HostTest {
    /**
     * The extras the Google screen returns as the signed-in account.
     */
    private static final Intent GOOGLE_ACCOUNT = new Intent().putExtra("id", "g1")
            .putExtra("email", "ann@example.com").putExtra("displayName", "Ann").putExtra("idToken", "g-token");
    /**
     * The extra the Facebook screen returns as the access token.
     */
    private static final Intent FACEBOOK_TOKEN = new Intent().putExtra("access_token", "fb-token");

    @Before
    public void setUp() {
        bridge.init("{}");
    }

    /** The JSON inside answer i, which Unity2Android quotes once more, after checking its code. */
    private JSONObject answered(int i, int code) {
        // Checks the code and its space, e.g. "0 "; this relies on the codes being single digits.
        assertEquals(code + " ", answers.get(i).substring(0, 2));
        // The rest is a JSON string literal: the first parse yields the inner text, and the second
        // turns that text into the object.
        return JSON.parseObject((String) JSON.parse(answers.get(i).substring(2)));
    }

    private String currentUid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Test
    public void googleLoginAnswersTheFirebaseUser() {
        bridge.googleLogin("{}", callback);
        answerScreen(Activity.RESULT_OK, GOOGLE_ACCOUNT);
        assertEquals(1, answers.size());
        // The answered uid must equal the user Firebase signed in with the Google token.
        assertEquals(currentUid(), answered(0, 0).getString("uid"));
    }

    @Test
    public void facebookLoginAnswersTheFirebaseUser() {
        bridge.facebookLogin("{}", callback);
        // The Facebook screen is started with request code 0xface.
        assertEquals(0xface, answerScreen(Activity.RESULT_OK, FACEBOOK_TOKEN));
        assertEquals(1, answers.size());
        assertEquals(currentUid(), answered(0, 0).getString("uid"));
    }

    @Test
    public void fishLoginSignsTheFirebaseUserOut() {
        bridge.facebookLogin("{}", callback);
        answerScreen(Activity.RESULT_OK, FACEBOOK_TOKEN);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // fishLogin signs out of Firebase, leaving no current user.
        bridge.fishLogin();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void cancelledScreensAnswerTheErrorJson() {
        bridge.googleLogin("{}", callback);
        answerScreen(Activity.RESULT_CANCELED, null);
        bridge.facebookLogin("{}", callback);
        answerScreen(Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        // Google reports its cancel with a code before the text; Facebook reports it as text
        // alone.
        assertEquals("12501: Sign in cancelled", answered(0, 1).getString("message"));
        assertEquals("facebook login cancel", answered(1, 1).getString("message"));
    }
}
