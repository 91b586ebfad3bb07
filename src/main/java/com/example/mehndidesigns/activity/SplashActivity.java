/*
 * Runs the launch screen: a looping fade plays across four views while remote config is fetched
 * and an ad path is chosen, and then the app leaves for the home, language or notification screen.
 * onCreate sets up the layout, loads the "point" preferences, starts the animation chain, copies
 * notification extras into MyApplication's companion and arms a fallback timer of
 * splashWaitingTime. Each fetch completion updates the loading, fetched and failed flags on
 * AdConfig.helper and calls proceedWithSplashAds. That method loads an interstitial with its own
 * timeout, hands the activity to MyApplication.initAdHelper, or calls openNextScreen, which reads
 * IS_FIRST_TIME_1 to pick the destination and finishes the splash.
 */
package com.example.mehndidesigns.activity;

import app.ads.AdConfig;
import app.ads.CustomInterstitialListener;
import app.ads.InterstitialManager;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ui.binding.ActivitySplashBinding;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.customAd.AppOpenManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Splash screen that loops four fade-ins while it decides where to go. On each resume it fetches
 * remote config; the first fetch to complete then shows a splash interstitial, starts the app open
 * ad helper, or goes straight on. A separate timer set in onCreate redirects if the app open path
 * never fires.
 */
public final class SplashActivity extends AppCompatActivity {

    /**
     * Holds the main-thread handler that runs the interstitial timeout; it is assigned only on the
     * interstitial branch of proceedWithSplashAds.
     */
    public Handler handler;
    public ActivitySplashBinding binding;
    /**
     * Four separate instances of the same resource, so each can carry its own listener and drive
     * the next view in the chain.
     */
    public Animation firstAnimation, secondAnimation, thirdAnimation, fourthAnimation;
    /**
     * Opened by initPreferences in onCreate; openNextScreen and initAdsAfterDelay both dereference
     * it, so it must be set before either runs.
     */
    public SharedPreferences preferences;
    public InterstitialManager interstitialAd;
    /**
     * Milliseconds before redirectIfAppOpenNotLoaded runs; stays at 10000 unless onCreate parses a
     * number from the "tag_splash_waiting_time" setting.
     */
    public Long splashWaitingTime = 10000L;
    /** Set when the ad decision runs, so a later resume of this splash does not run it again. */
    public boolean adDecisionMade;


    /**
     * Called from onCreate before any fetch is started in onResume, so preferences exists by the
     * time openNextScreen reads it.
     */
    public final void initPreferences() {
        preferences = getSharedPreferences("point", Context.MODE_PRIVATE);
        // The language ad check runs 4000 ms after creation on the main looper, independent of the
        // remote config fetch.
        new Handler(Looper.getMainLooper()).postDelayed(() -> initAdsAfterDelay(this), 4000);
    }

    /**
     * Runs on every onResume; the ad decision that follows runs only once per splash.
     */
    public final void fetchRemoteConfig() {
        MyApplication instance = MyApplication.instance;
        Intrinsics.checkNotNull(instance);
        instance.remoteConfig = FirebaseRemoteConfig.getInstance();
        // A 2 second minimum interval lets the fetch on each resume reach the server again rather
        // than reuse an older cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(2L)
                .build();
        MyApplication instance2 = MyApplication.instance;
        Intrinsics.checkNotNull(instance2);
        FirebaseRemoteConfig firebaseRemoteConfig = instance2.remoteConfig;
        Intrinsics.checkNotNull(firebaseRemoteConfig);
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Marked as loading before the fetch starts; onFetchRemoteConfigComplete clears it on both
        // success and failure.
        AdConfig.helper.setRemoteConfigLoading(true);
        MyApplication instance3 = MyApplication.instance;
        Intrinsics.checkNotNull(instance3);
        FirebaseRemoteConfig firebaseRemoteConfig2 = instance3.remoteConfig;
        Intrinsics.checkNotNull(firebaseRemoteConfig2);
        // The activity-scoped listener is detached when the activity stops, so a completion that
        // arrives while stopped is dropped and the next onResume issues a new fetch.
        firebaseRemoteConfig2.fetchAndActivate().addOnCompleteListener(
                this, task -> onFetchRemoteConfigComplete(this, task));
        // Requests the messaging token and only logs it; nothing in the splash flow waits for this
        // task.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> logRemoteConfigResult(task));
    }

