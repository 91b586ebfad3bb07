/*
 * Holds process-wide state in static fields and on the single instance set in onCreate. In the
 * interstitial flow, loadInterstitialAd builds an InterstitialAdManager and showInterstitialAd
 * stores the requesting activity and code. onInterstitialDone then acts on them once the ad
 * closes, or at once when none is ready, and preloads the next ad. For native ads, loadSlot starts
 * a NativeAdController per named slot. Whichever of its load callback and setLayout runs second
 * moves the ad view into the screen's container.
 */
package com.example.mehndidesigns;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.mehndidesigns.activity.SplashActivity;
import com.example.mehndidesigns.customAd.AppOpenManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdClosedListener;
import ads.AdLogger;
import ads.AdManager;
import ads.InterstitialAdManager;
import ads.nativead.AdEventListener;
import ads.nativead.NativeAdController;
import app.ads.AdConfig;
import app.ads.CustomInterstitialListener;

/**
 * The application: the shared instance, remote-config values, analytics log, the interstitial and
 * the preloaded native ad slots that screens take their ad views from.
 */
public class MyApplication extends Application {
    /**
     * Assigned in onCreate; every getter returns null before that.
     */
    public static MyApplication instance;
    /** Clicks since the last interstitial; AdConfig compares it with "interstitial_click_interval". */
    public static int intAdCount;
    public static int countAdForInterstitial;
    public static int clickedActivity;
    /** "0" AdMob, "1" Facebook: the network of the last interstitial event. */
    public static String adSource = "0";

    /**
     * While null, every remote lookup answers with the empty string.
     */
    public FirebaseRemoteConfig remoteConfig;
    public AdClosedListener adCloseListener;
    public AppOpenManager appOpenManager;
    /**
     * openFirstScreen routes through it when a notification type is set.
     */
    public SplashActivity splashActivity;
    /**
     * The last activity given to setContextActivity or attachActivity.
     */
    public Activity contextActivity;
    public com.example.mehndidesigns.activity.DesignListActivity designListActivityInstance;
    public com.example.mehndidesigns.activity.HomeActivity homeActivity;
    /**
     * Starts as "no"; the task posted by initAdHelper sets "yes".
     */
    public String adsFlag = "no";

    /** Base URLs of the catalogue, copied from the themes API answer. */
    public String thumbBigPath, thumbSmallPath, categoryPath, bundlePath;

    /**
     * AdMob unit ids and the matching fan* placement strings; loadInterstitialAd passes the
     * interstitial pair to InterstitialAdManager.
     */
    public String admobNativeIdForHomeBig = "ca-app-pub-3940256099942544/2247696110";
    public String fanNativeIdForHomeBig = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public String admobNativeIdForCategory = "ca-app-pub-3940256099942544/2247696110";
    public String fanNativeIdForCategory = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public String fanNativeIdForLetStart = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public String admobRewardedIdForSkinCare = "ca-app-pub-3940256099942544/5224354917";
    public String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public String fanInterstitialId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * Replaced by loadInterstitialAd whenever no ad is ready; null until the first call.
     */
    public InterstitialAdManager interstitialAdManager;

    /**
     * Each is assigned by its load method and is null while its mediation setting is "off".
     */
    public NativeAdController homeSmallAd, langSmallAd, letStartSmallAd, onboardingSmallAd,
            notificationSmallAd, resultSmallAd, skinFaceCatAd, skinFaceCatDetailsAd, viewWallpaperAd;
    public RelativeLayout resultLayout;
    public com.example.mehndidesigns.activity.FavouriteDesignCollectionActivity favouriteActivity;
    public favourite.FavouriteFragment favouriteFragment;

    public void setFavouriteFragment(favourite.FavouriteFragment favouriteFragment) {
        this.favouriteFragment = favouriteFragment;
    }
    /**
     * Maps a slot name to whether its ad has loaded; a missing entry counts as not loaded.
     */
    private final java.util.Map<String, Boolean> loaded = new java.util.HashMap<>();
    /**
     * Holds at most one waiting container per slot; a later setLayout replaces an earlier one.
     */
    private final java.util.Map<String, ViewGroup> layouts = new java.util.HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screens can rely on the
        // instance.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance under another name.
     */
    public static MyApplication getInsatnce() {
        return instance;
    }

    public static MyApplication getMyApplicationInstance() {
        return instance;
    }

    /** Analytics stand-in: events go to the log. */
    public void logEvent(String name, Bundle bundle) {
        // Only the name is written; the bundle is ignored.
        Log.d("AppEvent", name);
    }

    public String getRemoteConfigValue(Context context, String key) {
        // The context is not read.
        return getRemoteConfigValueNoAct(key);
    }

