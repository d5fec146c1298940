/*
 * Keeps a single SmaatoInit, made on the first getInstance call, whose init logs the publisher id
 * and then passes it with the application to SmaatoSdk.init.
 */
package com.galtetec.smaatosdk;

import android.app.Application;

import com.galtetec.interactivesdk.utils.Utils;
import com.smaato.sdk.core.SmaatoSdk;

/**
 * Starts the Smaato SDK, whose ads the AdMob mediation adapters load.
 */
public class SmaatoInit {
    private static SmaatoInit smaatoInit;

    public static SmaatoInit getInstance() {
        if (smaatoInit == null) {
            smaatoInit = new SmaatoInit();
        }
        return smaatoInit;
    }

    public void init(String publisherId, Application application) {
        Utils.log("smaato 初始化 publisherId:" + publisherId);
        // The argument order is reversed here: application first, then publisher id.
        SmaatoSdk.init(application, publisherId);
    }
}
