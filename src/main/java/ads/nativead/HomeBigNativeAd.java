package ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import ads.AdLogger;
import ads.AdManager;
import app.ads.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one large native ad for the home screen as soon as it is built, choosing between AdMob
 * (with an alternate Adx unit id) and Facebook Audience Network from a remote mediation group and
 * adType. It exposes the rendered ad through getNativeView. On the AdMob paths the view field is
 * filled right away but populated later, while on the Facebook path it is only set after a
 * successful load.
 */
public class HomeBigNativeAd
{
    /**
     * Picks the network order: 0 loads AdMob with no fallback, 2 tries AdMob and then the other
     * source, 1 uses the second source alone, and 3 tries the second source and then AdMob. -1
     * marks that the single retry in loadAdmobAdWithFallback has been used, and any other value
     * loads nothing.
     */
    public int adType;
    /**
     * currentNativeId is the unit id the next AdMob AdLoader uses, and loadAdmobAdWithFallback
     * swaps it between admobNativeId and adxNativeId. mediationGroup is read once in the
     * constructor and read again by loadByMediation.
     */
    public String admobNativeId, adxNativeId, fbNativeId, mediationGroup, currentNativeId;
    public Context context;
    /**
     * Set by any load callback of either network, including Facebook loads whose ad turns out to
     * be stale.
     */
    public boolean loaded;
    /**
     * NativeAdView with id unified inside the AdMob layout; the AdMob load callbacks cast it and
     * fill it with the loaded ad.
     */
    public View unifiedView;
    /**
     * Root view handed out by getNativeView; whichever of loadByMediation or renderFbAd ran last
     * decides which layout it holds.
     */
    public View view;
    /**
     * Facebook ad created by the latest loadFbAd call; its listener compares against it to drop
     * callbacks for older ads.
     */
    public NativeAd nativeAd;
    public AdEventListener eventTracker;
    /**
     * NativeAdLayout found in the last inflated Facebook layout; the next renderFbAd uses it only
     * as the inflation parent before replacing it.
     */
    public NativeAdLayout adLayout;

    /**
     * Starts loading immediately, so the context and ids must be ready at construction, and
     * eventTracker must be non-null because every failure callback calls it.
     */
    public HomeBigNativeAd(Context context, int adType, String ourAdmobNativeId, String fbNativeId,String adxNativeId, AdEventListener eventTracker)
    {
        this.context = context;
        this.loaded = false;
        this.adType = adType;
        this.admobNativeId = ourAdmobNativeId;
        this.currentNativeId = ourAdmobNativeId;
        this.fbNativeId = fbNativeId;
        this.adxNativeId = adxNativeId;
        this.eventTracker = eventTracker;

        AdLogger.log("HomeNativeAdsBig", "ourAdmobNativeId : " + admobNativeId);
        AdLogger.log("HomeNativeAdsBig", "admobNativeAdId : " + ourAdmobNativeId);
        AdLogger.log("HomeNativeAdsBig", "adxNativeId : " + this.adxNativeId);

        // Group "0": AdMob with Facebook fallback; group "1": AdMob / Adx falling back to each other
        mediationGroup = AdManager.getInstance(context).getString("tag_native_for_which_mediation_group", "0");
        // Worked case for group "0": adType 2 runs loadAdmobAd and, if it fails, Facebook; adType
        // 3 runs Facebook and, if it fails, AdMob through loadByMediation. A group other than "0"
        // or "1" loads nothing and leaves view null.
        if(mediationGroup.equalsIgnoreCase("0"))
        {
            if (adType==0 || adType==2)
            {
                AdLogger.log("HomeNativeAdsBig", "AdmobNative : " + adType);
                currentNativeId = admobNativeId;
                loadByMediation();
            }
            else if (adType==1 || adType==3)
            {
                AdLogger.log("HomeNativeAdsBig", "LoadFBNative : " + adType);
                loadFbAd();
            }
            else {
                AdLogger.log("HomeNativeAdsBig", "Our Native : " + adType);
            }
        }
        else if(mediationGroup.equalsIgnoreCase("1"))
        {
            // In group "1", adType 2 starts on the AdMob id and adType 3 starts on the Adx id, and
            // loadAdmobAdWithFallback swaps each to the other id once. adType 0 and 1 use the same
            // loader but get no retry.
            if (adType==0 || adType==2)
            {
                AdLogger.log("HomeNativeAdsBig", "AdmobNative : " + adType);
                currentNativeId = admobNativeId;
                loadByMediation();
            }
            else if (adType==1 || adType==3)
            {
                AdLogger.log("HomeNativeAdsBig", "AdxNative : " + adType);
                currentNativeId = adxNativeId;
                loadByMediation();
            }
            else {
                AdLogger.log("HomeNativeAdsBig", "Our Native : " + adType);
            }
        }
    }

    /**
     * Detaches the view from a previous parent so it can be added to a new container, since
     * Android rejects adding a view that already has a parent. view is null until loadByMediation
     * runs or a Facebook ad renders.
     */
    public View getNativeView()
    {
        if (this.view.getParent() != null) {
            ((ViewGroup)this.view.getParent()).removeView(this.view);
        }
        return this.view;
    }

