/*
 * Loads one native ad and builds the view that shows it, choosing the network from a stored
 * mediation group flag and the constructor's adType. The constructor starts loading at once. In
 * group "0" it uses the AdMob template loader or the Facebook native banner, and each can fall
 * back once to the other. In group "1" it uses the template loader with the AdMob or AdX unit, and
 * retries once with the other unit. Each load method inflates a fresh container into the shared
 * view field, which takeView hands out, and reports outcomes to the AdEventListener while logging
 * analytics events through MyApplication.
 */
package ads.nativead;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mehndidesigns.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.mahendisimulatorapp.happymodssdesign.R;
import com.mbitadsdk.nativetemplates.TemplateView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import ads.AdLogger;
import ads.AdManager;
import app.ads.AdConfig;
import com.google.android.gms.ads.nativead.NativeAd;
import templates.TemplateStyle;

import java.util.ArrayList;
import java.util.List;

public class NativeAdController {
    public Context context;
    /**
     * Picks the start network and the fallback. In group "0", 0 and 2 start with AdMob and 1 and 3
     * with Facebook, and only 2 and 3 fall back. In group "1", 0 and 2 start with the AdMob unit
     * and 1 and 3 with AdX, and only 2 and 3 retry. loadSongNative sets it to -1 once a retry
     * starts.
     */
    public int adType;
    public AdEventListener eventListener;
    public String admobAdUnitId;
    public String adxAdUnitId;
    public String fbPlacementId;
    /**
     * Container inflated by the most recent load or retry; takeView returns whatever this holds at
     * call time, and the ad callbacks fill the template in the view held when they fire.
     */
    public View view;
    public NativeBannerAd bannerAd;
    public LinearLayout bannerContainer;
    /**
     * Host layout found in the Facebook container; renderFbBanner replaces its children, so
     * loadFbBanner must have set it first.
     */
    public NativeAdLayout adLayout;
    /**
     * Unit id read by the next AdMob AdLoader.Builder; retries in loadSongNative switch it between
     * admobAdUnitId and adxAdUnitId.
     */
    public String currentAdUnitId;
    /**
     * Read once in the constructor, with "0" as the default. Any value other than "0" or "1"
     * (compared ignoring case) starts no load, and view stays null.
     */
    public String mediationFlag;


    public NativeAdController(Context context, int adType, String adUnitId, String placementId, String adxAdUnitId, AdEventListener adEventListener) {
        this.context = context;
        this.adType = adType;
        this.currentAdUnitId = adUnitId;
        this.admobAdUnitId = adUnitId;
        this.adxAdUnitId = adxAdUnitId;
        this.fbPlacementId = placementId;
        eventListener = adEventListener;
        mediationFlag = AdManager.getInstance(context).getString("tag_native_for_which_mediation_group", "0");
        AdLogger.log("NativeAdTag", "flagForMediationGroup : "+mediationFlag);
        // Group "0" pairs AdMob with Facebook, group "1" pairs AdMob with AdX.
        if(mediationFlag.equalsIgnoreCase("0")){
            if (adType == 0 || adType == 2) {
                AdLogger.log("NativeAdTag","AdmobNative : "+this.adType);
                currentAdUnitId = admobAdUnitId;
                loadAdmobNative();
            } else if (adType == 1 || adType == 3) {
                AdLogger.log("NativeAdTag","LoadFBNative : "+this.adType);
                loadFbBanner();
            }else {
                // Other adType values only log, and no load starts.
                AdLogger.log("NativeAdTag","Our Native : "+this.adType);

            }

        }else if(mediationFlag.equalsIgnoreCase("1")){
            if (adType == 0 || adType == 2) {
                AdLogger.log("NativeAdTag","AdmobNative : "+this.adType);
                currentAdUnitId = admobAdUnitId;
                loadSongNative();
            }else if (adType == 1 || adType == 3) {
                AdLogger.log("NativeAdTag","AdxNative : "+this.adType);
                currentAdUnitId = adxAdUnitId;
                loadSongNative();

            }else {
                AdLogger.log("NativeAdTag","Our Native : "+this.adType);

            }

        }

    }

    /**
     * Detaches the view from its current parent before returning it, because Android rejects
     * adding a view that already has a parent; this lets the caller place the same ad view in a
     * new container.
     */
    public View takeView() {
        if (this.view.getParent() != null) {
            ((ViewGroup) this.view.getParent()).removeView(view);
            return view;
        } else {
            return view;
        }


    }

