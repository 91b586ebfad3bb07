// Stand-in for the AdMob SDK (not served here): an empty ad request.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code of a load that found no ad ("No fill."). */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Keeps none of the builder's settings, unlike AdMob's AdRequest.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
