// Stand-in for the AdMob SDK (not served here): base of the full-screen load callbacks, no-op methods.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
