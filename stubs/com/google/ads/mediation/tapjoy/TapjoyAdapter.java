package com.google.ads.mediation.tapjoy;

import android.os.Bundle;

/** Stand-in for the Tapjoy mediation adapter of the Google Mobile Ads SDK: the network extras builder. */
public class TapjoyAdapter {
    public static class TapjoyExtrasBundleBuilder {
        private boolean debug;

        public TapjoyExtrasBundleBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("debug", debug);
            return bundle;
        }
    }
}
