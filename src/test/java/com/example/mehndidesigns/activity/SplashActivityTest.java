package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** J1: the splash decides where the app starts, by the remote-config values a run sets (none by default). */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = shadowOf(app).getNextStartedActivity();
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
        RuntimeEnvironment.getApplication().getSharedPreferences("point", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_FIRST_TIME_1", true).apply();
        Intent next = launch(new Intent());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notificationLaunchWithAppOpenSwitchOnOpensNotificationScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("point", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_FIRST_TIME_1", true).apply();
        System.setProperty("app.remoteConfig.remote_splash_app_open_ad_on_off", "1");
        try {
            assertEquals(HomeActivity.class.getName(), launch(new Intent()).getComponent().getClassName());
            // A push tapped later in the same process starts a second splash.
            Intent next = launch(new Intent().putExtra("type", "image").putExtra("title", "T")
                    .putExtra("des", "D").putExtra("url", "http://127.0.0.1/x.png"));
            assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("image", next.getStringExtra("TYPE"));
            assertEquals("T", next.getStringExtra("TITLE"));
            assertEquals("D", next.getStringExtra("DES"));
            assertEquals("http://127.0.0.1/x.png", next.getStringExtra("URL"));
        } finally {
            System.clearProperty("app.remoteConfig.remote_splash_app_open_ad_on_off");
        }
    }
}
