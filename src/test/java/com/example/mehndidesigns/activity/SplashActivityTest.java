/*
 * Drives SplashActivity under Robolectric with animation frames held back, and checks which single
 * screen it starts once its timers fire. A first run goes to the language picker. Once the "point"
 * preferences hold IS_FIRST_TIME_1 it goes home, or to the notification screen when a push's
 * extras arrive. Remote-config switches are set as system properties and cleared in finally
 * blocks, so later tests see the default again. Every path asserts that exactly one activity
 * follows the splash.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The splash decides where the app starts, by the remote-config values a run sets (none by default). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @org.junit.Before
    public void setUp() {
        // The splash's fade-ins chain forever; frames then run only as the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    private Intent launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Eleven seconds of looper time is past the 10 s redirect, so the delayed start has fired;
        // with frames paused, only clock-driven callbacks run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Taking the first started intent and then requiring the queue to be empty catches a
        // splash that starts a second screen, for example from two timers both firing.
        assertNull("only one screen follows the splash", shadowOf(app).getNextStartedActivity());
        return next;
    }

    @Test
    public void firstRunGoesToLanguageScreen() {
        Intent next = launch(new Intent());
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("TYPE"));
    }

    @Test
    public void laterRunGoesHome() {
        // IS_FIRST_TIME_1 set to true in the "point" file is what makes the splash choose home
        // over the language screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("point", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_FIRST_TIME_1", true).apply();
        Intent next = launch(new Intent());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notificationLaunchWithAppOpenSwitchOnOpensNotificationScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("point", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_FIRST_TIME_1", true).apply();
        // Set before both launches, so the switch is on for the plain start and for the push start
        // alike.
        System.setProperty("app.remoteConfig.remote_splash_app_open_ad_on_off", "1");
        try {
            // With the switch on and no push extras, the destination is still home.
            assertEquals(HomeActivity.class.getName(), launch(new Intent()).getComponent().getClassName());
            // A push tapped later in the same process starts a second splash.
            Intent next = launch(new Intent().putExtra("type", "image").putExtra("title", "T")
                    .putExtra("des", "D").putExtra("url", "http://127.0.0.1/x.png"));
            // The push extras come in lowercase (type, title, des, url) and must be passed on
            // under the uppercase keys TYPE, TITLE, DES and URL.
            assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("image", next.getStringExtra("TYPE"));
            assertEquals("T", next.getStringExtra("TITLE"));
            assertEquals("D", next.getStringExtra("DES"));
            assertEquals("http://127.0.0.1/x.png", next.getStringExtra("URL"));
        } finally {
            System.clearProperty("app.remoteConfig.remote_splash_app_open_ad_on_off");
        }
    }

    @Test
    public void splashInterstitialSwitchOnDecidesOnceAndOpensOneScreen() {
        System.setProperty("app.remoteConfig.remote_splash_inter_ad_on_off", "1");
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
            // setup() runs create, start and resume, and by then the interstitial is already
            // loaded because the switch is "1".
            Object ad = splash.get().interstitialAd;
            assertNotNull(ad);
            // The interstitial covers the splash, then closes: the splash resumes and fetches again.
            splash.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Same instance after a pause and resume: the second fetch must not replace the ad
            // that was already loaded.
            assertSame(ad, splash.get().interstitialAd);
            // Past both the 10 s redirect and the 12 s interstitial wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            Application app = RuntimeEnvironment.getApplication();
            // No first-run flag was written in this test, so the one screen is the language
            // picker.
            assertEquals(SelectLanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertNull("only one screen follows the splash", shadowOf(app).getNextStartedActivity());
        } finally {
            System.clearProperty("app.remoteConfig.remote_splash_inter_ad_on_off");
        }
    }
}