    /**
     * Builds the Facebook banner row inside adLayout. unregisterView first clears any earlier
     * binding so the ad can be registered again. The row is inflated with attachToRoot false and
     * added after removeAllViews, so repeated renders leave a single child.
     */
    public final void renderFbBanner(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        bannerContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ad_fb_native_mideam_ad_unit, adLayout, false);
        adLayout.removeAllViews();
        adLayout.addView(bannerContainer);
        LinearLayout adChoicesContainer = bannerContainer.findViewById(R.id.ad_choices_container);
        // The AdChoices view goes at index 0 of its emptied container.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = bannerContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeIconView = bannerContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = bannerContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and call-to-action take clicks; the icon goes to
        // registerViewForInteraction as its own argument.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(bannerContainer, nativeIconView, clickableViews);
    }

    /**
     * Inflates a fresh template container into view, then requests one native ad for
     * currentAdUnitId. Trace in group "0": if a type 2 load fails here, loadFbBanner runs. If that
     * also fails, onError sees adType 2 and reports failure, so each path falls back at most once.
     */
    public void loadAdmobNative() {

        AdLogger.log("NativeAdTag"," Call : "  );
        view = LayoutInflater.from(context).inflate(R.layout.ad_native_ad_mideam_container, null);
        AdLoader adLoader = new AdLoader.Builder(context, currentAdUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                MyApplication.instance.logEvent("admob_native_ad_click_for_song_list_v97", new Bundle());


            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                MyApplication.instance.logEvent("admob_close_native_ad_for_song_list", new Bundle());

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AdLogger.log("NativeAdTag", "Failed to Load : " + adError.getMessage());
                MyApplication.instance.logEvent("admob_native_ad_failed_for_song_list_v97", new Bundle());

                // Only type 2 moves on to Facebook. Type 3 gets here after Facebook has already
                // failed, so it reports failure instead of looping back.
                if(adType == 2)
                {
                    loadFbBanner();
                }
                else {
                    eventListener.logFailure("admob_failed_native_ad_for_song_list");
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                MyApplication.instance.logEvent("admob_native_ad_load_for_song_list_v97", new Bundle());
                eventListener.logLoad("admob_load_native_ad_for_song_list");
                AdLogger.log("NativeAdTag", "Load : Native " );

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                MyApplication.instance.logEvent("admob_open_native_ad_for_song_list", new Bundle());

            }
        }).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {


            // Looks up the template in whatever view holds when the ad arrives, not when the
            // request was made.
            public void onNativeAdLoaded(NativeAd nativeAd) {
                TemplateStyle styles = new TemplateStyle.Builder().build();
                TemplateView template = view.findViewById(R.id.my_template);
                template.setStyles(styles);
                AdLogger.log("NativeAdTag", "Not Null TemplateView");
                template.setNativeAd(nativeAd);

        }
        }).build();

        // Loading is asynchronous; the listeners above fire later with the outcome.
        adLoader.loadAd(new AdConfig().buildAdRequest());

    }
    /**
     * Template flow for mediation group "1". currentAdUnitId selects the AdMob or the AdX unit,
     * and a failure retries with the other unit rather than switching SDKs.
     */
    public void loadSongNative() {

        AdLogger.log("SongNativeAdsTmplt"," Call : "  );
        view = LayoutInflater.from(context).inflate(R.layout.ad_native_ad_mideam_container, null);
        AdLoader adLoader = new AdLoader.Builder(context, currentAdUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Per-network click events are logged only for types 2 and 3; the generic click
                // event below is logged for every type.
                if(adType == 2) {
                    MyApplication.instance.logEvent("admob_native_ad_click_for_song_list_v97", new Bundle());

                } else if(adType == 3){
                    MyApplication.instance.logEvent("adx_native_ad_click_for_song_list_v97", new Bundle());

                }
                MyApplication.instance.logEvent("admob_click_native_ad_for_song_list", new Bundle());
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                MyApplication.instance.logEvent("admob_close_native_ad_for_song_list", new Bundle());

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AdLogger.log("SongNativeAdsTmplt", "Failed to Load : " + adError.getMessage());
                // Failure is reported on every failure, including ones that go on to retry.
                eventListener.logFailure("admob_failed_native_ad_for_song_list");
                // Types 2 and 3 retry once with the other unit id; -1 stops further retries.
                if(adType == 2)
                {
                    MyApplication.instance.logEvent("admob_native_ad_failed_for_song_list_v97", new Bundle());
                    currentAdUnitId = adxAdUnitId;
                    AdLogger.log("SongNativeAdsTmplt", adError.getMessage()+" failed_admob_native_ad : Call Adx : "+currentAdUnitId );
                    loadSongNative();
                    // The retry's callbacks read adType when they fire, by which point it is -1,
                    // so a failed retry lands in the else branch. Trace: a type 2 AdMob failure
                    // retries with adxAdUnitId, and if that also fails, view is replaced by the
                    // app's own container.
                    adType = -1;
                } else if(adType == 3) {

                    currentAdUnitId = admobAdUnitId;
                    MyApplication.instance.logEvent("adx_native_ad_failed_for_song_list_v97", new Bundle());
                    AdLogger.log("SongNativeAdsTmplt", adError.getMessage()+" failed_adx_native_ad : Call Our Admob : "+currentAdUnitId );
                    loadSongNative();
                    adType = -1;

                }else {
                    // Types 0 and 1, and any failed retry, end here. Replacing view means takeView
                    // returns this container instead of the template one.
                    view = LayoutInflater.from(context).inflate(R.layout.ad_our_native_ad_inflater_container, null);
                    FrameLayout ad_view_container = view.findViewById(R.id.ad_view_container);


                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(adType == 2) {
                    MyApplication.instance.logEvent("admob_native_ad_load_for_song_list_v97", new Bundle());

                } else if(adType == 3){
                    MyApplication.instance.logEvent("adx_native_ad_load_for_song_list_v97", new Bundle());

                }
                // The same load tag is reported whether the AdMob or the AdX unit served the ad.
                eventListener.logLoad("admob_load_native_ad_for_song_list");
                AdLogger.log("SongNativeAdsTmplt", "Load : Native " );

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                MyApplication.instance.logEvent("admob_open_native_ad_for_song_list", new Bundle());

            }
        }).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {


            // After a retry, view is the container inflated by that retry, so the ad is placed
            // there.
            public void onNativeAdLoaded(NativeAd nativeAd) {
                TemplateStyle styles = new TemplateStyle.Builder().build();
                TemplateView template = view.findViewById(R.id.my_template);
                template.setStyles(styles);
                AdLogger.log("SongNativeAdsTmplt", "Not Null TemplateView");
                template.setNativeAd(nativeAd);

        }
        }).build();

        adLoader.loadAd(new AdConfig().buildAdRequest());

    }

    /**
     * Inflates the Facebook container, keeps its native_banner_ad_container as adLayout, and
     * starts a NativeBannerAd for fbPlacementId. Rendering waits for onAdLoaded.
     */
    public void loadFbBanner() {
        view = LayoutInflater.from(context).inflate(R.layout.ad_fb_native_banner_ad_container, null);
        adLayout = view.findViewById(R.id.native_banner_ad_container);
        bannerAd = new NativeBannerAd(context, fbPlacementId);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                MyApplication.instance.logEvent("fan_native_ad_click_for_song_list_v97", new Bundle());


            }

            @Override
            public void onAdLoaded(Ad ad) {
                eventListener.logLoad("FB_load_native_ad_for_song_list");
                MyApplication.instance.logEvent("fan_native_ad_load_for_song_list_v97", new Bundle());

                AdLogger.log("NativeAdTag", "FB onAdLoaded : "  );

                // Skips rendering for any ad other than the current bannerAd, such as one from an
                // earlier call whose bannerAd has since been replaced. The load report and
                // analytics event above still fire for that ad.
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                renderFbBanner(bannerAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                MyApplication.instance.logEvent("fan_native_ad_failed_for_song_list_v97", new Bundle());
                AdLogger.log("NativeAdTag", "FB onError : " +adError.getErrorMessage() );
                // Only type 3 falls back to AdMob, using currentAdUnitId as the constructor set
                // it, which is the AdMob unit. Type 2 gets here after AdMob has already failed, so
                // it reports failure.
                if(adType == 3)
                {
                    loadAdmobNative();
                }
                else {
                    eventListener.logFailure("FB_failed_native_ad_for_song_list");
                }


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };
        // The listener is attached through the load config, and all rendering and fallback happen
        // in its callbacks.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }

}
