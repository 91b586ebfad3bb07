// Stand-in for the Audience Network SDK (not served here): plain, empty AdChoices view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * nativeAd and nativeAdLayout are ignored here, while the real AdOptionsView uses them to show
     * that ad's AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