    /** The active remote value, or "" before any fetch. */
    public String getRemoteConfigValueNoAct(String key) {
        if (remoteConfig == null) {
            return "";
        }
        // Firebase returns an empty string for a key with no value.
        return remoteConfig.getString(key);
    }

    public String getAdValue(String key) {
        return getRemoteConfigValueNoAct(key);
    }

    public String getAdsFlag() {
        return adsFlag;
    }

    public void setAdsFlag(String adsFlag) {
        this.adsFlag = adsFlag;
    }

    public void setSplashActivity(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    public void setContextActivity(Activity activity) {
        this.contextActivity = activity;
    }

    public void attachActivity(Activity activity) {
        this.contextActivity = activity;
        // Unlike setContextActivity, this also clears the splash-inter flag on AdConfig.helper.
        AdConfig.helper.setSplashInterShown(false);
    }

    /**
     * Leaves the splash: the notification screen when a notification started the app, otherwise
     * the screen openNextScreen picks. Nothing happens once the splash has already gone on.
     */
    public void openFirstScreen(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // The notification route needs both a type and a registered splash. Otherwise only a
        // SplashActivity moves on, and any other activity gets nothing.
        if (Companion.getType() != null && splashActivity != null) {
            splashActivity.showNotificationScreen(activity);
        } else if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).openNextScreen();
        }
    }

    /** The splash app-open ad; when none loads the splash goes on to its first screen. */
    public void initAdHelper(Activity activity) {
        appOpenManager = new AppOpenManager(this);
        // Posting to the main looper runs the handoff after the caller returns, even when called
        // on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            setAdsFlag("yes");
            openFirstScreen(activity);
        });
    }

    public void initAppOpenManager() {
        // Keeps an existing manager, so repeated calls build only one.
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(this);
        }
    }

    /** Full-screen mode for the screens that hide the status and navigation bars. */
    public void hideSystemBars(Activity activity) {
        // With immersive sticky, a swipe shows the bars briefly, after which they hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setAdCloseListener(AdClosedListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    /** The open design list, so the pager can refresh its hearts on back. */
    public com.example.mehndidesigns.activity.WelritecListActivity welritecListActivity;

    public void setWelritecListActivity(com.example.mehndidesigns.activity.WelritecListActivity welritecListActivity) {
        this.welritecListActivity = welritecListActivity;
    }

    /** The native ad the design pager shows on its "AD" pages. */
    public NativeAdController exitNativeAd;

    public String getThumbBigPath() {
        return thumbBigPath;
    }

    public void setThumbBigPath(String thumbBigPath) {
        this.thumbBigPath = thumbBigPath;
    }

    public void setThumbSmallPath(String thumbSmallPath) {
        this.thumbSmallPath = thumbSmallPath;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    /** The open My Creations screen, so the viewer can refresh it after deleting the last image. */
    public com.example.mehndidesigns.activity.MyCreationActivity myCreationActivity;

    public com.example.mehndidesigns.activity.MyCreationActivity getMyCreationActivity() {
        return myCreationActivity;
    }

    public void setMyCreationActivity(com.example.mehndidesigns.activity.MyCreationActivity myCreationActivity) {
        this.myCreationActivity = myCreationActivity;
    }

    public void loadInterstitialAd() {
        // Skips when ads are off or a ready ad is waiting. Otherwise a new manager replaces the
        // old one, even one still loading.
        if (!AdConfig.isAdEnabled() || (interstitialAdManager != null && interstitialAdManager.isAdsAvailable())) {
            return;
        }
        // The close callback goes to onInterstitialDone, which reads the pending activity and
        // code.
        interstitialAdManager = new InterstitialAdManager(this, admobInterstitialId, fanInterstitialId, 0,
                () -> onInterstitialDone());
    }

    /**
     * The pending request for onInterstitialDone; a second showInterstitialAd before it runs
     * overwrites both fields.
     */
    private Activity interstitialActivity;
    private String interstitialCode;

    /**
     * code "0": a tap whose navigation waits in adCloseListener; "1" and "2": a back press, after
     * which the screen closes. Without a ready ad the same happens at once.
     */
    public void showInterstitialAd(Activity activity, String code) {
        interstitialActivity = activity;
        interstitialCode = code;
        // All three must hold; a manager that is still loading counts as not ready.
        if (AdConfig.isAdEnabled() && interstitialAdManager != null && interstitialAdManager.isAdsAvailable()) {
            // Showing an ad resets the click counter, so the next interstitial waits a full
            // interval again.
            intAdCount = 0;
            Companion.isFirstTimeIntShowed = true;
            interstitialAdManager.show(activity);
        } else {
            onInterstitialDone();
        }
    }

    /**
     * Runs once per show request, either from the manager's close callback or directly when no ad
     * was shown.
     */
    private void onInterstitialDone() {
        Activity activity = interstitialActivity;
        String code = interstitialCode;
        // Cleared before acting, so a repeated callback finds code null and does nothing.
        interstitialActivity = null;
        interstitialCode = null;
        if (code == null) {
            return;
        }
        if (code.equals("0")) {
            if (adCloseListener != null) {
                // Code "0" only resumes the listener's navigation; the activity stays open.
                adCloseListener.onAdClosed();
            }
        } else if (activity != null) {
            // Any code other than "0" finishes the stored activity.
            activity.finish();
        }
        // Preloads the next ad; this does nothing when ads are off or one is already ready.
        loadInterstitialAd();
    }

    // Native ad slots: each preloads one ad; a screen hands over its container and the view goes
    // there as soon as the ad has loaded (or at once when it already has).

    private NativeAdController loadSlot(String slot, String mediationKey, String admobId, String fbId) {
        // The mediation choice comes from the AdManager preferences; a missing value means "0".
        String type = AdManager.getInstance(this).getString(mediationKey, "0");
        // "off" in any letter case disables the slot, so its field stays null and nothing loads.
        if (type.equalsIgnoreCase("off")) {
            return null;
        }
        int adType;
        try {
            // For "1" the type is 1; a non-number such as "x" falls back to 0.
            adType = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            adType = 0;
        }
        // Reset before loading, so a reload doesn't report the previous ad as ready.
        loaded.put(slot, false);
        // A one-element array lets the listener reach the controller, which is assigned only after
        // its constructor returns.
        NativeAdController[] holder = new NativeAdController[1];
        holder[0] = new NativeAdController(this, adType, admobId, fbId, admobId, new AdEventListener() {
            @Override
            public void logFailure(String event) {
                // A failure leaves the slot not loaded, so a waiting container stays empty.
                AdLogger.log("NativeAdTag", slot + " failed");
            }

            @Override
            public void logLoad(String event) {
                // Marked even when no container waits, so a later setLayout can take the view at
                // once.
                loaded.put(slot, true);
                // Removed so a container receives the view only once.
                ViewGroup layout = layouts.remove(slot);
                if (layout != null && holder[0] != null && holder[0].view != null) {
                    layout.removeAllViews();
                    layout.addView(holder[0].takeView());
                    // Unlike the immediate path in setLayout, this one also makes the container
                    // visible.
                    layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void logEvent(String event) {
                MyApplication.this.logEvent(event, new Bundle());
            }
        });
        // May return before the ad loads; isLoaded and setLayout handle either order.
        return holder[0];
    }

    private boolean isLoaded(String slot) {
        Boolean value = loaded.get(slot);
        // Null-safe unboxing: an unknown slot counts as not loaded.
        return value != null && value;
    }

    private void setLayout(String slot, NativeAdController ad, ViewGroup layout) {
        // A loaded slot whose view has already been taken keeps the layout waiting for the next
        // load callback.
        if (isLoaded(slot) && ad != null && ad.view != null) {
            layout.removeAllViews();
            layout.addView(ad.takeView());
        } else {
            // Overwrites any container already waiting for this slot.
            layouts.put(slot, layout);
        }
    }

    private static final String SMALL_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String SMALL_FB_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    public void loadHomeSmallAd() {
        // Home shares the category mediation setting with the two skin face slots.
        homeSmallAd = loadSlot("home", "tag_admob_fan_native_mediation_for_category", SMALL_ID, SMALL_FB_ID);
    }

    public boolean isHomeSmallLoaded() {
        return isLoaded("home");
    }

    /**
     * Hands the container over now if the home ad has loaded, otherwise when it does.
     */
    public void setHomeSmallLayout(RelativeLayout layout) {
        setLayout("home", homeSmallAd, layout);
    }

    public NativeAdController getHomeSmallAd() {
        return homeSmallAd;
    }

    public void loadLangSmallAd() {
        langSmallAd = loadSlot("lang", "tag_admob_fan_native_mediation_for_lang_screen", SMALL_ID, SMALL_FB_ID);
    }

    public boolean isLangAdLoaded() {
        return isLoaded("lang");
    }

    public void setLangLayout(RelativeLayout layout) {
        setLayout("lang", langSmallAd, layout);
    }

    public NativeAdController getLangSmallAd() {
        return langSmallAd;
    }

    // The languages LanguageUtils.applySavedLocale accepts, none checked; the language screen checks the saved one.
    public java.util.ArrayList<com.example.mehndidesigns.model.LanguageModel> createLanguageModels() {
        // Same order as the indices FavouriteSkinCategoryAdapter uses: en 0, hi 1, tr 2, ur 3, ar
        // 4.
        java.util.ArrayList<com.example.mehndidesigns.model.LanguageModel> list = new java.util.ArrayList<>();
        list.add(new com.example.mehndidesigns.model.LanguageModel("English", "en", false));
        list.add(new com.example.mehndidesigns.model.LanguageModel("Hindi", "hi", false));
        list.add(new com.example.mehndidesigns.model.LanguageModel("Turkish", "tr", false));
        list.add(new com.example.mehndidesigns.model.LanguageModel("Urdu", "ur", false));
        list.add(new com.example.mehndidesigns.model.LanguageModel("Arabic", "ar", false));
        return list;
    }

    public boolean isLetStartAdLoaded() {
        return isLoaded("letStart");
    }

    public void setLetStartLayout(RelativeLayout layout) {
        // Waits in layouts until the "letStart" slot reports a load.
        setLayout("letStart", letStartSmallAd, layout);
    }

    public void loadOnboardingSmallAd() {
        onboardingSmallAd = loadSlot("onboarding", "tag_admob_fan_native_mediation_for_onboarding_screen", SMALL_ID, SMALL_FB_ID);
    }

    public boolean isOnboardingAdLoaded() {
        return isLoaded("onboarding");
    }

    public void setOnboardingLayout(RelativeLayout layout) {
        setLayout("onboarding", onboardingSmallAd, layout);
    }

    public void loadNotificationSmallAd() {
        // Shares the language screen's mediation setting.
        notificationSmallAd = loadSlot("notification", "tag_admob_fan_native_mediation_for_lang_screen", SMALL_ID, SMALL_FB_ID);
    }

    public boolean isNotificationAdLoaded() {
        return isLoaded("notification");
    }

    public void setNotificationLayout(RelativeLayout layout) {
        setLayout("notification", notificationSmallAd, layout);
    }

    public void loadResultSmallAd() {
        // Uses the view wallpaper mediation setting, like viewWallpaperAd.
        resultSmallAd = loadSlot("result", "tag_admob_fan_native_mediation_for_view_wallpaper", SMALL_ID, SMALL_FB_ID);
    }

    public boolean isResultAdLoaded() {
        return isLoaded("result");
    }

    public void setResultLayout(RelativeLayout layout) {
        // Kept even after the ad view has moved into it.
        resultLayout = layout;
        setLayout("result", resultSmallAd, layout);
    }

    public void loadSkinFaceCatAd() {
        skinFaceCatAd = loadSlot("skinFaceCat", "tag_admob_fan_native_mediation_for_category", SMALL_ID, SMALL_FB_ID);
    }

    public boolean isSkinFaceCatAdLoaded() {
        return isLoaded("skinFaceCat");
    }

    public void setSkinFaceCatLayout(RelativeLayout layout) {
        setLayout("skinFaceCat", skinFaceCatAd, layout);
    }

    public void loadSkinFaceCatDetailsAd() {
        skinFaceCatDetailsAd = loadSlot("skinFaceCatDetails", "tag_admob_fan_native_mediation_for_category", SMALL_ID, SMALL_FB_ID);
    }

    public boolean isSkinFaceCatDetailsAdLoaded() {
        return isLoaded("skinFaceCatDetails");
    }

    public void setSkinFaceCatDetailsLayout(RelativeLayout layout) {
        setLayout("skinFaceCatDetails", skinFaceCatDetailsAd, layout);
    }

    public void loadViewWallpaperAd() {
        viewWallpaperAd = loadSlot("viewWallpaper", "tag_admob_fan_native_mediation_for_view_wallpaper", SMALL_ID, SMALL_FB_ID);
    }

    /** Process-wide state that Java callers reach as MyApplication.Companion. */
    public static final class Companion {
        /**
         * Package-private; outside the package it is read through getIsFirstTimeIntShowed.
         */
        static boolean isFirstTimeIntShowed;
        static CustomInterstitialListener customInterstitialListener;
        /**
         * The notification payload. When a splash is registered, a non-null type makes
         * openFirstScreen show the notification screen.
         */
        static String type, title, des, url;

        public static boolean getIsFirstTimeIntShowed() {
            return isFirstTimeIntShowed;
        }

        public static void setCustomInterstitialListener(CustomInterstitialListener listener) {
            customInterstitialListener = listener;
        }

        public static String getType() {
            return type;
        }

        public static void setType(String value) {
            type = value;
        }

        public static String getTitle() {
            return title;
        }

        public static void setTitle(String value) {
            title = value;
        }

        public static String getDes() {
            return des;
        }

        public static void setDes(String value) {
            des = value;
        }

        public static String getUrl() {
            return url;
        }

        public static void setUrl(String value) {
            url = value;
        }
    }
}
