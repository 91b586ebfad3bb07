/*
 * Covers SelectLanguageActivity opened with TYPE "1", where Done leads to Info, or TYPE "2", where
 * Save returns to Settings. It also covers InfoActivity's get-started button and its scrolling
 * strip. setUp resets PreferenceStore.instance and LanguageUtils.defaultLanguage because static
 * state outlives one test while the application changes. pick lays the list out by hand and clicks
 * a row. Results are read back from SharedPreferences and from the next started intent.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import app.core.LanguageUtils;
import app.core.PreferenceStore;

import com.example.mehndidesigns.utils.ScrollingImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.binding.SelectLanguageBinding;

/** The language screen (first run and from Settings) and Info / get started. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static state of earlier tests: the shared store still holds an old application's prefs.
        PreferenceStore.instance = null;
        // "en", as in a fresh process, so a language picked by an earlier test does not become
        // this test's default.
        LanguageUtils.defaultLanguage = "en";
    }

    private SelectLanguageActivity openLanguage(String type) {
        Intent intent = new Intent(app, SelectLanguageActivity.class);
        intent.putExtra("TYPE", type);
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the row at position in the language list (en, hi, tr, ur, ar). */
    private void pick(SelectLanguageActivity activity, int position) {
        SelectLanguageBinding binding = activity.binding;
        // Plain ints as measure specs carry no mode bits, so they mean UNSPECIFIED with sizes 1080
        // and 1920. The layout call then fixes the bounds so all five rows get view holders.
        binding.languagesList.measure(1080, 1920);
        binding.languagesList.layout(0, 0, 1080, 1920);
        binding.languagesList.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunPickHindiDoneSavesAndStartsInfo() {
        SelectLanguageActivity activity = openLanguage("1");
        pick(activity, 1);
        // The pick is only saved when Done is tapped; both the language store and the ONE_TIME
        // marker are checked.
        activity.binding.doneText.performClick();

        assertEquals("hi", app.getSharedPreferences("LANGUAGE_SETTING", Context.MODE_PRIVATE).getString("language", null));
        assertTrue(app.getSharedPreferences("nameart", Context.MODE_PRIVATE).contains("ONE_TIME"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromSettingsSaveReturnsToSettings() {
        SelectLanguageActivity activity = openLanguage("2");
        // Position 4 is Arabic, saved as "ar".
        pick(activity, 4);
        activity.binding.saveText.performClick();

        assertEquals("ar", LanguageUtils.getSavedLanguage(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Save without a new pick keeps the saved language (the static default starts as "en" in a new process). */
    @Test
    public void saveWithoutPickKeepsSavedLanguage() {
        // Stored before the screen opens. Saving without a pick must keep "ur" and not overwrite
        // it with the static default "en".
        LanguageUtils.savePreference(app, LanguageUtils.languageKey, "ur");
        SelectLanguageActivity activity = openLanguage("2");
        activity.binding.saveText.performClick();

        assertEquals("ur", LanguageUtils.getSavedLanguage(app));
    }

    @Test
    public void getStartedMarksFirstRunDoneAndOpensHome() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, new Intent(app, InfoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The flag starts false, so the later true can only come from the button.
        assertFalse(app.getSharedPreferences("point", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TIME_1", false));

        activity.binding.btnGetStart.performClick();

        assertTrue(app.getSharedPreferences("point", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TIME_1", false));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.mehndidesigns.activity.HomeActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoStripStartsScrollingFromWhereItIsOnItsFirstFrame() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, new Intent(app, InfoActivity.class)).setup().get();
        ScrollingImageView strip = activity.binding.scRightToLeft;
        // One frame is drawn onto a 1080 by 80 bitmap. An offset within 1 px of 0 shows the strip
        // does not jump on its first frame.
        strip.draw(new Canvas(Bitmap.createBitmap(1080, 80, Bitmap.Config.ARGB_8888)));
        assertEquals(0f, strip.offset, 1f);
    }
}
