/*
 * Exercises WelritecCategoryActivity against a local ThemesServer that is restarted for each test
 * by the list test's startServer helper. Each activity gets a CAT_CLICK extra that picks the
 * catalogue; the values 1 to 4 are used here. Because responses are delivered through the main
 * looper, waitForGrid keeps idling it until the adapter exists. The tests cover the intent a
 * tapped tile sends and the per-language cache file (welritecen.json, welritechi.json). They also
 * cover Hindi name translation, failed and offline fetches that show the try-again panel, and the
 * hair catalogue with its extra video tile.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.model.WelritecRes;
import com.example.mehndidesigns.utils.APIClient;
import com.google.gson.Gson;
import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.LanguageUtils;
import app.core.PreferenceStore;
import stubserver.ThemesServer;

/** Category grid fetched or cached, names translated for a non-English language, taps open the next screen. */
@RunWith(RobolectricTestRunner.class)
public class WelritecCategoryActivityTest {

    private ThemesServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reusing the list test's helper gives every test fresh preferences and a new Retrofit
        // client aimed at this server, with callbacks on the main thread.
        server = WelritecListActivityTest.startServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WelritecCategoryActivity start(int catClick) {
        Intent intent = new Intent(app, WelritecCategoryActivity.class).putExtra("CAT_CLICK", catClick);
        // setup() drives create, start and resume, so the catalogue fetch has already been
        // requested when this returns.
        return Robolectric.buildActivity(WelritecCategoryActivity.class, intent).setup().get();
    }

