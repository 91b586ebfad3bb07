/*
 * Turns a slot type into either a hidden container or an adaptive AdMob banner loaded with
 * AdConfig's request.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdConfig;

/** A banner slot: type "0" keeps it hidden; any other type loads an AdMob banner into it. */
public class BannerAdLoader {
    public void loadBanner(Activity activity, FrameLayout container, String type) {
        // type must not be null; only the exact string "0" hides the slot.
        if (type.equals("0") || !AdConfig.isAdEnabled()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        // Width is given in dp; the SDK derives the anchored banner height from it.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, 360));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load hides the container rather than leaving blank space.
                container.setVisibility(View.GONE);
            }
        });
        // Clears any earlier banner so repeated calls keep one view.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdConfig().buildAdRequest());
    }
}
