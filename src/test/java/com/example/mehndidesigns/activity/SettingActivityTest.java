/*
 * Tests SettingActivity on a fixed 360x640 dp xhdpi screen, so layout checks give the same numbers
 * on every run. setUp builds and resumes a fresh activity per test and drains the main looper, and
 * next() pops the latest started activity. The carousel has ten cards, each with a dot, and
 * advances every 2 s from a timer thread; the first card's More button must sit whole inside the
 * carousel and open WelritecCategoryActivity. Share sends plain text naming the app and ending in
 * its store id, and feedback refuses to send until a message is typed, then offers an email
 * chooser. The language row opens SelectLanguageActivity and finishes, and a destroyed activity's
 * carousel stops.
 */
package com.example.mehndidesigns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's carousel, share, feedback and language rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {

    private Application app;
    /**
     * Kept so a test can drive pause, stop and destroy on the same activity.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next activity start the shadow application recorded, or null if none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void carouselSlidesAndACardOpensItsScreen() throws Exception {
        assertEquals(10, activity.binding.vpSetting.getAdapter().getItemCount());
        assertEquals(10, activity.binding.layoutOnboardingIndicators.getChildCount());
        // The slide timer runs on its own thread, every 2 s: wait for a slide, then time the next.
        int first = activity.binding.vpSetting.getCurrentItem();
        // The timer runs on a real thread, so real sleeps are needed; waiting for the first slide
        // lines the checks up with the timer's phase.
        while (activity.binding.vpSetting.getCurrentItem() == first) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int shown = activity.binding.vpSetting.getCurrentItem();
        // 1.5 s after a slide is before the next 2 s tick, so the page must not have moved.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, activity.binding.vpSetting.getCurrentItem());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // 2.5 s after the slide exactly one tick has passed; the modulo covers the wrap, so from
        // card 9 the next is card 0.
        assertEquals((shown + 1) % 10, activity.binding.vpSetting.getCurrentItem());

        // Jumps to card 0 without animation, so its view is laid out where the bounds check
        // expects.
        activity.binding.vpSetting.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) activity.binding.vpSetting.getChildAt(0);
        RecyclerView.ViewHolder card = pages.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.skin_face_care),
                ((TextView) card.itemView.findViewById(R.id.txtCatName)).getText().toString());
        // The "More" button shows whole inside the carousel.
        ViewGroup more = card.itemView.findViewById(R.id.linMore);
        // Starts from the button's own bounds and maps them into the pager's coordinates, so the
        // bottom can be compared with the pager's height.
        Rect bounds = new Rect(0, 0, more.getWidth(), more.getHeight());
        activity.binding.vpSetting.offsetDescendantRectToMyCoords(more, bounds);
        assertTrue(bounds.bottom <= activity.binding.vpSetting.getHeight());
        // The button must be at least one text line plus its vertical padding tall, so its label
        // is not squeezed.
        assertTrue(more.getHeight() >= ((TextView) more.getChildAt(0)).getLineHeight()
                + more.getPaddingTop() + more.getPaddingBottom());
        more.performClick();
        Intent open = next();
        assertEquals(WelritecCategoryActivity.class.getName(), open.getComponent().getClassName());
        // The default of 0 would show the extra missing; the first card passes 6.
        assertEquals(6, open.getIntExtra("CAT_CLICK", 0));
    }

    @Test
    public void shareSendsTheAppText() {
        activity.binding.rlShare.performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(activity.getString(R.string.app_name)));
        // The text ends with the app's own package id, so the shared store link points at this
        // app.
        assertTrue(text, text.endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void feedbackNeedsAMessageThenSendsTheEmail() {
        activity.binding.rlFeedback.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtEmail)).setText("user@mail.example");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(next());

        ((TextView) dialog.findViewById(R.id.edtMessage)).setText("Lovely designs");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // A valid submit closes the dialog before handing off the email.
        assertFalse(dialog.isShowing());
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual email intent under EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // The sent body carries both the typed message and the email the user entered.
        assertTrue(text, text.contains("Lovely designs") && text.contains("user@mail.example"));
    }

    @Test
    public void changeLanguageOpensTheLanguageScreenAndTheCarouselStops() throws Exception {
        activity.binding.rlChangeLanguage.performClick();
        Intent open = next();
        assertEquals(SelectLanguageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("TYPE"));
        assertTrue(activity.isFinishing());

        // Destroying the activity must stop the timer thread.
        controller.pause().stop().destroy();
        int shown = activity.binding.vpSetting.getCurrentItem();
        // 2.5 s is longer than one 2 s period, so an unchanged page shows no tick ran after
        // destroy.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, activity.binding.vpSetting.getCurrentItem());
    }
}
