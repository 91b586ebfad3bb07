/*
 * Tests the skin-care flow against a local ThemesServer, started through
 * WelritecListActivityTest.startServer and stopped after each test. setUp points
 * MyApplication.instance.bundlePath at that server's bundle folder. openTopics fetches the
 * category list through APIClient and starts SkinAndFaceCategoryActivity with the first category's
 * themes as JSON. A free topic opens SkinCategoryDetailActivity naming a bundle file, which is
 * downloaded once into the cache and read from there afterwards. A tip opens SkinDetailsActivity,
 * where like toggles a FavouriteDatabase entry and share sends the text. A premium topic stays
 * locked while no rewarded ad loads and opens directly once its WATCH_ID_ preference is true.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.model.MehandiCat;
import com.example.mehndidesigns.model.SkinDataModel;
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

import java.io.File;

import app.core.FavouriteDatabase;
import app.core.PreferenceStore;
import app.welritec.adapter.SkinCategoryAdapter;
import stubserver.ThemesServer;

/** Skin-care topics, a topic's tips from the downloaded bundle, tip details. */
@RunWith(RobolectricTestRunner.class)
public class SkinCareTest {

    /**
     * A fresh server per test; its request log is how the single-download check counts fetches.
     */
    private ThemesServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = WelritecListActivityTest.startServer(app);
        // Bundle downloads go to the local server instead of the app's usual host.
        MyApplication.instance.bundlePath = server.getBaseUrl() + "files/bundle/";
    }

    @After
    public void tearDown() {
        // Stopped so the next test's server starts with a clean request log.
        server.stop();
    }

    /** SkinAndFaceCategoryActivity started as WelritecCategoryActivity starts it for the first skin category. */
    private SkinAndFaceCategoryActivity openTopics() throws Exception {
        // A blocking execute on the test thread, so the response is in hand before the activity is
        // built.
        WelritecRes res = APIClient.getClient(app).create(APIClient.ApiInterface.class)
                .doGetWelritec("150", "0", "380").execute().body();
        // Set on the shared application before the topics screen is built.
        MyApplication.instance.thumbBigPath = res.getThumbBigPath();
        MehandiCat cat = res.getData().get(0);
        Intent intent = new Intent(app, SkinAndFaceCategoryActivity.class).putExtra("TYPE", "skin_care")
                .putExtra("CAT_LIST", new Gson().toJson(cat.getThemes()))
                .putExtra("CAT_NAME", cat.getCatName());
        return Robolectric.buildActivity(SkinAndFaceCategoryActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        // Forces a layout pass so the row at the asked position has a view holder.
        WelritecListActivityTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void freeTopicDownloadsBundleOnceAndTipTogglesFavouriteAndShares() throws Exception {
        SkinAndFaceCategoryActivity topics = openTopics();
        RecyclerView rv = topics.binding.rvSkinFaceCategory;
        // The first category has four topics, and its CAT_NAME becomes the header.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("Face Care", topics.binding.txtHeader.getText().toString());

        row(rv, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SkinCategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Topic 0 names its bundle file rather than carrying its tips.
        assertEquals("skin_acne.json", detail.getStringExtra("THEME_BUNDLE"));

        SkinCategoryDetailActivity tips = Robolectric.buildActivity(SkinCategoryDetailActivity.class, detail).setup().get();
        // The bundle arrives off the main thread, so waitFor polls until the adapter is set.
        WelritecListActivityTest.waitFor(() -> tips.binding.rvInnerCategory.getAdapter() != null, "tips not shown");
        assertEquals("Acne (Pimples)", tips.binding.txtHeader.getText().toString());
        // The download is kept in the cache under WelritecDesign.
        assertTrue(new File(app.getCacheDir(), "WelritecDesign/skin_acne.json").exists());
        int tipCount = tips.binding.rvInnerCategory.getAdapter().getItemCount();
        assertTrue(tipCount > 1);
        // A second visit reads the cached bundle: no second download.
        SkinCategoryDetailActivity again = Robolectric.buildActivity(SkinCategoryDetailActivity.class, detail).setup().get();
        assertEquals(tipCount, again.binding.rvInnerCategory.getAdapter().getItemCount());
        assertEquals(1, server.getRequestLog().stream().filter(r -> r.contains("skin_acne.json")).count());

        row(tips.binding.rvInnerCategory, 0).performClick();
        Intent tipIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SkinDetailsActivity.class.getName(), tipIntent.getComponent().getClassName());
        // The tip travels as a serializable model, and its id is reused for the favourite checks.
        SkinDataModel model = (SkinDataModel) tipIntent.getSerializableExtra("MODEL");
        SkinDetailsActivity details = Robolectric.buildActivity(SkinDetailsActivity.class, tipIntent).setup().get();
        assertEquals("Tea Tree Oil", details.binding.txtHeader.getText().toString());
        assertTrue(details.binding.txtContent.getText().toString().contains("tea tree oil"));

        FavouriteDatabase db = new FavouriteDatabase(app);
        details.binding.relLike.performClick();
        // Favourites are keyed by 150 together with the tip's numeric id.
        assertTrue(db.isFavourite(150, Integer.parseInt(model.getId())));
        // The stored favourite keeps the tip's name inside its language entries.
        assertEquals("Tea Tree Oil", db.getFavourites().get(0).getLanguage().get(0).getName());
        details.binding.relLike.performClick();
        assertFalse(db.isFavourite(150, Integer.parseInt(model.getId())));

        details.binding.relShare.performClick();
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("tea tree oil"));
    }

    @Test
    public void failedBundleDownloadClosesTheDialogAndAnEmptyCachedBundleIsFetchedAgain() throws Exception {
        Intent detail = new Intent(app, SkinCategoryDetailActivity.class)
                .putExtra("TITLE", "Acne (Pimples)").putExtra("THEME_BUNDLE", "skin_acne.json");
        // With the server refusing, the progress dialog must close instead of staying up.
        server.setAvailable(false);
        SkinCategoryDetailActivity failed = Robolectric.buildActivity(SkinCategoryDetailActivity.class, detail).setup().get();
        WelritecListActivityTest.waitFor(() -> !failed.mProgressDialog.isShowing(), "dialog left open");

        server.setAvailable(true);
        File cached = new File(app.getCacheDir(), "WelritecDesign/skin_acne.json");
        // createNewFile returning true shows the failed download left no file; the empty file made
        // here must be treated as missing and fetched again.
        assertTrue(cached.createNewFile());
        SkinCategoryDetailActivity tips = Robolectric.buildActivity(SkinCategoryDetailActivity.class, detail).setup().get();
        WelritecListActivityTest.waitFor(() -> tips.binding.rvInnerCategory.getAdapter() != null, "tips not shown");
        assertTrue(tips.binding.rvInnerCategory.getAdapter().getItemCount() > 1);
    }

    @Test
    public void premiumTopicStaysLockedWhenNoRewardedAdLoads() throws Exception {
        SkinAndFaceCategoryActivity topics = openTopics();
        RecyclerView rv = topics.binding.rvSkinFaceCategory;
        View premium = row(rv, 2);
        // Row 2 is a premium topic and shows its lock.
        assertEquals(View.VISIBLE, premium.findViewById(R.id.imgPremium).getVisibility());
        premium.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Choosing to watch an ad with none able to load must neither open the topic nor unlock
        // it.
        dialog.findViewById(R.id.relWatchAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        // The preference key is built from the theme id the adapter holds for row 2.
        int id = ((SkinCategoryAdapter) rv.getAdapter()).getThemes().get(2).getId();
        assertFalse(PreferenceStore.getInstance(app).getBoolean("WATCH_ID_" + id, false));
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.imgPremium).getVisibility());

        // Once unlocked (the key the rewarded ad's close saves), the topic opens directly.
        PreferenceStore.getInstance(app).saveBoolean("WATCH_ID_" + id, true);
        // Rebinding is needed so the row reads the new preference and drops its lock.
        rv.getAdapter().notifyDataSetChanged();
        View unlocked = row(rv, 2);
        assertEquals(View.GONE, unlocked.findViewById(R.id.imgPremium).getVisibility());
        unlocked.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SkinCategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The unlocked premium topic opens its own bundle, like any free one.
        assertEquals("skin_dark_circles.json", detail.getStringExtra("THEME_BUNDLE"));
    }
}
