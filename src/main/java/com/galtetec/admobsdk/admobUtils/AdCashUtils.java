package com.galtetec.admobsdk.admobUtils;

/**
 * What the ad refresh needs to know: whether IronSource already has a rewarded or an interstitial
 * ad ready (as IronSourcCash's listeners last heard), and the day's ad revenue total.
 */
public class AdCashUtils {
    private static boolean adRewardSupplier;
    private static boolean adInterstitialSupplier;
    private static double nums;

    public static boolean isAdRewardSupplier() {
        return adRewardSupplier;
    }

    public static void setAdRewardSupplier(boolean supplier) {
        adRewardSupplier = supplier;
    }

    public static boolean isAdInterstitialSupplier() {
        return adInterstitialSupplier;
    }

    public static void setAdInterstitialSupplier(boolean supplier) {
        adInterstitialSupplier = supplier;
    }

    public static void setNums(double nums) {
        AdCashUtils.nums = nums;
    }
}
