/*
 * Loads one full-screen native ad from the Google Mobile Ads SDK or the Facebook Audience Network
 * SDK and builds the view that shows it. The constructor picks a network from adType and starts a
 * request at once. Admob requests go through startLoading, which inflates the Admob layout before
 * the request so the returned ad can be bound into it; the Facebook path inflates its layout only
 * once an ad arrives. Failure callbacks can chain to the other network or ad unit depending on
 * adType, and load, failure and click events go to the AdEventListener. The finished view is held
 * in rootView and handed out by detachAndGetRootView.
 */
package ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

import ads.AdLogger;
import app.ads.AdConfig;


public class FullNativeAdLoader {

    private static final String TAG = "HomeNativeAdsBig";
    // Ad type: Admob(0), Facebook(1), Admob with fallback(2), Facebook or Adx with fallback to Admob(3)
    public int adType;
    public String admobNativeId;
    public String adxNativeId;
    public String fbPlacementId;
    public NativeAd fbNativeAd;
    public AdEventListener listener;
    /**
     * Set to true by the load callbacks of either network; nothing here resets it to false after
     * construction.
     */
    public boolean adLoaded;
    public Context context;
    /**
     * Null until startLoading inflates the Admob layout or renderFbAd inflates the Facebook one; a
     * later load on either path replaces it.
     */
    public View rootView;
    /**
     * Null until the first renderFbAd, which then points it at the NativeAdLayout inside the new
     * rootView.
     */
    public NativeAdLayout fbAdLayout;
    /**
     * The NativeAdView inside the Admob layout; the Admob loaded callbacks cast it and fill it.
     */
    public View unifiedView;
    /**
     * Ad unit id used by the next Admob request; the fallback in loadAdmobWithFallback swaps it
     * between admobNativeId and adxNativeId.
     */
    public String currentAdId;
    // 0 loads Admob only, 1 loads with Adx / Admob fallback
    public String adMode;

    /**
     * Construction starts a network request immediately, so context and listener must already be
     * usable; the listener is called from every load, failure and click callback.
     */
    public FullNativeAdLoader(Context context, int adType, String admobNativeId, String fbPlacementId, String adxNativeId, AdEventListener listener) {
        this.context = context;
        this.adLoaded = false;
        this.adType = adType;
        this.admobNativeId = admobNativeId;
        this.currentAdId = admobNativeId;
        this.fbPlacementId = fbPlacementId;
        this.adxNativeId = adxNativeId;
        this.listener = listener;
        AdLogger.log(TAG, "ourAdmobNativeId : " + this.admobNativeId);
        AdLogger.log(TAG, "admobNativeAdId : " + admobNativeId);
        AdLogger.log(TAG, "adxNativeId : " + adxNativeId);
        // adMode is set here just before it is tested, so the branch below runs on this value.
        this.adMode = "0";

        // adType 0 and 2 start with Admob, 1 and 3 start with Facebook; any other value logs and
        // loads nothing, leaving rootView null.
        if (this.adMode.equalsIgnoreCase("0")) {
            if (adType == 0 || adType == 2) {
                AdLogger.log(TAG, "AdmobNative : " + 3);
                this.currentAdId = admobNativeId;
                startLoading();
            } else if (adType == 1 || adType == 3) {
                AdLogger.log(TAG, "LoadFBNative : " + 3);
                loadFbAd();
            } else {
                AdLogger.log(TAG, "Our Native : " + 3);
            }
        }
        else if (this.adMode.equalsIgnoreCase("1")) {
            // In this mode types 1 and 3 request the Adx unit through the same Admob loader
            // instead of Facebook.
            if (adType == 0 || adType == 2) {
                AdLogger.log(TAG, "AdmobNative : " + 3);
                this.currentAdId = admobNativeId;
                startLoading();
            } else if (adType == 1 || adType == 3) {
                AdLogger.log(TAG, "AdxNative : " + 3);
                this.currentAdId = adxNativeId;
                startLoading();
            } else {
                AdLogger.log(TAG, "Our Native : " + 3);
            }
        }
    }

