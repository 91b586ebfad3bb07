// Stand-in for the Audience Network SDK (not served here): native banner ad, loads answer "no fill" (see NativeAdBase).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Nothing is registered: the stand-in tracks no clicks or impressions. */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
