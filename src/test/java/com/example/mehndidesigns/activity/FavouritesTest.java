/*
 * Covers favourites end to end on top of a real design page from the stub server. setUp fetches
 * that page synchronously to learn thumbBigPath and three thumbnail names, and opens a
 * FavouriteDatabase on this test's application. Each test stores keys built by key, then opens
 * FavouriteDesignCollectionActivity. It finds page fragments by the tag "f" plus the tab index and
 * drives rows, the pager activity or the skin-care details screen. Afterwards it checks both the
 * database and the adapters. Layout and polling come from helpers in WelritecListActivityTest.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.MyApplication;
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

import java.io.File;
import java.time.Duration;

import app.core.FavouriteDatabase;
import favourite.SkinCareFavouriteFragment;
import favourite.FavouriteFragment;
import stubserver.ThemesServer;

/** Favourites in tabs per category, remove, the favourite pager, the skin-care tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private ThemesServer server;
    private Application app;
    private FavouriteDatabase db;
    /**
     * The first three thumbnail names of the first category returned. They are both file names the
     * server can serve and the tail of each favourite key.
     */
    private String a, b, c;

    @Before
    public void setUp() throws Exception {
        WelritecListActivityTest.forgetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        server = WelritecListActivityTest.startServer(app);
        // execute() blocks until the server answers; a failed request leaves body null, and setUp
        // then fails on the next line.
        WelritecRes res = APIClient.getClient(app).create(APIClient.ApiInterface.class)
                .doGetWelritec("137", "0", "367").execute().body();
        // Must be set before key is used, since every key embeds it.
        MyApplication.instance.thumbBigPath = res.getThumbBigPath();
        a = res.getData().get(0).getThemes().get(0).getThumnailBig();
        b = res.getData().get(0).getThemes().get(1).getThumnailBig();
        c = res.getData().get(0).getThemes().get(2).getThumnailBig();
        db = new FavouriteDatabase(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The key the design list stores: category name + thumbBigPath + thumbnail. */
    private String key(String category, String thumb) {
        // No separator is added: the key is "Welritec Design", then thumbBigPath, then the
        // thumbnail name, all run together.
        return category + MyApplication.instance.thumbBigPath + thumb;
    }

    private FavouriteDesignCollectionActivity openCollection() {
        FavouriteDesignCollectionActivity activity = Robolectric.buildActivity(FavouriteDesignCollectionActivity.class,
                new Intent(app, FavouriteDesignCollectionActivity.class)).setup().get();
        // 200 ms of looper time lets posted work, such as the pager adding its first page
        // fragment, run before the caller looks fragments up by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static void showTab(FavouriteDesignCollectionActivity activity, int tab) {
        // false skips the smooth scroll, so the page switches at once rather than over an
        // animation.
        activity.binding.vpFestival.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static View row(RecyclerView rv, int position) {
        // A row only has a view holder after layout; without it the lookup returns null.
        WelritecListActivityTest.layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsListTheirCategoryAndPagerActsOnTheShownPage() throws Exception {
        // Two favourites fall under Welritec Design, tab 0, and one under Nails, tab 4.
        db.addRecord(key("Welritec Design", a));
        db.addRecord(key("Welritec Design", b));
        db.addRecord(key("Nails", c));
        FavouriteDesignCollectionActivity activity = openCollection();
        // Ten tabs; the last one, index 9, is the skin-care tab used in its own test.
        assertEquals(10, activity.binding.tabMonths.getTabCount());
        FavouriteFragment first = (FavouriteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(2, first.getFavouriteImageAdapter().getItemCount());

        // Position 1 holds b: the pager opens on item 1, and the download later writes b and not
        // a.
        row(first.getBinding().rvFavouriteImg, 1).findViewById(R.id.iv_image).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FavouriteDesignViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("FAVOURITE_IMAGE_POSITION", -1));

        FavouriteDesignViewPagerActivity pager = Robolectric.buildActivity(FavouriteDesignViewPagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.binding.vpImageView.getCurrentItem());
        File dir = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + "/" + app.getString(R.string.app_name));
        // A failed download takes its progress dialog down and says so.
        server.setAvailable(false);
        pager.binding.ivDownload.performClick();
        WelritecListActivityTest.waitFor(() -> !pager.getProgressDialog().isShowing(), "failed download kept its dialog up");
        assertEquals("Download failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        server.setAvailable(true);
        pager.binding.ivDownload.performClick();
        // The file lands under Downloads in a folder named after the app; a must not exist, which
        // shows only the page on screen is downloaded.
        WelritecListActivityTest.waitFor(() -> new File(dir, b).length() > 0, "shown design not downloaded");
        assertFalse(new File(dir, a).exists());
        // Earlier intents are dropped, so the next one read is the share chooser, whose wrapped
        // EXTRA_INTENT holds the ACTION_SEND.
        shadowOf(app).clearNextStartedActivities();
        pager.binding.ivShare.performClick();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(b));

        // Remove on the last page: the tab drops that same item.
        pager.binding.ivFavourite.performClick();
        // Only b's key goes; a's key and the tab's row for a stay.
        assertFalse(db.hasRecord(key("Welritec Design", b)));
        assertTrue(db.hasRecord(key("Welritec Design", a)));
        assertEquals(1, first.getFavouriteImageAdapter().getItemCount());
        assertEquals(key("Welritec Design", a), first.filteredImages.get(0).getImagePath());

        // Removing a tab's last favourite refreshes that tab, not the fragment created last.
        showTab(activity, 4);
        FavouriteFragment nails = (FavouriteFragment) activity.getSupportFragmentManager().findFragmentByTag("f4");
        assertEquals(1, nails.getFavouriteImageAdapter().getItemCount());
        // Visiting tab 5 creates a newer fragment, so MyApplication.instance.favouriteFragment no
        // longer points at the Nails fragment. The refresh checked below must therefore reach the
        // tab that owns the item.
        showTab(activity, 5);
        showTab(activity, 4);
        assertTrue(MyApplication.instance.favouriteFragment != nails);
        row(nails.getBinding().rvFavouriteImg, 0).findViewById(R.id.iv_image).performClick();
        FavouriteDesignViewPagerActivity nailsPager = Robolectric.buildActivity(FavouriteDesignViewPagerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        nailsPager.binding.ivFavourite.performClick();
        // Removing the only favourite shown in the pager finishes the pager.
        assertTrue(nailsPager.isFinishing());
        assertEquals(0, nails.getFavouriteImageAdapter().getItemCount());
        assertEquals(View.VISIBLE, nails.getBinding().rlEmptyLayout.getVisibility());
        // The first tab keeps its category and its one remaining favourite.
        assertEquals("Welritec Design", first.getCatName());
        assertEquals(1, first.getFavouriteImageAdapter().getItemCount());
    }

    @Test
    public void emptyTabShowsItsEmptyLayoutAndAddOpensThatCategory() {
        db.addRecord(key("Welritec Design", a));
        FavouriteDesignCollectionActivity activity = openCollection();
        // Tab 1 is the eyebrow category, which has no favourites here.
        showTab(activity, 1);
        FavouriteFragment eyebrow = (FavouriteFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(View.VISIBLE, eyebrow.getBinding().rlEmptyLayout.getVisibility());
        eyebrow.getBinding().btnAdd.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WelritecListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("eyebrow", open.getStringExtra("TYPE"));
        // Add opens the category's design list and closes the collection.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartRemovesTheLastFavouriteAndShowsTheEmptyLayout() {
        db.addRecord(key("Welritec Design", a));
        FavouriteDesignCollectionActivity activity = openCollection();
        FavouriteFragment first = (FavouriteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The heart on the row removes the favourite directly, without the pager.
        row(first.getBinding().rvFavouriteImg, 0).findViewById(R.id.iv_licked).performClick();
        assertFalse(db.hasRecord(key("Welritec Design", a)));
        assertEquals(0, first.getFavouriteImageAdapter().getItemCount());
        assertEquals(View.VISIBLE, first.getBinding().rlEmptyLayout.getVisibility());
    }

    @Test
    public void tabShownAgainDrawsTheFavouritesChangedMeanwhile() {
        db.addRecord(key("Welritec Design", a));
        db.addRecord(key("Welritec Design", b));
        FavouriteDesignCollectionActivity activity = openCollection();
        // getChildCount counts laid-out rows, so these checks cover what is drawn, not only the
        // adapter's count.
        RecyclerView rv = ((FavouriteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().rvFavouriteImg;
        assertEquals(2, rv.getChildCount());
        showTab(activity, 1);
        // Removed while another tab is shown; returning to tab 0 must re-read the database.
        db.removeRecord(key("Welritec Design", b));
        showTab(activity, 0);
        assertEquals(1, rv.getChildCount());
    }

    @Test
    public void skinCareTabListsFavouriteTipsAndRemovingOneEmptiesIt() {
        // A tip with id 7, applicationid 150 and five language entries; the row shows the first
        // entry's name.
        SkinDataModel tip = new Gson().fromJson("{\"id\":\"7\",\"applicationid\":\"150\",\"image\":\"x.png\",\"language\":["
                + "{\"name\":\"Honey Mask\",\"description\":\"<p>Honey</p>\"},{\"name\":\"h\",\"description\":\"h\"},"
                + "{\"name\":\"t\",\"description\":\"t\"},{\"name\":\"u\",\"description\":\"u\"},{\"name\":\"r\",\"description\":\"r\"}]}",
                SkinDataModel.class);
        db.addFavourite(tip);
        FavouriteDesignCollectionActivity activity = openCollection();
        showTab(activity, 9);
        SkinCareFavouriteFragment skin = (SkinCareFavouriteFragment) activity.getSupportFragmentManager().findFragmentByTag("f9");
        assertEquals(1, skin.getSkinCategoryAdapter().getItemCount());
        View item = row(skin.getBinding().rvFavSkinCare, 0);
        assertEquals("Honey Mask", ((android.widget.TextView) item.findViewById(R.id.txtCatName)).getText().toString());

        item.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SkinDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // FROM "favourite" marks the details screen as opened from favourites; unliking there
        // finishes it and empties the skin-care tab.
        assertEquals("favourite", intent.getStringExtra("FROM"));
        SkinDetailsActivity details = Robolectric.buildActivity(SkinDetailsActivity.class, intent).setup().get();
        details.binding.relLike.performClick();
        // isFavourite takes the application id and then the tip id, matching the JSON's 150 and 7.
        assertFalse(db.isFavourite(150, 7));
        assertEquals(0, skin.getSkinCategoryAdapter().getItemCount());
        assertEquals(View.VISIBLE, skin.getBinding().rlEmptyLayout.getVisibility());
        assertTrue(details.isFinishing());
    }
}
