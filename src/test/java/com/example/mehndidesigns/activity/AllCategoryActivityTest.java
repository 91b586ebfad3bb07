/*
 * Checks AllCategoryActivity's recommended list by tapping rows by position. tapRow returns the
 * intent the row's "More" area started, and the test compares its target and extras. Back must
 * lead to HomeActivity.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each row of the recommended list opens the category it is titled. */
@RunWith(RobolectricTestRunner.class)
public class AllCategoryActivityTest {

    private static Intent tapRow(Application app, RecyclerView rv, int position, String title) {
        rv.scrollToPosition(position);
        // Scrolling only requests a layout; findViewHolderForAdapterPosition returns null for a
        // row that has not been laid out, so the shared layout helper must run first.
        WelritecListActivityTest.layout(rv);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // A row wraps its card: it does not stretch to the list's height.
        assertTrue(row.getHeight() < rv.getHeight() / 2);
        assertEquals(title, ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        row.findViewById(R.id.linMore).performClick();
        // Runs work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheCategoryEachIsTitled() {
        Application app = RuntimeEnvironment.getApplication();
        AllCategoryActivity activity = Robolectric.buildActivity(AllCategoryActivity.class).setup().get();
        RecyclerView rv = activity.getBinding().rvCategory;

        // The extra is not the adapter position: row 8 sends CAT_CLICK 7 and row 3 sends 4.
        Intent lengha = tapRow(app, rv, 8, app.getString(R.string.lengha_choli));
        assertEquals(WelritecCategoryActivity.class.getName(), lengha.getComponent().getClassName());
        assertEquals(7, lengha.getIntExtra("CAT_CLICK", -1));

        // Row 9 goes straight to a design list with TYPE and APP_ID, not to a category screen.
        Intent eyeLiner = tapRow(app, rv, 9, app.getString(R.string.eye_liner));
        assertEquals(WelritecListActivity.class.getName(), eyeLiner.getComponent().getClassName());
        assertEquals("EyeLiner", eyeLiner.getStringExtra("TYPE"));
        assertEquals("142", eyeLiner.getStringExtra("APP_ID"));

        Intent tattoo = tapRow(app, rv, 3, app.getString(R.string.tatoo_design));
        assertEquals(4, tattoo.getIntExtra("CAT_CLICK", -1));

        activity.getBinding().ivBack.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
