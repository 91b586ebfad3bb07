/*
 * Exercises WelritecListActivity and holds the helpers the category and pager tests share. The
 * list either shows an IMAGE_LIST extra and then pages from page 1, or fetches by TYPE and app id
 * and caches the result as a JSON file named after the type. Rows receive raw MotionEvents, so
 * taps go through the row's own gesture handling: two quick taps add a favourite and one tap opens
 * the pager. The failure tests check that the progress dialog is dismissed and the retry panel
 * works. startServer resets preferences and the HTTP client, so tests do not share state.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.model.MehandiCat;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.FavouriteDatabase;
import app.core.PreferenceStore;
import stubserver.ThemesServer;

/** The design list (from IMAGE_LIST or fetched by TYPE), paging, favourite toggle, opening the pager. */
@RunWith(RobolectricTestRunner.class)
public class WelritecListActivityTest {

    private ThemesServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** FileProvider keeps its roots in a static cache; each test has its own storage folders. */
    static void forgetFileProviderRoots() throws Exception {
        // FileProvider's private static sCache maps an authority to its roots. Clearing it makes
        // the next URI lookup resolve the roots against this test's storage folders, not the
        // previous test's.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Starts the data server, points the app at it and forgets the last test's preferences.
     * Off Dalvik, Retrofit 2.9 runs callbacks on OkHttp threads; on Android they come on the main thread.
     */
    static ThemesServer startServer(Application app) throws Exception {
        // Dropping the singleton makes the next PreferenceStore.getInstance build a new store for
        // this test's application.
        PreferenceStore.instance = null;
        ThemesServer server = new ThemesServer();
        server.start();
        server.exportSystemProperties();
        // Clearing the cached client after exporting the properties makes getClient build a new
        // one now, rather than reuse the previous test's.
        APIClient.retrofit = null;
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        // The new client is stored back with a callbackExecutor that posts to the main Handler.
        // Enqueued callbacks then run only when a test idles the main looper.
        APIClient.retrofit = APIClient.getClient(app).newBuilder().callbackExecutor(main::post).build();
        return server;
    }

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // The limit is wall-clock time, because responses come from real server and client
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each idle runs the callbacks that have been posted so far; the sleep gives the
            // network threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The condition is checked one last time after a final idle, so a late result still
        // passes; otherwise the test fails with the given message.
        assertTrue(what, condition.getAsBoolean());
    }

    /** The intent WelritecCategoryActivity sends for the first welritec category, with thumbBigPath set as it does. */
    static Intent welritecIntent(Application app) throws Exception {
        // A synchronous fetch of app 137, page 0, language 367 gives the same data the category
        // screen gets.
        WelritecRes res = APIClient.getClient(app).create(APIClient.ApiInterface.class)
                .doGetWelritec("137", "0", "367").execute().body();
        // thumbBigPath is set on the application instance because favourite keys, and the paths
        // that downloads use, are built from it.
        MyApplication.instance.thumbBigPath = res.getThumbBigPath();
        // The first category is "Arabic Mehndi", id 1, with 12 themes in total and 10 of them in
        // this page.
        MehandiCat cat = res.getData().get(0);
        return new Intent(app, WelritecListActivity.class).putExtra("TYPE", "welritec")
                .putExtra("IMAGE_LIST", new Gson().toJson(cat.getThemes()))
                .putExtra("CATEGORY_NAME", cat.getCatName())
                .putExtra("CategoryThemeCount", cat.getThemesTotalCount().intValue())
                .putExtra("cat_id", cat.getId().intValue())
                .putExtra("APP_ID", "137").putExtra("LANG_ID", "367");
    }

    static void layout(RecyclerView rv) {
        // Exact 1080x1920 specs give the RecyclerView a size, so rows are bound and scrollBy can
        // move it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static MotionEvent touch(long down, long at, int action) {
        // The touch is at (50, 50) with no meta state. The down time and event time set when a tap
        // starts and ends.
        return MotionEvent.obtain(down, at, action, 50f, 50f, 0);
    }

    @Test
    public void imageListIsShownAndTheEndLoadsPageOneOfTheCategory() throws Exception {
        WelritecListActivity activity = Robolectric.buildActivity(WelritecListActivity.class, welritecIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.binding.rvWelritecList;
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(10, activity.getThemes().size());
        // 10 loaded out of 12, so the adapter adds one loading footer: 10 + 1 = 11.
        assertEquals(11, rv.getAdapter().getItemCount()); // 10 designs + loading footer (12 in total)
        assertEquals("Arabic Mehndi", activity.binding.tvHeaderText.getText().toString());

        layout(rv);
        // Scrolling far past the end brings the footer into view, and that triggers the page-1
        // request.
        rv.scrollBy(0, 100000);
        waitFor(() -> activity.getThemes().size() == 12, "page 1 not appended");
        assertTrue(server.getRequestLog().toString(), server.getRequestLog().stream()
                .anyMatch(r -> r.contains("page=1") && r.contains("category_id=1") && r.contains("Application_Id=137")));
        // Now all 12 themes are loaded, so the footer is gone and paging has stopped: 12 items and
        // not 13.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue(activity.getPagingStopped());
    }

    @Test
    public void doubleTapAddsTheRecordAndTheHeartRemovesIt() throws Exception {
        WelritecListActivity activity = Robolectric.buildActivity(WelritecListActivity.class, welritecIntent(app)).setup().get();
        RecyclerView rv = activity.binding.rvWelritecList;
        layout(rv);
        // This is the same key shape the pager uses: name, big-thumbnail path, file name.
        String key = "Welritec Design" + MyApplication.instance.thumbBigPath + activity.getThemes().get(0).getThumnailBig();
        FavouriteDatabase db = new FavouriteDatabase(app);
        assertFalse(db.hasRecord(key));

        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        long t = SystemClock.uptimeMillis();
        // Two taps each 50 ms long. The second press comes 150 ms after the first, within the
        // platform's double-tap timeout.
        row.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN));
        row.dispatchTouchEvent(touch(t, t + 50, MotionEvent.ACTION_UP));
        row.dispatchTouchEvent(touch(t + 150, t + 150, MotionEvent.ACTION_DOWN));
        row.dispatchTouchEvent(touch(t + 150, t + 200, MotionEvent.ACTION_UP));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(db.hasRecord(key));
        assertEquals(1, db.getRecords().size());

