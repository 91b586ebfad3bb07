// Stand-in for the AdMob SDK (not served here): global settings; loads answer "no fill".
package com.google.android.gms.ads;

/**
 * Holds the request configuration the app sets, and the one switch of this stand-in.
 *
 * Test-only switch: {@link #setStubFill(boolean)}. It is off by default, so every AdMob load
 * (AdView, AdLoader, InterstitialAd, RewardedAd) fails with "No fill." (code 3) through its
 * failure callback. Only a test may turn it on; then loads succeed with plain stand-in objects.
 * App code never calls it.
 */
public class MobileAds {
    private static volatile boolean stubFill = false;
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * Only stored; nothing here reads it back, while AdMob applies it to later ad requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Test-only: true makes later loads succeed with stand-in ads, false restores "no fill". */
    public static void setStubFill(boolean fill) {
        stubFill = fill;
    }

    /** Read by the stand-in ad classes; true only after a test called setStubFill(true). */
    public static boolean isStubFill() {
        return stubFill;
    }
}
