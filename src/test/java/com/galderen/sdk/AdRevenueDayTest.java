/*
 * Checks how AdMob's initialisation treats the stored ad revenue in the galtetec_data preferences.
 * When the key named by AdmobInit.getData() is absent, that key and the LTV key both end at "0".
 * When the key holds a total, both keys are kept as they were.
 */
package com.galderen.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtetec.admobsdk.admobInit.AdmobInit;

import org.junit.Test;

/** AdmobInit.getNum, run when AdMob finishes initialising. */
public class AdRevenueDayTest extends HostTest {
    private static final String LTV = "AdLTV_OneDay_Top30Percent";

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("galtetec_data", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunOfTheDayResetsTheKeys() {
        // clear() drops the revenue key, so init finds no stored total and should reset both keys.
        preferences().edit().clear().putString(LTV, "7").commit();
        bridge.init("{\"AdmobAppId\":\"app\"}");
        // Runs the posted initialisation work, so its preference writes land before the asserts
        // read them.
        idle();
        assertEquals("0", preferences().getString(AdmobInit.getData(), null));
        assertEquals("0", preferences().getString(LTV, null));
    }

    @Test
    public void laterRunTheSameDayKeepsTheStoredTotal() {
        // The revenue key is present this time, which should mark a later run on the same day.
        preferences().edit().clear().putString(AdmobInit.getData(), "2.5").putString(LTV, "7").commit();
        bridge.init("{\"AdmobAppId\":\"app\"}");
        idle();
        assertEquals("2.5", preferences().getString(AdmobInit.getData(), null));
        assertEquals("7", preferences().getString(LTV, null));
    }
}