    public final void renderFbAd(NativeAd nativeAd)
    {
        // Clears any earlier registration of this ad before it is bound to freshly inflated views.
        nativeAd.unregisterView();
        // With attachToRoot false, adLayout only supplies layout params; on the first render it is
        // still null.
        this.view = LayoutInflater.from(this.context).inflate(R.layout.ad_fan_native_ad_big, this.adLayout, false);
        this.adLayout = this.view.findViewById(R.id.native_ad_layout);
        LinearLayout adChoicesContainer = this.view.findViewById(R.id.ad_choices_container);
        // The AdChoices view is built against the new layout, which is why adLayout is reassigned
        // on the line before.
        AdOptionsView adOptionsView = new AdOptionsView(this.context, nativeAd, this.adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = this.view.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.view.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.view.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.view.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.view.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.view.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(!nativeAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and call-to-action are registered as clickable; media and icon are passed
        // to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(this.view, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public void loadAdmobAd()
    {
        try {
            AdLoader adLoader = new AdLoader.Builder(context, currentNativeId)
            .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener()
            {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd)
                {

                    // unifiedView was inflated by loadByMediation before this loader started, so
                    // the cast finds the NativeAdView from ad_native_ad_big.
                    NativeAdView adView = (NativeAdView) getUnifiedView(HomeBigNativeAd.this);
                    AdLogger.log("HomeNativeAdsBig", "onUnifiedNativeAdLoaded ");
                    loaded = true;
                    bindUnifiedAd(HomeBigNativeAd.this,unifiedNativeAd, adView);
                }
            })
            .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    getEventTracker(HomeBigNativeAd.this).logFailure("admob_native_ad_failed_for_home_big");
                    AdLogger.log("HomeNativeAdsBig", "admob_failed_native_ad_for_create_video : "+loadAdError.getMessage());
                    // Type 2 falls back to Facebook when AdMob fails
                    if (adType==2){
                        loadFbAd();
                    }
                }
                @Override
                public void onAdOpened()
                {
                    super.onAdOpened();
                }
                @Override
                public void onAdClosed()
                {
                    super.onAdClosed();
                }
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    loaded = true;
                    AdLogger.log("HomeNativeAdsBig", "admob_load_native_ad_for_create_video : ");
                    getEventTracker(HomeBigNativeAd.this).logLoad("admob_native_ad_load_for_home_big");
                }

                @Override
                public void onAdClicked()
                {
                    super.onAdClicked();
                    AdLogger.log("HomeNativeAdsBig", "admob_click_native_ad_for_create_video : ");
                    getEventTracker(HomeBigNativeAd.this).logEvent("admob_native_ad_click_for_home_big");
                }

            }).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()).build();
            // The request is built by AdConfig. An exception while building the loader or starting
            // the load is printed and swallowed, which leaves nothing loaded.
            adLoader.loadAd(new AdConfig().buildAdRequest());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by mediation group "1": the same AdMob loader, but a failure retries once with the
     * other unit id.
     */
    public void loadAdmobAdWithFallback() {

        try {
            AdLoader adLoader = new AdLoader.Builder(context, currentNativeId)
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener()
                    {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                            NativeAdView adView = (NativeAdView) getUnifiedView(HomeBigNativeAd.this);

                            AdLogger.log("HomeNativeAdsBig", "onUnifiedNativeAdLoaded ");
                            loaded = true;
                            bindUnifiedAd(HomeBigNativeAd.this,unifiedNativeAd, adView);
                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AdLogger.log("HomeNativeAdsBig","admob_failed_native_ad_for_create_video : "+loadAdError.getMessage());
                            getEventTracker(HomeBigNativeAd.this).logFailure("admob_native_ad_failed_for_home_big");
                            // Retry once with the other unit id; -1 prevents further retries
                            if (adType==2){
                                // Worked case: adType 2 fails on admobNativeId, switches
                                // currentNativeId to adxNativeId and reloads; adType 3 does the
                                // reverse.
                                currentNativeId = getAdxNativeId(HomeBigNativeAd.this);
                                AdLogger.log("HomeNativeAdsBig", loadAdError.getMessage()+" failed_admob_native_ad : Call Adx : "+currentNativeId);
                                loadAdmobAdWithFallback();
                                // Set after the retry starts. The retry's result arrives in a
                                // later callback, so a second failure sees -1, matches neither
                                // branch, and the chain stops after one retry.
                                adType = -1;
                            }
                            else if (adType==3){
                                // The failure of the Adx unit is logged under its own event before
                                // the switch to AdMob.
                                getEventTracker(HomeBigNativeAd.this).logFailure("adx_native_ad_failed_for_");
                                currentNativeId = getAdmobNativeId(HomeBigNativeAd.this);
                                AdLogger.log("HomeNativeAdsBig", loadAdError.getMessage()+" failed_adx_native_ad : Call Our Admob : "+currentNativeId);
                                loadAdmobAdWithFallback();
                                adType = -1;
                            }
                        }
                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            loaded = true;
                            getEventTracker(HomeBigNativeAd.this).logLoad("admob_native_ad_load_for_home_big");
                            // For adType 3 the first load used the Adx id, so an extra Adx event
                            // is logged. After a retry adType is -1 and only the generic event is
                            // logged.
                            if (adType==3){
                                getEventTracker(HomeBigNativeAd.this).logLoad("adx_native_ad_load_for_");
                            }
                            AdLogger.log("HomeNativeAdsBig", "admob_load_native_ad_for_create_video : ");
                        }
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdLogger.log("HomeNativeAdsBig", "admob_click_native_ad_for_create_video : ");
                            getEventTracker(HomeBigNativeAd.this).logEvent("admob_native_ad_click_for_home_big");
                        }
                    }).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()).build();
            adLoader.loadAd(new AdConfig().buildAdRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static accessors the anonymous listeners use to reach this instance's fields; they add no
     * logic of their own.
     */
    public static View getUnifiedView(HomeBigNativeAd homeBigNativeAd) {
        return homeBigNativeAd.unifiedView;
    }

    public static void bindUnifiedAd(HomeBigNativeAd homeBigNativeAd, com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd, NativeAdView adView) {
        homeBigNativeAd.populateUnifiedView(unifiedNativeAd, adView);
    }

    public static AdEventListener getEventTracker(HomeBigNativeAd homeBigNativeAd) {
        return homeBigNativeAd.eventTracker;
    }

    public static String getAdxNativeId(HomeBigNativeAd homeBigNativeAd) {
        return homeBigNativeAd.adxNativeId;
    }

    public static String getAdmobNativeId(HomeBigNativeAd homeBigNativeAd) {
        return homeBigNativeAd.admobNativeId;
    }


    public final void populateUnifiedView(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd, NativeAdView adView) {
        // Registers each asset view with NativeAdView so the SDK can attribute clicks and
        // impressions; all these ids must exist in ad_native_ad_big.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        ((TextView)adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

        // Body and call-to-action are hidden with INVISIBLE when absent.
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        // Icon visibility changes only when an icon exists; otherwise it keeps the value from the
        // layout.
        if (unifiedNativeAd.getIcon() != null) {
            ((ImageView)adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        unifiedNativeAd.getPrice();
        unifiedNativeAd.getStore();
        unifiedNativeAd.getStarRating();
        unifiedNativeAd.getAdvertiser();
        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(unifiedNativeAd);
    }
    public void loadByMediation()
    {
        // Inflates a fresh AdMob layout on every call, so a fallback from Facebook replaces any
        // earlier view. The load methods read unifiedView, so this must run before them.
        view = LayoutInflater.from(context).inflate(R.layout.ad_native_ad_big, null);
        unifiedView = view.findViewById(R.id.unified);
        // The loader is chosen by the same group read in the constructor: plain loading for "0",
        // one-swap retry for "1".
        if(mediationGroup.equalsIgnoreCase("0"))
        {
            loadAdmobAd();
        }
        else if(mediationGroup.equalsIgnoreCase("1"))
        {
            loadAdmobAdWithFallback();
        }
    }

    public void loadFbAd() {

        // Each call creates a new Facebook ad and replaces the field, so earlier ads no longer
        // pass the check in onAdLoaded.
        this.nativeAd = new NativeAd(this.context, this.fbNativeId);
        NativeAdListener nativeAdListener = new NativeAdListener()
        {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
                AdLogger.log("HomeNativeAdsBig", "FB_failed_native_ad_for_create_video : "+adError.getErrorMessage());
                getEventTracker(HomeBigNativeAd.this).logFailure("fan_native_ad_failed_for_");
                // Type 3 falls back to AdMob when Facebook fails
                if (adType==3){
                    // Falls back to AdMob through loadByMediation, which in group "0" runs
                    // loadAdmobAd. That method only falls back for adType 2, so the chain ends
                    // there.
                    loadByMediation();
                }
            }

            public void onAdLoaded(Ad ad) {
                loaded = true;
                AdLogger.log("HomeNativeAdsBig", "FB_load_native_ad_for_create_video : ");
                // Drops callbacks for any ad other than the latest one, so a stale load cannot
                // render over a newer ad; loaded has already been set above.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                showFbAd(HomeBigNativeAd.this,HomeBigNativeAd.this.nativeAd);
                getEventTracker(HomeBigNativeAd.this).logLoad("fan_native_ad_load_for_");
            }

            public void onAdClicked(Ad ad) {
                AdLogger.log("HomeNativeAdsBig", "FB_click_native_ad_for_create_video : ");
                getEventTracker(HomeBigNativeAd.this).logEvent("fan_native_ad_click_for_");
            }

            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through the load config, so all of the callbacks above go
        // through it.
        this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Static bridge the listener uses to render the loaded Facebook ad on this instance.
     */
    public static void showFbAd(HomeBigNativeAd homeBigNativeAd,NativeAd nativeAd) {
        homeBigNativeAd.renderFbAd(nativeAd);
    }

}