    private static void waitForGrid(WelritecCategoryActivity activity) throws InterruptedException {
        // The 10 s limit is wall-clock time, because the HTTP work runs on real threads and not on
        // the looper clock.
        long end = System.currentTimeMillis() + 10000;
        while (activity.getCategoryAdapter() == null && System.currentTimeMillis() < end) {
            // Idling between sleeps runs the callbacks the HTTP threads posted; without it, the
            // adapter is never set.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle flushes work queued right after the adapter appeared, such as binding,
        // before the test reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("grid not shown", activity.getCategoryAdapter());
    }

    private static Intent tap(Application app, WelritecCategoryActivity activity, int position) {
        RecyclerView rv = activity.binding.rvWelritecTheme;
        // Under Robolectric the RecyclerView has no size until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click handler may post work, so the looper is idled before the started-activity
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fetchedGridOpensDesignListAndCacheServesSecondStart() throws Exception {
        WelritecCategoryActivity first = start(1);
        waitForGrid(first);
        assertEquals(3, first.getCategoryAdapter().getItemCount());
        assertEquals("Arabic Mehndi", first.getCategories().get(0).getCatName());
        // The English fetch writes welritecen.json; this file is what lets the second start below
        // succeed with the server stopped.
        assertTrue(app.getFileStreamPath("welritecen.json").exists());

        Intent next = tap(app, first, 0);
        assertEquals(WelritecListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("welritec", next.getStringExtra("TYPE"));
        assertEquals("Arabic Mehndi", next.getStringExtra("CATEGORY_NAME"));
        // These values are the stub's first category: 12 themes in total, id 1, under app id 137
        // and language id 367.
        assertEquals(12, next.getIntExtra("CategoryThemeCount", -1));
        assertEquals(1, next.getIntExtra("cat_id", -1));
        assertEquals("137", next.getStringExtra("APP_ID"));
        assertEquals("367", next.getStringExtra("LANG_ID"));
        assertTrue(next.getStringExtra("IMAGE_LIST").contains("Arabic Mehndi 1"));

        // Second start with the server gone: the fresh cache is read.
        server.stop();
        WelritecCategoryActivity second = start(1);
        waitForGrid(second);
        assertEquals(3, second.getCategoryAdapter().getItemCount());
        assertEquals("Simple Mehndi", second.getCategories().get(2).getCatName());
    }

    @Test
    public void nonEnglishNamesAreTranslatedAndSaved() throws Exception {
        // Saving "hi" sends names through the translate endpoint, whose answers come back prefixed
        // "[hi] "; they are read from the cache file welritechi.json.
        LanguageUtils.savePreference(app, LanguageUtils.languageKey, "hi");
        WelritecCategoryActivity activity = start(1);
        waitForGrid(activity);
        assertEquals("[hi] Arabic Mehndi", activity.getCategories().get(0).getCatName());
        assertEquals("[hi] Simple Mehndi", activity.getCategories().get(2).getCatName());
        String saved = new String(Files.readAllBytes(app.getFileStreamPath("welritechi.json").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(saved.contains("[hi] Bridal Mehndi"));
        // The default of true in getBoolean means a false here can only come from the translated
        // run having written ONE_TIME.
        assertFalse(PreferenceStore.getInstance(app).getBoolean("ONE_TIME", true));
    }

    @Test
    public void aPauseDuringTheFetchOrAFailedTranslationStillShowsTheGrid() throws Exception {
        // Pausing straight after setup makes the response arrive while the activity is paused; the
        // grid must still be built.
        ActivityController<WelritecCategoryActivity> paused = Robolectric.buildActivity(WelritecCategoryActivity.class,
                new Intent(app, WelritecCategoryActivity.class).putExtra("CAT_CLICK", 2)).setup().pause();
        waitForGrid(paused.get());

        LanguageUtils.savePreference(app, LanguageUtils.languageKey, "hi");
        // Binding port 0 and closing it gives a free port with nothing listening, so the translate
        // call fails to connect and the English names are kept.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(ThemesServer.TRANSLATE_BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        WelritecCategoryActivity activity = start(1);
        waitForGrid(activity);
        assertEquals("Arabic Mehndi", activity.getCategories().get(0).getCatName());
    }

    @Test
    public void failedFetchClosesTheDialogAndShowsTryAgain() throws Exception {
        // The server stays up but answers with failure, which covers the error-status path for
        // catalogue 2.
        server.setAvailable(false);
        WelritecCategoryActivity error = start(2);
        WelritecListActivityTest.waitFor(() -> error.binding.noInternet.container.getVisibility() == View.VISIBLE, "no try again");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Stopping the server covers the connection-failure path for catalogue 4; both paths must
        // dismiss the progress dialog.
        server.stop();
        WelritecCategoryActivity failed = start(4);
        WelritecListActivityTest.waitFor(() -> failed.binding.noInternet.container.getVisibility() == View.VISIBLE, "no try again");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hairPutsHairVideosFirstAndItOpensTheVideoGrid() throws Exception {
        // Home saves the hair-video catalogue (app 126) as hair_video.json.
        WelritecRes res = APIClient.getClient(app).create(APIClient.ApiInterface.class)
                .doGetWelritec("126", "0", "367").execute().body();
        OutputStreamWriter w = new OutputStreamWriter(app.openFileOutput("hair_video.json", Context.MODE_PRIVATE));
        w.write(new Gson().toJson(res.getData()));
        w.close();

        // CAT_CLICK 3 is the hair catalogue. The video tile read from hair_video.json is put at
        // position 0, so the server's categories start at position 1, for 4 items in all.
        WelritecCategoryActivity activity = start(3);
        waitForGrid(activity);
        assertEquals(4, activity.getCategoryAdapter().getItemCount());
        assertEquals(app.getString(R.string.hair_videos), activity.getCategories().get(0).getCatName());
        assertEquals("Bun Hairstyles", activity.getCategories().get(1).getCatName());

        Intent next = tap(app, activity, 0);
        // The video tile opens WelritecVideoActivity with the themes in THEMES; the other tiles
        // open the list with TYPE "hair" and app id "143".
        assertEquals(WelritecVideoActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("THEMES"));

        Intent list = tap(app, activity, 1);
        assertEquals(WelritecListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("hair", list.getStringExtra("TYPE"));
        assertEquals("143", list.getStringExtra("APP_ID"));
    }

    @Test
    public void offlineWithoutCacheShowsTryAgainAndRetryLoads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current NetworkInfo is kept so it can be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the connectivity check fails before any request. Catalogue 2 has
        // no cache, so there is nothing to show and the adapter stays null.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelritecCategoryActivity activity = start(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.noInternet.container.getVisibility());
        assertEquals(null, activity.getCategoryAdapter());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The network is restored before this click, so the retry passes the check, fetches, and
        // hides the panel.
        activity.binding.noInternet.btnTryAgain.performClick();
        waitForGrid(activity);
        assertEquals(View.GONE, activity.binding.noInternet.container.getVisibility());
        assertEquals("Acrylic Nails", activity.getCategories().get(0).getCatName());
    }
}
