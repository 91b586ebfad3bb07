/*
 * Exercises WelritecDesignViewPagerActivity opened with the intent the list's adapter sends. The
 * intent is built from a real WelritecListActivity's themes, so file names match what the stub
 * server serves. The tests cover toggling a favourite, downloading the shown image into Downloads,
 * sharing it through a FileProvider content URI, and a download that fails. They also cover a
 * next-page fetch that errors and is retried, and the back button. setUp clears FileProvider's
 * root cache before the server starts.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.example.mehndidesigns.MyApplication;
import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.core.FavouriteDatabase;
import stubserver.ThemesServer;

/** The full-screen pager opened from the design list: favourite, download, share, back. */
@RunWith(RobolectricTestRunner.class)
public class WelritecDesignViewPagerActivityTest {

    private ThemesServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        WelritecListActivityTest.forgetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        server = WelritecListActivityTest.startServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent the list's adapter sends for a tap on its third design. */
    private WelritecDesignViewPagerActivity openThirdDesign() throws Exception {
        WelritecListActivity list = Robolectric.buildActivity(WelritecListActivity.class,
                WelritecListActivityTest.welritecIntent(app)).setup().get();
        // POSITION 2 opens the third design, and NAME is the string that prefixes favourite keys.
        Intent intent = new Intent(app, WelritecDesignViewPagerActivity.class)
                .putExtra("IMAGE", new com.google.gson.Gson().toJson(list.getThemes()))
                .putExtra("POSITION", 2).putExtra("NAME", "Welritec Design")
                .putExtra("CategoryThemeCount", 12).putExtra("CategoryId", 1)
                .putExtra("API_ID", "137").putExtra("LAN_ID", "367");
        return Robolectric.buildActivity(WelritecDesignViewPagerActivity.class, intent).setup().get();
    }

    @Test
    public void favouriteDownloadAndShareTheOpenedDesign() throws Exception {
        WelritecDesignViewPagerActivity pager = openThirdDesign();
        shadowOf(Looper.getMainLooper()).idle();
        // Current item 2 shows that POSITION was applied to the ViewPager after setup.
        assertEquals(2, pager.getBinding().vpImageView.getCurrentItem());
        String name = pager.getThemes().get(2).getThumnailBig();
        assertEquals(app.getString(R.string.welritec_design), pager.getBinding().tvHeaderText.getText().toString());

        FavouriteDatabase db = new FavouriteDatabase(app);
        // The key is NAME, then the big-thumbnail path that welritecIntent stored, then the file
        // name; the second tap on the heart must remove this same key.
        String key = "Welritec Design" + MyApplication.instance.thumbBigPath + name;
        pager.getBinding().ivFavourite.performClick();
        assertTrue(db.hasRecord(key));
        pager.getBinding().ivFavourite.performClick();
        assertFalse(db.hasRecord(key));

        // Expected target: external storage, then Download, then the app's name as a folder, then
        // the design's file name.
        File file = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + "/" + app.getString(R.string.app_name) + "/" + name);
        pager.getBinding().ivDownload.performClick();
        // The download runs off the main thread, so the test polls for the file, then for a
        // non-zero length, then checks the server logged a request for that name.
        WelritecListActivityTest.waitFor(file::exists, "design not downloaded");
        WelritecListActivityTest.waitFor(() -> file.length() > 0, "empty download");
        assertTrue(server.getRequestLog().stream().anyMatch(r -> r.contains(name)));
        // Cleared so that the chooser is the next intent read after the share tap.
        shadowOf(app).clearNextStartedActivities();

        pager.getBinding().ivShare.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        // The file is shared as a content URI under the app's FileProvider authority, not as a
        // file path, and it points at the downloaded name.
        assertEquals("content", uri.getScheme());
        assertEquals("com.mahendisimulatorapp.happymodssdesign.fileprovider", uri.getAuthority());
        assertTrue(uri.toString().endsWith(name));

        pager.getBinding().relShareWhat.performClick();
        Intent whatsapp = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("image/*", whatsapp.getType());
    }

    @Test
    public void failedDownloadAndLoadMoreErrorLeaveThePagerUsable() throws Exception {
        WelritecDesignViewPagerActivity pager = openThirdDesign();
        // With the server failing, the download must still close its progress dialog and toast
        // "Download failed".
        server.setAvailable(false);
        pager.getBinding().ivDownload.performClick();
        WelritecListActivityTest.waitFor(() -> !pager.getProgressDialog().isShowing(), "dialog left open");
        assertEquals("Download failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A next page answered with an error status is asked for again on a later visit to the last page.
        int size = pager.getThemes().size();
        // Jumping to the last page triggers the next-page fetch. It gets an error status, and
        // getLoadError reports that.
        pager.getBinding().vpImageView.setCurrentItem(size - 1, false);
        WelritecListActivityTest.waitFor(pager::getLoadError, "error status not handled");
        server.setAvailable(true);
        // Moving off the last page and back while the server is up again must request the same
        // page a second time; the list growing proves it did.
        pager.getBinding().vpImageView.setCurrentItem(size - 2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getBinding().vpImageView.setCurrentItem(size - 1, false);
        WelritecListActivityTest.waitFor(() -> pager.getThemes().size() > size, "next page not loaded");
    }

    @Test
    public void backWithoutAnInterstitialDueOpensTheRecommendedList() throws Exception {
        WelritecDesignViewPagerActivity pager = openThirdDesign();
        shadowOf(app).clearNextStartedActivities();
        // No interstitial is due in a fresh test, so back goes straight to AllCategoryActivity and
        // finishes the pager.
        pager.getBinding().ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AllCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(pager.isFinishing());
    }
}
