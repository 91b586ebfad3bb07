// Stand-in for the Audience Network SDK (not served here): holds the one switch of this stand-in.
package com.facebook.ads;

/**
 * Test-only switch: {@link #setStubFill(boolean)}. It is off by default, so every Audience Network
 * load (AdView, InterstitialAd, NativeAd, NativeBannerAd) answers onError(ad, AdError "No fill",
 * code 1001) on the main looper. Only a test may turn it on; then loads answer onAdLoaded(ad) with
 * plain stand-in values. App code never calls it.
 */
public final class AudienceNetworkAds {
    private static volatile boolean stubFill = false;

    private AudienceNetworkAds() {
    }

    /** Test-only: true makes later loads succeed, false restores "no fill". */
    public static void setStubFill(boolean fill) {
        stubFill = fill;
    }

    /** Read by the stand-in ad classes; true only after a test called setStubFill(true). */
    public static boolean isStubFill() {
        return stubFill;
    }
}
