/*
 * Tests the onboarding pager and the asset-backed design list with its pager. Onboarding has four
 * pages with one indicator dot each; the action button reads next on the first three pages, and
 * only the tap on the last page, reading done, starts InfoActivity and finishes. The design list
 * gets asset paths through IMAGE_ARRAY and shows one row each. The like icon adds and then removes
 * a FavouriteDatabase record keyed by the path prefixed with the android_asset file uri. Tapping a
 * design opens DesignViewPagerActivity at that POSITION, whose favourite button records the design
 * on screen.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.core.FavouriteDatabase;

import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The onboarding pages and the older asset-based design list and pager. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs everything posted to the main looper, so clicks and page changes have settled before
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onBoardingPagesThroughToDoneAndStartsInfo() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        ViewPager2 pager = activity.binding.onboardingViewPager;
        TextView action = activity.binding.buttonOnBoardingAction;
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, activity.binding.layoutOnboardingIndicators.getChildCount());
        // ViewPager2's first child is its internal RecyclerView, whose view holders carry the page
        // views.
        View first = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        // Each page fills the pager's height.
        assertEquals(pager.getHeight(), first.getHeight());
        assertFalse(((TextView) first.findViewById(R.id.txtTitle)).getText().toString().isEmpty());
        assertFalse(((TextView) first.findViewById(R.id.txtDes)).getText().toString().isEmpty());
        assertNotNull(((ImageView) first.findViewById(R.id.imgOnBoarding)).getDrawable());
        // The label is checked before each click, so it must read next on pages 0, 1 and 2; after
        // the k-th click the pager is on page k.
        for (int page = 1; page <= 3; page++) {
            assertEquals(app.getString(R.string.next), action.getText().toString());
            action.performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(app.getString(R.string.done), action.getText().toString());
        // No screen starts while stepping through the pages.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        action.performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void designListShowsAssetsTogglesLikeAndOpensPagerAtItem() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("designs/design_1.png", "designs/design_2.png"));
        DesignListActivity list = Robolectric.buildActivity(DesignListActivity.class,
                new Intent(app, DesignListActivity.class).putStringArrayListExtra("IMAGE_ARRAY", images)).setup().get();
        idle();
        RecyclerView rv = list.findViewById(R.id.rvImageItem);
        // Measured and laid out by hand so both rows get view holders; without a layout pass
        // findViewHolderForAdapterPosition finds none.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, rv.getChildCount());

        FavouriteDatabase db = new FavouriteDatabase(app);
        // The key the like toggle stores: the asset path prefixed with the android_asset file uri.
        String path = "file:///android_asset/designs/design_1.png";
        // The first tap adds the record and the second removes it, on the same row.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_licked).performClick();
        idle();
        assertTrue(db.hasRecord(path));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_licked).performClick();
        idle();
        assertFalse(db.hasRecord(path));

        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_welritec_design).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(DesignViewPagerActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row's adapter position is passed on.
        assertEquals(1, open.getIntExtra("POSITION", -1));
        DesignViewPagerActivity pager = Robolectric.buildActivity(DesignViewPagerActivity.class, open).setup().get();
        idle();
        assertEquals(1, ((ViewPager2) pager.findViewById(R.id.vpImageView)).getCurrentItem());
        pager.findViewById(R.id.ivFavourite).performClick();
        // The pager opened at position 1, so the favourite goes to the second asset.
        assertTrue(db.hasRecord("file:///android_asset/designs/design_2.png"));
    }
}
