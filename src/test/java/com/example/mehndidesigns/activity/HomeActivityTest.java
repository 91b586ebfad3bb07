/*
 * Runs HomeActivity against the stub server. Tests cover a sync that writes mainen.json and
 * hair_video.json and fills MyApplication's paths, an offline start with no cache, an offline
 * start that reuses a cache, and failed or unanswered fetches. setUp grants the media and
 * notification permissions before any activity starts. await alternates idling the main looper
 * with short real sleeps, so callbacks from network threads get delivered. next pops the oldest
 * started intent and fails when there is none.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.MyApplication;
import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.ThemesServer;

/** Home syncs the catalogue from the themes API into its cache; cards open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ThemesServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = WelritecListActivityTest.startServer(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 10 s real-time budget. The final idle and assert run even after a timeout, so a
        // condition that never holds fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    @Test
    public void syncWritesCacheAndCardsOpenTheirScreens() throws Exception {
        HomeActivity home = startHome();
        File cache = new File(app.getFilesDir(), "mainen.json");
        // Waits for both: the cache file and thumbBigPath are set at separate moments.
        await(() -> cache.exists() && MyApplication.instance.thumbBigPath != null);
        assertTrue(server.getRequestLog().get(0).contains("Application_Id=126"));
        // More than 2 bytes rules out an empty "[]" or "{}".
        assertTrue(new File(app.getFilesDir(), "hair_video.json").length() > 2);
        assertTrue(MyApplication.instance.thumbBigPath.startsWith(server.getBaseUrl()));
        assertNotNull(MyApplication.instance.bundlePath);
        assertEquals(View.GONE, home.binding.incNoInternet.llNoInternet.getVisibility());
        // Eight grid items; the failed-fetch test sees the same eight, so they do not depend on
        // the sync.
        assertEquals(8, home.binding.rvMainCat.getAdapter().getItemCount());

        // Grid: nail (position 3) opens the nail category, fancy blouse (1) its design list.
        home.binding.rvMainCat.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent nail = next();
        assertEquals(WelritecCategoryActivity.class.getName(), nail.getComponent().getClassName());
        assertEquals(2, nail.getIntExtra("CAT_CLICK", 0));
        home.binding.rvMainCat.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent blouse = next();
        assertEquals(WelritecListActivity.class.getName(), blouse.getComponent().getClassName());
        assertEquals("fancy_blouse", blouse.getStringExtra("TYPE"));
        assertEquals("141", blouse.getStringExtra("APP_ID"));
        assertEquals("370", blouse.getStringExtra("LANG_ID"));

        // Recommended: nine cards and the ad row, one below another; a card's "More" opens its list.
        RecyclerView cards = home.binding.rvCategory;
        // Ten children laid out, each shorter than the window: rows wrap their content. A row
        // filling the screen would leave fewer children laid out.
        assertEquals(10, cards.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertTrue(cards.getChildAt(i).getHeight() < home.getWindow().getDecorView().getHeight());
        }
        cards.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.linMore).performClick();
        Intent recommended = next();
        assertEquals(WelritecListActivity.class.getName(), recommended.getComponent().getClassName());
        // The recommended card sends "FancyBlouse", a different TYPE string from the grid's
        // "fancy_blouse".
        assertEquals("FancyBlouse", recommended.getStringExtra("TYPE"));

        home.binding.linEyebrow.performClick();
        // Idled because the eyebrow launch may be posted rather than started at once.
        shadowOf(Looper.getMainLooper()).idle();
        Intent eyebrow = next();
        assertEquals(WelritecListActivity.class.getName(), eyebrow.getComponent().getClassName());
        assertEquals("139", eyebrow.getStringExtra("APP_ID"));
        assertEquals("369", eyebrow.getStringExtra("LANG_ID"));

        home.binding.imgBookMark.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FavouriteDesignCollectionActivity.class.getName(), next().getComponent().getClassName());

        // Back asks before leaving; "No" keeps the screen.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // Without an app-store app the rate link opens nothing, and Home stays.
        shadowOf(app).checkActivities(true);
        home.binding.btnRatePlayStore.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        home.binding.imgMenu.performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        // Settings replaces Home, which finishes.
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineWithoutCacheShowsPanelAndRetryFetches() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored before Retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = startHome();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.binding.incNoInternet.llNoInternet.getVisibility());
        // An empty log proves no request was even attempted while offline.
        assertTrue(server.getRequestLog().isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        home.binding.incNoInternet.btnRetry.performClick();
        await(() -> home.binding.incNoInternet.llNoInternet.getVisibility() == View.GONE);
        assertTrue(new File(app.getFilesDir(), "mainen.json").exists());
    }

    @Test
    public void freshCacheIsUsedOfflineWithoutFetching() throws Exception {
        HomeActivity first = startHome();
        await(() -> new File(app.getFilesDir(), "mainen.json").exists() && MyApplication.instance.thumbBigPath != null);
        String ref = MyApplication.instance.thumbBigPath;
        int requests = server.getRequestLog().size();
        // Cleared so that getting the same value back can only come from the cache; the unchanged
        // request count shows nothing was fetched.
        MyApplication.instance.thumbBigPath = null;

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity second = startHome();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ref, MyApplication.instance.thumbBigPath);
        assertEquals(View.GONE, second.binding.incNoInternet.llNoInternet.getVisibility());
        assertEquals(requests, server.getRequestLog().size());
    }

    @Test
    public void failedFetchWritesNoCacheAndShowsTheNoInternetPanel() throws Exception {
        // The server now answers with failures; no cache file is written and thumbBigPath stays
        // null.
        server.setAvailable(false);
        HomeActivity home = startHome();
        await(() -> home.binding.incNoInternet.llNoInternet.getVisibility() == View.VISIBLE);
        assertFalse(new File(app.getFilesDir(), "mainen.json").exists());
        assertFalse(new File(app.getFilesDir(), "hair_video.json").exists());
        assertEquals(null, MyApplication.instance.thumbBigPath);
        assertEquals(8, home.binding.rvMainCat.getAdapter().getItemCount());

        // A request that gets no answer at all (the server is gone) shows the same panel.
        server.stop();
        HomeActivity unanswered = startHome();
        await(() -> unanswered.binding.incNoInternet.llNoInternet.getVisibility() == View.VISIBLE);
    }
}