    /**
     * Static accessor used by the anonymous listeners in initAnimations to start the next view's
     * animation.
     */
    public static final Animation getFirstAnimation(SplashActivity activity) {
        return activity.firstAnimation;
    }

    public static final Animation getSecondAnimation(SplashActivity activity) {
        return activity.secondAnimation;
    }

    public static final Animation getThirdAnimation(SplashActivity activity) {
        return activity.thirdAnimation;
    }

    public static final Animation getFourthAnimation(SplashActivity activity) {
        return activity.fourthAnimation;
    }

    /**
     * Runs for success and failure alike, so the splash always moves on to the ad decision even
     * when the fetch fails.
     */
    public static final void onFetchRemoteConfigComplete(SplashActivity activity, Task task) {
        Log.i("SplashScreenActivity fetchRemoteConfig", "Config params updated: ");
        // The fetched and failed flags are always set to opposite values, and loading is cleared
        // only after both are written.
        if (task.isSuccessful()) {
            AdConfig.helper.setRemoteConfigFetched(true);
            AdConfig.helper.setRemoteConfigFailed(false);
        } else {
            AdConfig.helper.setRemoteConfigFetched(false);
            AdConfig.helper.setRemoteConfigFailed(true);
        }
        AdConfig.helper.setRemoteConfigLoading(false);

        // Only the first completion reaches the ad decision; adDecisionMade makes later calls
        // return at once.
        activity.proceedWithSplashAds();
    }