    /**
     * Removes rootView from any current parent so the caller can add it to a new container;
     * rootView must be non-null, that is, a layout must already have been inflated.
     */
    public View detachAndGetRootView() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Needs startLoading to have inflated the layout first, because the loaded callback casts
     * unifiedView and binds the ad into it.
     */
    public void loadAdmobAd() {
        try {
            // Requests the unit in currentAdId, which is admobNativeId on this path.
            AdLoader.Builder builder = new AdLoader.Builder(context, currentAdId);
            builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                    NativeAdView adView = (NativeAdView) unifiedView;
                    AdLogger.log(TAG, "onUnifiedNativeAdLoaded ");
                    adLoaded = true;
                    populateAdmobView(unifiedNativeAd, adView);
                }
            });
            // Default video options, so video assets use the SDK defaults.
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdLogger.log(TAG, "admob_click_native_ad_for_create_video : ");
                    listener.logEvent("admob_native_ad_click_for_full_native");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    listener.logFailure("admob_native_ad_failed_for_full_native");
                    AdLogger.log(TAG, "admob_failed_native_ad_for_create_video : " + loadAdError.getMessage());
                    // Only type 2 falls back, to Facebook; a Facebook failure for type 2 does not
                    // come back here, because loadFbAd retries only for type 3, so the chain ends
                    // after two attempts.
                    if (adType == 2) {
                        loadFbAd();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLoaded = true;
                    AdLogger.log(TAG, "admob_load_native_ad_for_create_video : ");
                    listener.logLoad("admob_native_ad_load_for_full_native");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            }).build().loadAd(new AdConfig().buildAdRequest());
        } catch (Exception exception) {
            // Errors while building or sending the request are only printed; the listener hears
            // nothing and no fallback starts.
            exception.printStackTrace();
        }
    }

    /**
     * Same request as loadAdmobAd, but a failure retries once with the other Google ad unit
     * instead of switching to Facebook.
     */
    public void loadAdmobWithFallback() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, currentAdId);
            builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                    NativeAdView adView = (NativeAdView) unifiedView;
                    AdLogger.log(TAG, "onUnifiedNativeAdLoaded ");
                    adLoaded = true;
                    populateAdmobView(unifiedNativeAd, adView);
                }
            });
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build());
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdLogger.log(TAG, "admob_click_native_ad_for_create_video : ");
                    listener.logEvent("admob_native_ad_click_for_full_native");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    listener.logFailure("admob_native_ad_failed_for_full_native");
                    AdLogger.log(TAG, "admob_failed_native_ad_for_create_video : " + loadAdError.getMessage());
                    // Type 2 retries with the Adx unit, and type 3 retries with the Admob unit.
                    // adType is set to -1 after the retry is started; since the result comes back
                    // later through callbacks, the retry's own failure finds -1 and the chain
                    // stops after one retry.
                    if (adType == 2) {
                        currentAdId = adxNativeId;
                        AdLogger.log(TAG, loadAdError.getMessage() + " failed_admob_native_ad : Call Adx : " + currentAdId);
                        loadAdmobWithFallback();
                        adType = -1;
                    } else if (adType == 3) {
                        // Type 3 reports an extra Adx failure event before the retry, so the
                        // listener gets two failure events for this one callback.
                        listener.logFailure("adx_native_ad_failed_for_full_native");
                        currentAdId = admobNativeId;
                        AdLogger.log(TAG, loadAdError.getMessage() + " failed_adx_native_ad : Call Our Admob : " + currentAdId);
                        loadAdmobWithFallback();
                        adType = -1;
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLoaded = true;
                    listener.logLoad("admob_native_ad_load_for_full_native");
                    AdLogger.log(TAG, "admob_load_native_ad_for_create_video : ");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            }).build().loadAd(new AdConfig().buildAdRequest());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Inflates a fresh layout on each call, so a retry from the Facebook path replaces any earlier
     * rootView and unifiedView before the request is sent.
     */
    public void startLoading() {
        // Inflated with a null parent, so it has no layout params until a caller adds it to a
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.native_ad_view_full_screen, null);
        unifiedView = rootView.findViewById(R.id.unified);
        if (adMode.equalsIgnoreCase("0")) {
            loadAdmobAd();
        } else if (adMode.equalsIgnoreCase("1")) {
            loadAdmobWithFallback();
        }
    }

    /**
     * A new NativeAd replaces fbNativeAd on each call; callbacks from an earlier instance are then
     * ignored by the identity check in onAdLoaded.
     */
    public void loadFbAd() {
        fbNativeAd = new NativeAd(context, fbPlacementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdLogger.log(TAG, "FB_failed_native_ad_for_create_video : " + adError.getErrorMessage());
                // Native ad failed to load; the listener hears of it as it does of an Admob failure
                listener.logFailure("fan_native_ad_failed_for_full_native");
                // Only type 3 falls back to Admob. Admob failures reach Facebook only for type 2,
                // so a double failure for type 3 stops there.
                if (adType == 3) {
                    startLoading();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // adLoaded is set before the stale-ad check, so it becomes true even when the
                // callback belongs to a replaced ad.
                adLoaded = true;
                AdLogger.log(TAG, "FB_load_native_ad_for_create_video : ");
                // Ignore callbacks for an ad that is no longer the current one
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderFbAd(fbNativeAd);
                // The load event is sent after rendering, so rootView already holds the Facebook
                // layout when the listener hears of it.
                listener.logLoad("fan_native_ad_load_for_");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AdLogger.log(TAG, "FB_click_native_ad_for_create_video : ");
                listener.logEvent("fan_native_ad_click_for_");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        // The listener is attached through the load config; the request runs asynchronously and
        // answers through the callbacks above.
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }


    /**
     * Asset views are registered with the NativeAdView first, then filled, and setNativeAd comes
     * last so the ad is tied to views that already hold their content.
     */
    public final void populateAdmobView(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        // CENTER_CROP fills the media area and crops any overflow instead of letting the image
        // letterbox.
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
        // Missing assets use INVISIBLE, not GONE, so the view keeps its space and the layout does
        // not shift between ads.
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        // With no getIcon() value the icon keeps whatever visibility the layout gives it.
        if (unifiedNativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAd.getPrice();

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        // The star rating comes as a Double and is narrowed to float for the RatingBar; with no
        // rating the bar is hidden but keeps its space.
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        unifiedNativeAd.getAdvertiser();

        // Attach the native ad to the populated view.
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Unregisters the ad from any earlier views, inflates a new Facebook layout into rootView,
     * fills it from the ad's metadata and registers it for clicks and impressions.
     */
    public final void renderFbAd(NativeAd ad) {
        ad.unregisterView();
        // fbAdLayout only provides layout params here and is null on the first call; attachToRoot
        // is false, so the new view is not added to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.fan_native_ad_big, fbAdLayout, false);
        fbAdLayout = rootView.findViewById(R.id.native_ad_layout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is built against the NativeAdLayout of the newly inflated root, which
        // is why fbAdLayout is reassigned first.
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, fbAdLayout);
        // The container is cleared first so a repeated render does not leave more than one
        // AdChoices icon.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = rootView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = rootView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = rootView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = rootView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = rootView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdBody = rootView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = rootView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // When the ad has no call to action the button is hidden but still gets the text, and it
        // stays in the list of clickable views.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button respond to clicks; the media and icon views are
        // passed so the SDK fills them with the ad's images or video.
        ad.registerViewForInteraction(rootView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
