/*
 * Loads one full-screen interstitial from Google Mobile Ads, Facebook Audience Network or a
 * BackupInterstitial, then shows whichever one is ready. The constructor picks the first network
 * from the mediation flag and starts an asynchronous load. Load callbacks store the result in
 * admobInterstitial, fbInterstitial or backupInterstitial, and failure callbacks use mediationTag
 * to decide which source to try next. Later, isAdsAvailable and show read those same fields in a
 * mediationTag-dependent order. When an ad ends, fails, or nothing can be shown, the
 * AdClosedListener is told, so the caller can continue either way.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.example.mehndidesigns.MyApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdLogger;

public class InterstitialAdManager {
    /**
     * Only logTag gets an initial value here; fbPlacementId is filled in by the constructor.
     */
    public String fbPlacementId,logTag = "IntMediation";
    /**
     * currentAdUnitId is the unit used by the next Google load; loadAdx switches it between
     * admobUnitId and adxUnitId when it retries.
     */
    public String admobUnitId, currentAdUnitId, adxUnitId;
    /**
     * Holds a loaded Google ad that has not been used yet. A non-null value means ready; it is
     * cleared after a dismiss, a failed show or a failed load.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public InterstitialAd fbInterstitial;
    public Context context;
    /**
     * Cached result of isAdsAvailable; any branch there that does not assign it returns the value
     * left by an earlier call.
     */
    public boolean adsAvailable = false;
    /**
     * Receives onAdClosed whenever an ad is dismissed, fails to show, or no source has an ad, so
     * the caller is released in each of those cases.
     */
    public AdClosedListener callback;
    /**
     * Selects between the loadAdmob/loadFacebook chain ("0") and the loadAdx retry flow ("1"); the
     * constructor sets it to "0".
     */
    public String mediationMode;
    /**
     * Decides the fallback order in the load-failure callbacks and the source order in show and
     * isAdsAvailable. The constructor sets it to 0, and loadAdx sets it to -1 after its single
     * retry.
     */
    public int mediationTag;
    /**
     * Last-resort ad source. It is created with listener when the mediation flag is 4 or when a
     * network load fails on a fallback path.
     */
    public BackupInterstitial backupInterstitial;
    /**
     * Handles events from the BackupInterstitial. Clicks and loads only log, while close, open
     * error and click error call callback.onAdClosed to end the ad flow.
     */
    public InterstitialListener listener = new InterstitialListener() {
        @Override
        public void onAdClicked() {
            MyApplication.instance.logEvent("our_int_ad_click", new Bundle());
        }

        @Override
        public void onAdClickError(String error) {
            Bundle bundle = new Bundle();
            bundle.putString("int_error", error);
            MyApplication.instance.logEvent("our_int_ad_click_error", bundle);
            // A click error also counts as the end of the ad, so the caller is not left waiting.
            callback.onAdClosed();
        }

        @Override
        public void onAdLoaded(View view) {
            AdLogger.log("IntMediation", "Our Int OnAdLoaded");

        }

        // A failed backup load only logs here; show checks isAvailable before it uses the backup.
        @Override
        public void onAdFailedToLoad(String error) {
            AdLogger.log("IntMediation", "ourIntAdFailedToLoad");
            MyApplication.instance.logEvent("our_int_ad_failed_to_load", new Bundle());
        }

        @Override
        public void onAdClosed() {
            AdLogger.log("IntMediation", "ourIntAdClose");
            MyApplication.instance.logEvent("our_int_ad_close", new Bundle());
            callback.onAdClosed();
        }

        @Override
        public void onAdOpenError(String error) {
            AdLogger.log("IntMediation", "ourIntAdOpenError");
            Bundle bundle = new Bundle();
            bundle.putString("int_error", error);
            MyApplication.instance.logEvent("our_int_ad_open_error", bundle);
            callback.onAdClosed();
        }
    };

    /**
     * The mediation flag chooses the first load. For example, mediation 3 calls loadFacebook; if
     * Facebook then errors, mediationTag is still 0 rather than 3, so onError creates a
     * BackupInterstitial instead of trying Google.
     */
    public InterstitialAdManager(Context context, String admobUnitID, String fbPlacementID, int mediation, AdClosedListener callback) {
        this.context = context;
        this.admobUnitId = admobUnitID;
        this.currentAdUnitId = admobUnitID;
        this.fbPlacementId = fbPlacementID;
        mediationTag = 0;
        this.callback = callback;
        // Logged once per manager, before any network is asked for an ad.
        MyApplication.instance.logEvent("Fullscreen_Int_Request_To_Load", new Bundle());
        // Fixed to "0", so only the first branch below runs unless this field is changed after
        // construction.
        mediationMode = "0";
        AdLogger.log("IntMediation", "Mediation Flag : " + mediation);
        if (mediationMode.equalsIgnoreCase("0")) {
            // Flags 0 and 2 start with Google, 1 and 3 start with Facebook, and 4 only builds the
            // backup; any other value starts no load at all.
            if (mediation == 0 || mediation == 2) {
                loadAdmob();
            } else if (mediation == 1 || mediation == 3) {
                loadFacebook();
            } else if (mediation == 4) {
                backupInterstitial = new BackupInterstitial(this.context, listener);
            }
        } else if (mediationMode.equalsIgnoreCase("1")) {
            // In flow "1", flags 0 and 2 load admobUnitId and flags 1 and 3 load adxUnitId, both
            // through loadAdx.
            if (mediation == 0 || mediation == 2) {
                this.currentAdUnitId = admobUnitId;
                loadAdx();
            } else if (mediation == 1 || mediation == 3) {
                this.currentAdUnitId = adxUnitId;
                loadAdx();
            } else if (mediation == 4) {
                backupInterstitial = new BackupInterstitial(this.context, listener);
            }
        }
    }

    /**
     * Requests a Google interstitial for currentAdUnitId. The result arrives in the callback
     * below, which stores the ad and attaches the full-screen callbacks that report show, dismiss
     * and failure.
     */
    public void loadAdmob() {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, currentAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // The ad is stored before the content callback is attached, so a show call made
                // right after this point already has the callback in place.
                admobInterstitial = interstitialAd;
                AdLogger.logDebug(logTag, "onAdLoaded");
                new AdmobEventTracker(context).logLoaded(currentAdUnitId);
                AdLogger.log("IntMediation", "Admob OnAdLoaded");
                MyApplication.instance.logEvent("Fullscreen_Int_Loaded", new Bundle());
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        MyApplication.instance.logEvent("Fullscreen_Int_Ad_Clicked", new Bundle());
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing the reference makes isAdsAvailable report false and prevents
                        // the used ad from being shown again.
                        admobInterstitial = null;
                        MyApplication.instance.logEvent("Fullscreen_Int_Ad_Close", new Bundle());
                        // adSource is set to "0" while an ad is on screen and back to "1" when it
                        // ends.
                        MyApplication.adSource = "1";
                        new AdmobEventTracker(context).logClosed(currentAdUnitId);
                        callback.onAdClosed();
                        AdLogger.log("IntMediation", "Admob onAdClosed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MyApplication.instance.logEvent("Fullscreen_Int_Ad_Failed_To_Show", new Bundle());
                        admobInterstitial = null;
                        MyApplication.adSource = "1";
                        new AdmobEventTracker(context).logClosed(currentAdUnitId);
                        callback.onAdClosed();
                        AdLogger.log("IntMediation", "Failed To Open Int");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        MyApplication.adSource = "0";
                        MyApplication.instance.logEvent("Fullscreen_Int_Ad_Show", new Bundle());
                        AdLogger.log("IntMediation", "Int Ads Open");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLogger.logDebug(logTag, loadAdError.getMessage());
                admobInterstitial = null;
                MyApplication.instance.logEvent("Fullscreen_Int_Ad_Failed_To_Load", new Bundle());
                AdLogger.log("IntMediation", "Admob onAdFailedToLoad : " + mediationTag);
                // Only tag 2 falls back to Facebook; with any other tag, a failed Google load
                // leaves no ad from this path.
                if (mediationTag == 2) {
                    loadFacebook();
                }
            }
        });




    }

    /**
     * Builds a fresh Facebook interstitial for fbPlacementId and loads it with a listener that
     * reports dismiss, error and load results.
     */
    public void loadFacebook() {
        AdLogger.log("IntMediation", "LoadInterstitialAdFB Call : " + mediationTag);
        // Destroys the earlier instance before replacing it, so at most one Facebook ad is held at
        // a time.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
            fbInterstitial = null;
        }
        fbInterstitial = new InterstitialAd(context, fbPlacementId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                MyApplication.adSource = "0";
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdLogger.log("IntMediation", "FB onInterstitialDismissed");
                new FacebookEventTracker(context).logClosed(fbPlacementId);
                MyApplication.adSource = "1";
                // The shown ad is destroyed and dropped before the caller is released, so a later
                // show cannot reuse it.
                fbInterstitial.destroy();
                fbInterstitial = null;
                callback.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdLogger.log("IntMediation", "FB onError : " + adError.getErrorMessage());

                // Tag 3 retries with Google through loadAdmob; any other tag falls back to a new
                // BackupInterstitial.
                if (mediationTag == 3) {
                    loadAdmob();
                } else {
                    backupInterstitial = new BackupInterstitial(context, listener);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                new FacebookEventTracker(context).logLoaded(fbPlacementId);
                AdLogger.log("IntMediation", "FB onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config, so every callback above applies only
        // to this load.
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    /**
     * Same Google load as loadAdmob, but a failure here retries once with the other unit id and
     * then falls back to the backup.
     */
    public void loadAdx() {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, currentAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                admobInterstitial = interstitialAd;
                AdLogger.logDebug(logTag, "onAdLoaded");
                new AdmobEventTracker(context).logLoaded(currentAdUnitId);
                AdLogger.log("IntMediation", "Admob OnAdLoaded");
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        MyApplication.instance.logEvent("int_onAdClickedShowFullScreenContent", new Bundle());
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MyApplication.instance.logEvent("int_onAdDismissedFullScreenContent", new Bundle());
                        admobInterstitial = null;
                        MyApplication.adSource = "1";
                        new AdmobEventTracker(context).logClosed(currentAdUnitId);
                        callback.onAdClosed();
                        AdLogger.log("IntMediation", "Admob onAdClosed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        admobInterstitial = null;
                        MyApplication.instance.logEvent("int_onAdFailedToShowFullScreenContent", new Bundle());
                        MyApplication.adSource = "1";
                        new AdmobEventTracker(context).logClosed(currentAdUnitId);
                        callback.onAdClosed();
                        AdLogger.log("IntMediation", "Failed To Open Int");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        MyApplication.adSource = "0";
                        AdLogger.log("IntMediation", "Int Ads Open");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLogger.logDebug(logTag, loadAdError.getMessage());
                admobInterstitial = null;
                AdLogger.log("IntMediation", "Admob onAdFailedToLoad : " + mediationTag);
                // Worked through with tag 2: the first failure switches currentAdUnitId to
                // adxUnitId, reloads, and sets the tag to -1. If that retry also fails, -1 matches
                // neither branch, so a BackupInterstitial is created.
                if (mediationTag == 2) {
                    currentAdUnitId = adxUnitId;
                    AdLogger.log("IntMediation", "Admob onAdFailedToLoad Call Adx : " + currentAdUnitId);
                    loadAdx();
                    mediationTag = -1;
                } else if (mediationTag == 3) {
                    currentAdUnitId = admobUnitId;
                    AdLogger.log("IntMediation", "Admob onAdFailedToLoad Call Our Admob : " + currentAdUnitId);
                    loadAdx();
                    mediationTag = -1;
                } else {
                    backupInterstitial = new BackupInterstitial(context, listener);
                }
            }
        });
    }

    /**
     * Shows the first ready source in the order set by mediationTag. In the branches for tags 0 to
     * 4 in flow "0", and in flow "1", every path either starts an ad or calls callback.onAdClosed.
     */
    public void show(Activity activity) {
        // The passed Activity replaces the stored context, so the (Activity) casts below hold. A
        // null activity makes the check below release the caller right away.
        context = activity;
        AdLogger.log("IntMediation", "Mediation Tag in Show : " + mediationTag);
        if (context == null) {
            callback.onAdClosed();
            return;
        }
        if (mediationMode.equalsIgnoreCase("0")) {
            // Tag 0 tries Google, then the backup, then gives up.
            if (mediationTag == 0) {
                if (admobInterstitial != null) {
                    admobInterstitial.show((Activity) context);
                } else if (backupInterstitial != null && backupInterstitial.isAvailable()) {
                    backupInterstitial.show();
                } else {
                    callback.onAdClosed();
                }
            } else if (mediationTag == 1) {
                // A Facebook ad counts as available only if it exists, is loaded and is not
                // invalidated. If one of these SDK calls throws, the stack trace is printed and
                // the flag keeps its current value.
                boolean fbInterAvailable = true;
                try {
                    if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Runs only while the flag is still true, which means the first check found a
                    // non-null, loaded ad.
                    if (fbInterAvailable && fbInterstitial.isAdInvalidated()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fbInterAvailable) {
                    try {
                        fbInterstitial.show();
                    } catch (Exception e) {
                        // If the Facebook show throws, the caller is released instead of waiting
                        // for a dismiss event that will not come.
                        callback.onAdClosed();
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (backupInterstitial != null && backupInterstitial.isAvailable()) {
                            backupInterstitial.show();
                        } else {
                            callback.onAdClosed();
                        }
                    } catch (Exception e) {
                        callback.onAdClosed();
                        e.printStackTrace();
                    }
                }
            } else if (mediationTag == 2) {
                // Tag 2 prefers Google and uses the same Facebook-then-backup checks as tag 1 when
                // no Google ad is held.
                if (admobInterstitial != null) {
                    admobInterstitial.show((Activity) context);
                } else {
                    boolean fbInterAvailable = true;
                    try {
                        if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                            fbInterAvailable = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fbInterAvailable && fbInterstitial.isAdInvalidated()) {
                            fbInterAvailable = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fbInterAvailable) {
                        try {
                            fbInterstitial.show();
                        } catch (Exception e) {
                            callback.onAdClosed();
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (backupInterstitial != null && backupInterstitial.isAvailable()) {
                                backupInterstitial.show();
                            } else {
                                callback.onAdClosed();
                            }
                        } catch (Exception e) {
                            callback.onAdClosed();
                            e.printStackTrace();
                        }
                    }
                }
            } else if (mediationTag == 3) {
                // Tag 3 is the reverse of tag 2: Facebook first, then Google, then the backup.
                boolean fbInterAvailable = true;
                try {
                    if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (fbInterAvailable && fbInterstitial.isAdInvalidated()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fbInterAvailable) {
                    try {
                        fbInterstitial.show();
                    } catch (Exception e) {
                        callback.onAdClosed();
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (admobInterstitial != null) {
                            admobInterstitial.show((Activity) context);
                        } else if (backupInterstitial != null && backupInterstitial.isAvailable()) {
                            backupInterstitial.show();
                        } else {
                            callback.onAdClosed();
                        }
                    } catch (Exception e) {
                        callback.onAdClosed();
                        e.printStackTrace();
                    }
                }
            } else if (mediationTag == 4) {
                // Tag 4 only has the backup to offer.
                if (backupInterstitial != null && backupInterstitial.isAvailable()) {
                    backupInterstitial.show();
                } else {
                    callback.onAdClosed();
                }
            }
        } else if (mediationMode.equalsIgnoreCase("1")) {
            // Flow "1" loads only through loadAdx, so only the Google ad and the backup are
            // checked.
            if (admobInterstitial != null) {
                admobInterstitial.show((Activity) context);
            } else if (backupInterstitial != null && backupInterstitial.isAvailable()) {
                backupInterstitial.show();
            } else {
                callback.onAdClosed();
            }
        }
    }

    /**
     * Reports whether show would find a Google or Facebook ad for the current mediationTag. The
     * backup is not counted, so this can return false even when show would display the backup.
     */
    public boolean isAdsAvailable() {
        AdLogger.log("IntMediation", "isAdsAvailable Mediation Tag : " + mediationTag);
        if (mediationMode.equalsIgnoreCase("0")) {
            // For tag 0, only the Google reference matters.
            if (mediationTag == 0) {
                if (admobInterstitial != null) {
                    adsAvailable = true;
                } else {
                    adsAvailable = false;
                }
                AdLogger.log("IntMediation", "isAdsAvailable : " + adsAvailable);
            } else if (mediationTag == 1) {
                boolean fbInterAvailable = true;
                try {
                    if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (fbInterAvailable && fbInterstitial.isAdInvalidated()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (fbInterAvailable) {
                        adsAvailable = true;
                    } else {
                        adsAvailable = false;
                    }
                } catch (Exception e) {
                    adsAvailable = false;
                    e.printStackTrace();
                }
                AdLogger.log("IntMediation", "isAdsAvailable : " + adsAvailable);
            } else if (mediationTag == 2) {
                if (admobInterstitial != null) {
                    adsAvailable = true;
                } else {
                    boolean fbInterAvailable = true;
                    try {
                        if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                            fbInterAvailable = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fbInterAvailable && fbInterstitial.isAdInvalidated()) {
                            fbInterAvailable = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fbInterAvailable) {
                            adsAvailable = true;
                        } else {
                            adsAvailable = false;
                        }
                    } catch (Exception e) {
                        adsAvailable = false;
                    }
                }
                AdLogger.log("IntMediation", "isAdsAvailable : " + adsAvailable);
            } else if (mediationTag == 3) {
                boolean fbInterAvailable = true;
                try {
                    if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (fbInterAvailable && fbInterstitial.isAdInvalidated()) {
                        fbInterAvailable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // For tag 3, either network is enough: the result is false only when Facebook
                    // is unavailable and no Google ad is held.
                    if (!fbInterAvailable && admobInterstitial == null) {
                        adsAvailable = false;
                    } else {
                        adsAvailable = true;
                    }
                } catch (Exception e) {
                    adsAvailable = false;
                }
                AdLogger.log("IntMediation", "isAdsAvailable : " + adsAvailable);
            }
        } else if (mediationMode.equalsIgnoreCase("1")) {
            // There is no else here, so with no Google ad this returns whatever an earlier call
            // left in adsAvailable. The same happens for tag 4 or -1 in flow "0".
            if (admobInterstitial != null) {
                adsAvailable = true;
            }
        }
        return adsAvailable;
    }
}