    public final void initAnimations() {
        // All four use R.anim.alpha_1, so each view gets the same fade timing.
        this.firstAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_1);
        this.secondAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_1);
        this.thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_1);
        this.fourthAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_1);

        ActivitySplashBinding activitySplashBinding = this.binding;
        Intrinsics.checkNotNull(activitySplashBinding);
        activitySplashBinding.firstView.setVisibility(View.VISIBLE);
        ActivitySplashBinding activitySplashBinding2 = this.binding;
        Intrinsics.checkNotNull(activitySplashBinding2);
        // startAnimation only schedules the animation, so the listener set just below is attached
        // in the same main-thread pass before it can end.
        activitySplashBinding2.firstView.startAnimation(this.firstAnimation);

        Animation animation = this.firstAnimation;
        Intrinsics.checkNotNull(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            // When the first fade ends, the second view is shown and begins its own fade, and each
            // step below repeats this for the next view.
            @Override
            public void onAnimationEnd(Animation animation) {
                ActivitySplashBinding activitySplashBinding = binding;
                Intrinsics.checkNotNull(activitySplashBinding);
                activitySplashBinding.secondView.setVisibility(View.VISIBLE);
                ActivitySplashBinding activitySplashBinding2 = binding;
                Intrinsics.checkNotNull(activitySplashBinding2);
                activitySplashBinding2.secondView.startAnimation(getSecondAnimation(SplashActivity.this));

            }
        });

        Animation animation2 = this.secondAnimation;
        Intrinsics.checkNotNull(animation2);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ActivitySplashBinding activitySplashBinding = binding;
                Intrinsics.checkNotNull(activitySplashBinding);
                activitySplashBinding.thirdView.setVisibility(View.VISIBLE);
                ActivitySplashBinding activitySplashBinding2 = binding;
                Intrinsics.checkNotNull(activitySplashBinding2);
                activitySplashBinding2.thirdView.startAnimation(getThirdAnimation(SplashActivity.this));

            }
        });

        Animation animation3 = this.thirdAnimation;
        Intrinsics.checkNotNull(animation3);
        animation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ActivitySplashBinding activitySplashBinding = binding;
                Intrinsics.checkNotNull(activitySplashBinding);
                activitySplashBinding.fourthView.setVisibility(View.VISIBLE);
                ActivitySplashBinding activitySplashBinding2 = binding;
                Intrinsics.checkNotNull(activitySplashBinding2);
                activitySplashBinding2.fourthView.startAnimation(getFourthAnimation(SplashActivity.this));

            }
        });

        Animation animation4 = this.fourthAnimation;
        Intrinsics.checkNotNull(animation4);
        animation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Closing the chain here means the four fades cycle until the activity leaves the
            // screen.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Restart the sequence from the first view and hide the others
                ActivitySplashBinding activitySplashBinding = binding;
                Intrinsics.checkNotNull(activitySplashBinding);
                activitySplashBinding.firstView.startAnimation(getFirstAnimation(SplashActivity.this));

                ActivitySplashBinding activitySplashBinding2 = binding;
                Intrinsics.checkNotNull(activitySplashBinding2);
                activitySplashBinding2.firstView.setVisibility(View.VISIBLE);
                ActivitySplashBinding activitySplashBinding3 = binding;
                Intrinsics.checkNotNull(activitySplashBinding3);
                activitySplashBinding3.secondView.setVisibility(View.INVISIBLE);
                ActivitySplashBinding activitySplashBinding4 = binding;
                Intrinsics.checkNotNull(activitySplashBinding4);
                activitySplashBinding4.thirdView.setVisibility(View.INVISIBLE);
                ActivitySplashBinding activitySplashBinding5 = binding;
                Intrinsics.checkNotNull(activitySplashBinding5);
                activitySplashBinding5.fourthView.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Receives the messaging token task; the cast holds because that task's result is the token
     * string.
     */
    public static final void logRemoteConfigResult(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        Log.i("SplashScreenActivity fetchRemoteConfig", (String) task.getResult());
    }

    /**
     * A missing IS_FIRST_TIME_1 counts as false, so on a fresh install the language small ad is
     * loaded; MyApplication.instance is null-checked here rather than asserted.
     */
    public static final void initAdsAfterDelay(SplashActivity activity) {
        SharedPreferences sharedPreferences = activity.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        if (!sharedPreferences.getBoolean("IS_FIRST_TIME_1", false)) {
            MyApplication instance = MyApplication.instance;
            if (instance != null) {
                instance.loadLangSmallAd();
            }
        }
    }

    /**
     * If openNextScreen already ran, finish() has marked the activity finishing, so a late timeout
     * does not start a second screen.
     */
    public static final void onSplashAdTimeout(SplashActivity activity) {
        if (!activity.isFinishing()) {
            activity.openNextScreen();
        }
    }

    /**
     * Fallback timer target: when the ads flag still contains "no", it switches the flag to "yes"
     * and lets MyApplication.openFirstScreen navigate; otherwise it only logs and does nothing.
     */
    public static final void redirectIfAppOpenNotLoaded(SplashActivity activity) {
        MyApplication instance2 = MyApplication.instance;
        Intrinsics.checkNotNull(instance2);
        if (instance2.getAdsFlag().contains("no")) {
            Log.d("AppOpenSplash", "App Open Splash Not Load, Redirect Act From Handler");
            MyApplication instance3 = MyApplication.instance;
            Intrinsics.checkNotNull(instance3);
            instance3.setAdsFlag("yes");
            MyApplication instance4 = MyApplication.instance;
            Intrinsics.checkNotNull(instance4);
            instance4.openFirstScreen(activity);
            return;
        }
        Log.d("AppOpenSplash", "Not Redirect From Splash");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySplashBinding.inflate(getLayoutInflater());

        ActivitySplashBinding activitySplashBinding = this.binding;
        Intrinsics.checkNotNull(activitySplashBinding);
        setContentView(activitySplashBinding.getRoot());
        MyApplication instance2 = MyApplication.instance;
        Intrinsics.checkNotNull(instance2);
        instance2.logEvent("Load_Int_Call_From_Splash", new Bundle());
        // Forces light mode for the app before the rest of the setup runs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Resets the shared app open flag so a value left from an earlier session does not affect
        // this splash.
        AppOpenManager.isShowingAd = false;

        MyApplication instance3 = MyApplication.instance;
        Intrinsics.checkNotNull(instance3);
        // Registers this splash with MyApplication so its ad helpers can refer back to it.
        instance3.setSplashActivity(this);
        initPreferences();
        initAnimations();
        // A "type" extra marks a launch from a notification; title, des and url are stored only in
        // that case, and showNotificationScreen later reads them from the companion.
        MyApplication.Companion.setType(getIntent().getExtras() != null ? getIntent().getExtras().getString("type") : null);
        if (MyApplication.Companion.getType() != null) {
            MyApplication instance4 = MyApplication.instance;
            Intrinsics.checkNotNull(instance4);
            instance4.loadNotificationSmallAd();
            MyApplication.Companion.setTitle(getIntent().getExtras() != null ? getIntent().getExtras().getString("title") : null);
            MyApplication.Companion.setDes(getIntent().getExtras() != null ? getIntent().getExtras().getString("des") : null);
            MyApplication.Companion.setUrl(getIntent().getExtras() != null ? getIntent().getExtras().getString("url") : null);
        }
        try {
            AdManager adSDKPref = AdManager.getInstance(this);
            Objects.requireNonNull(adSDKPref);

            // A value that is not a whole number throws NumberFormatException, is caught below,
            // and leaves the 10000 ms default in place.
            splashWaitingTime = Long.parseLong(adSDKPref.getString(
                    "tag_splash_waiting_time", "10000"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Armed once per creation, no matter which ad path is chosen later.
        new Handler(Looper.getMainLooper()).postDelayed(() -> redirectIfAppOpenNotLoaded(this),
                splashWaitingTime);

    }

    @Override
    public void onResume() {
        super.onResume();
        fetchRemoteConfig();
    }

    public final ActivitySplashBinding getBinding() {
        return this.binding;
    }

    /**
     * Prefers the live remote value and caches it in the "custom_ads" preferences; an empty remote
     * value falls back to the cached one, or to "" if nothing was cached.
     */
    public final String getCachedInterstitialValue(String key) {
        MyApplication instance = MyApplication.instance;
        Intrinsics.checkNotNull(instance);
        String value = instance.getRemoteConfigValue(this, key);

        AdConfig.helper.logInfo(key + " interstitial from firebase value " + value);

        SharedPreferences sharedPreferences = getSharedPreferences("custom_ads", Context.MODE_PRIVATE);

        String prefValue;
        // Example: remote returns "8000", so it is stored under key and returned; on a later
        // launch remote returns "", so the stored "8000" is returned.
        if (value.length() == 0) {
            prefValue = sharedPreferences.getString(key, "");
            Intrinsics.checkNotNull(prefValue);
            AdConfig.helper.logInfo(key + " interstitial from pref  value " + prefValue);
        } else {
            sharedPreferences.edit().putString(key, value).apply();
            return value;
        }

        return prefValue;
    }

    /**
     * Creates a fresh InterstitialManager for this splash and attaches a listener object.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialManager(this);
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.setCustomInterstitialListener(new CustomInterstitialListener() {
        });

    }

    public final void proceedWithSplashAds() {
        if (adDecisionMade) {
            return;
        }
        adDecisionMade = true;
        // An empty splash interstitial switch is treated as the server having the ad off.
        boolean isServerOffAd = true;
        MyApplication instance = MyApplication.instance;
        Intrinsics.checkNotNull(instance);
        String splashInterSwitch = instance.getRemoteConfigValueNoAct(AdConfig.splashInterAdOnOffKey);
        Intrinsics.checkNotNull(splashInterSwitch);
        if (splashInterSwitch.length() > 0) {
            isServerOffAd = false;
        }

        // Example: switch "1" with a cached interval "8000" leads to an 8000 ms timeout; switch
        // "0" or "" goes to the app open branch instead.
        if (!isServerOffAd && !splashInterSwitch.equals("0")) {
            // Default timeout in milliseconds when no usable interval is cached.
            int delay = 12000;

            try {
                String prefValue = getCachedInterstitialValue(AdConfig.helper.getSplashIntervalKey());

                if (prefValue != null && (!(prefValue.length() == 0))) {
                    // A non-numeric cached value throws here, is caught below, and leaves delay at
                    // 12000.
                    delay = Integer.parseInt(prefValue);

                }
            } catch (Exception e) {

                e.printStackTrace();

            }

            handler = new Handler(Looper.getMainLooper());
            Handler handler = this.handler;
            Intrinsics.checkNotNull(handler);
            // The timeout is posted before the interstitial is created, so the splash still moves
            // on after delay if the ad path never navigates.
            handler.postDelayed(() -> onSplashAdTimeout(this), delay);
            loadInterstitialAd();
        } else {
            MyApplication instance9 = MyApplication.instance;
            Intrinsics.checkNotNull(instance9);
            String appOpenSwitch = instance9.getRemoteConfigValueNoAct("remote_splash_app_open_ad_on_off");
            Intrinsics.checkNotNull(appOpenSwitch);
            // Both tests reduce to appOpenSwitch being exactly "1".
            if ((appOpenSwitch.length() <= 0 ? 0 : 1) == 0 || !appOpenSwitch.equals("1")) {
                openNextScreen();
            } else {
                MyApplication instance10 = MyApplication.instance;
                Intrinsics.checkNotNull(instance10);
                // Hands this activity to MyApplication's app open helper; if that never redirects,
                // the onCreate timer is the fallback.
                instance10.initAdHelper(this);
            }
        }
    }

    /**
     * Every ad path ends here or in redirectIfAppOpenNotLoaded; it registers this activity with
     * MyApplication before choosing the destination.
     */
    public final void openNextScreen() {
        MyApplication myApp = MyApplication.instance;

        if (myApp != null) {
            myApp.logEvent("App_Open", new Bundle());
        }

        MyApplication instance1 = MyApplication.instance;
        Intrinsics.checkNotNull(instance1);
        instance1.setContextActivity(this);
        MyApplication instance2 = MyApplication.instance;
        Intrinsics.checkNotNull(instance2);
        instance2.attachActivity(this);


        Intent intent;
        SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNull(sharedPreferences);

        // True means the first-run flow was done before, so the user goes straight to
        // HomeActivity; otherwise SelectLanguageActivity opens with TYPE "1".
        if (sharedPreferences.getBoolean("IS_FIRST_TIME_1", false)) {

            MyApplication instance4 = MyApplication.instance;

            if (instance4 != null) {
                instance4.logEvent("Home_Screen_Loaded", new Bundle());
            }

            intent = new Intent(this, HomeActivity.class);


        } else {
            MyApplication instance5 = MyApplication.instance;

            if (instance5 != null) {
                instance5.loadOnboardingSmallAd();
            }

            MyApplication instance6 = MyApplication.instance;

            if (instance6 != null) {
                instance6.logEvent("Info_Screen_Loaded", new Bundle());
            }

            intent = new Intent(this, SelectLanguageActivity.class);
            intent.putExtra("TYPE", "1");

        }
        startActivity(intent);

        // Finishing removes the splash from the back stack, and it also makes onSplashAdTimeout
        // skip a second navigation.
        finish();
    }

    /**
     * Starts NotificationActivity on the given activity with the notification values stored in
     * onCreate and finishes that activity; extras that were never stored are passed as null, and
     * any exception is only logged.
     */
    public final void showNotificationScreen(Activity activity) {
        try {
            Intent intent = new Intent(activity, NotificationActivity.class);
            intent.putExtra("TYPE", MyApplication.Companion.getType());
            intent.putExtra("TITLE", MyApplication.Companion.getTitle());
            intent.putExtra("DES", MyApplication.Companion.getDes());
            intent.putExtra("URL", MyApplication.Companion.getUrl());
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            Log.e("MSMSMS", String.valueOf(e.getMessage()));
        }
    }
}