        // The row is laid out again before the heart is looked up, because the favourite change
        // can rebind the rows.
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_licked).performClick();
        assertFalse(db.hasRecord(key));
        // Neither a double tap nor the heart may open the pager.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void singleTapOpensThePagerAtThatPosition() throws Exception {
        WelritecListActivity activity = Robolectric.buildActivity(WelritecListActivity.class, welritecIntent(app)).setup().get();
        RecyclerView rv = activity.binding.rvWelritecList;
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(3).itemView;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN));
        row.dispatchTouchEvent(touch(t, t + 50, MotionEvent.ACTION_UP));
        // The looper clock is moved on 500 ms before the check, so a delayed single-tap action has
        // run by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WelritecDesignViewPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("POSITION", -1));
        assertEquals("Welritec Design", next.getStringExtra("NAME"));
        assertEquals(12, next.getIntExtra("CategoryThemeCount", -1));
        assertEquals(1, next.getIntExtra("CategoryId", -1));
        assertEquals("137", next.getStringExtra("API_ID"));
        assertEquals("367", next.getStringExtra("LAN_ID"));
        // IMAGE carries the list's themes as JSON, so the pager gets the same designs.
        assertTrue(next.getStringExtra("IMAGE").contains(activity.getThemes().get(3).getThumnailBig()));
    }

    /** A first fetch answered with an error status, or failing to connect, closes the dialog and shows the retry panel. */
    @Test
    public void failedFirstFetchShowsTheRetryPanelAndRetryLoads() throws Exception {
        Intent intent = new Intent(app, WelritecListActivity.class).putExtra("TYPE", "lengha_choli")
                .putExtra("APP_ID", "140").putExtra("LANG_ID", "371");
        // The server answers with failure, so the first fetch fails with an error status.
        server.setAvailable(false);
        WelritecListActivity activity = Robolectric.buildActivity(WelritecListActivity.class, intent).setup().get();
        View panel = activity.binding.incNoInternet.layoutNoInternet;
        waitFor(() -> panel.getVisibility() == View.VISIBLE, "no retry panel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.setAvailable(true);
        activity.binding.incNoInternet.btnRetry.performClick();
        waitFor(() -> activity.getThemes() != null, "retry did not load");
        assertEquals(View.GONE, panel.getVisibility());

        // Deleting the cache written by the retry means the next start cannot fall back to a file
        // once the server is gone.
        assertTrue(app.deleteFile("lengha_choli.json"));
        server.stop();
        // With the server stopped, this start covers the connection-failure path, which must also
        // close the dialog.
        WelritecListActivity offline = Robolectric.buildActivity(WelritecListActivity.class, intent).setup().get();
        waitFor(() -> offline.binding.incNoInternet.layoutNoInternet.getVisibility() == View.VISIBLE, "no retry panel");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Home opens lengha choli by TYPE and app id only, with no IMAGE_LIST: the list is fetched, not a crash. */
    @Test
    public void lenghaCholiFromHomeIsFetchedAndPagesOnce() throws Exception {
        Intent intent = new Intent(app, WelritecListActivity.class).putExtra("TYPE", "lengha_choli")
                .putExtra("APP_ID", "140").putExtra("LANG_ID", "371");
        WelritecListActivity activity = Robolectric.buildActivity(WelritecListActivity.class, intent).setup().get();
        waitFor(() -> activity.getThemes() != null, "list not fetched");
        // TYPE "lengha_choli" with APP_ID 140 and LANG_ID 371 fetches page 0 (10 themes) and
        // caches it as lengha_choli.json.
        assertEquals(10, activity.getThemes().size());
        assertTrue(app.getFileStreamPath("lengha_choli.json").exists());
        assertEquals(View.VISIBLE, activity.binding.rvWelritecList.getVisibility());

        RecyclerView rv = activity.binding.rvWelritecList;
        layout(rv);
        // A favourite made here goes under the lengha tab's key.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_licked).performClick();
        // A favourite made from this list is keyed under "Lengha Choli", not "Welritec Design".
        assertTrue(new FavouriteDatabase(app).getRecords().get(0).getImagePath().startsWith("Lengha Choli"));
        rv.scrollBy(0, 100000);
        waitFor(() -> activity.getThemes().size() > 10, "page 1 not appended");
        // Counts the page-1 requests after the first append. A second scroll to the end must not
        // add to this count.
        long pageOne = server.getRequestLog().stream().filter(r -> r.contains("page=1")).count();
        layout(rv);
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // A short real sleep gives any request the second scroll sent time to reach the server log
        // before the count is compared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pageOne, server.getRequestLog().stream().filter(r -> r.contains("page=1")).count());
    }
}
