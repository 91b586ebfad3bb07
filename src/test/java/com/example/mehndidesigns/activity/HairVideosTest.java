/*
 * Feeds WelritecVideoActivity three hand-built themes as a Gson JSON string under "THEMES" and
 * checks the grid draws all three. A single tap, sent as raw touch events, opens
 * PlayerViewActivity with that theme's bundle. The test then reads the VideoView's URI and checks
 * that both back buttons finish their screens.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.model.WelritecTheme;
import com.google.gson.Gson;
import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** The hair-video grid shows THEMES, a tap opens the player on that theme's video. */
@RunWith(RobolectricTestRunner.class)
public class HairVideosTest {

    private static WelritecTheme theme(int id, String bundle) {
        WelritecTheme t = new WelritecTheme();
        t.setId(id);
        t.setThemeName("Video " + id);
        // Names follow the id; id 2 gives "thumb2.png".
        t.setThumnailBig("thumb" + id + ".png");
        t.setThemeBundle(bundle);
        return t;
    }

    /**
     * A real down and up pair at (5, 5), 50 ms apart, goes through the view's touch handling
     * rather than straight to its click listener. The 400 ms idle then runs the click and any
     * delayed tap handling it posts.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void gridShowsThemesAndATapPlaysThatVideo() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, since the grid is drawn during setup.
        MyApplication.instance.thumbBigPath = "http://127.0.0.1:1/";
        ArrayList<WelritecTheme> themes = new ArrayList<>();
        themes.add(theme(1, "braid.mp4"));
        themes.add(theme(2, "bun.mp4"));
        themes.add(theme(3, "curls.mp4"));
        Intent intent = new Intent(app, WelritecVideoActivity.class)
                .putExtra("THEMES", new Gson().toJson(themes));
        WelritecVideoActivity grid = Robolectric.buildActivity(WelritecVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, grid.rv_welritec_theme.getAdapter().getItemCount());
        // Three children means every cell was laid out, not only counted by the adapter.
        assertEquals(3, grid.rv_welritec_theme.getChildCount());
        assertEquals("bun.mp4", grid.themes.get(1).getThemeBundle());

        // The first tap on the grid already opens the player.
        tap(grid.rv_welritec_theme.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerViewActivity.class.getName(), next.getComponent().getClassName());
        // The bundle of the tapped theme, position 1, is passed as is.
        assertEquals("bun.mp4", next.getStringExtra("BUNDLE"));

        PlayerViewActivity player = Robolectric.buildActivity(PlayerViewActivity.class, next).setup().get();
        VideoView video = player.findViewById(R.id.VideoView);
        // The URI is a fixed base plus "bundle/" plus the BUNDLE extra; it does not use
        // thumbBigPath.
        assertEquals("https://videos.example/fullscreen/bundle/bun.mp4", shadowOf(video).getVideoURIString());

        player.binding.backImage.performClick();
        assertTrue(player.isFinishing());
        grid.ivBack.performClick();
        assertTrue(grid.isFinishing());
    }
}
