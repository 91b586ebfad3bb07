/*
 * Drives one text change through three steps. init builds a ValueAnimator whose updates store the
 * eased progress and invalidate the view. prepareAnimation measures the slide distance, and
 * startAnimation runs the animator from 0 to 1 over a length-based duration. drawFrame turns that
 * progress into an alpha that waits for a per-length delay and a y position that falls to the
 * baseline. init must run before startAnimation, since it creates the animator, and animateText
 * waits for a layout before handing over to the base class.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import textanim.AnimationTextView;
import textanim.BaseTextAnimation;
import textanim.CharacterDiff;
import textanim.CharacterDiffs;
import textanim.DefaultAnimatorListener;

/**
 * Fades the text in while sliding it up from one text height below the baseline. Duration grows
 * with the text length.
 */
public class EvaporateTextAnimation extends BaseTextAnimation {

    /**
     * Base duration in milliseconds of the animation
     */
    public float baseDuration = 300;

    /**
     * Divisor of the base duration that is added for each further character
     */
    public int durationStep = 20;

    /**
     * Created in init and reused for every run.
     */
    public ValueAnimator animator;

    /**
     * Slide distance in pixels, from the bounds measured in prepareAnimation.
     */
    public int textHeight;
    /**
     * Recomputed in init and in startAnimation from the length of text at that moment.
     */
    public long durationMs;
    /**
     * Indices left out of the drawn string. The list is cleared on every prepare and is never
     * filled in this class.
     */
    public List<CharacterDiff> skippedIndices = new ArrayList<>();


    /**
     * Nothing to set up here; init creates the animator instead.
     */
    @Override
    public void initVariables() {
    }

    @Override
    public void prepareAnimation(CharSequence newText) {
        skippedIndices.clear();
        Rect textBounds = new Rect();
        // Bounds of the whole current text; for empty text the rectangle stays empty and
        // textHeight is 0.
        paint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        // Height of the current text bounds, used as the slide distance.
        textHeight = textBounds.height();
    }

    @Override
    public void startAnimation(CharSequence targetText) {
        // Empty text counts as one character, so duration never drops below baseDuration. For 12
        // characters: 300 + 15 × 11 = 465 ms.
        int charCount = text.length() > 0 ? text.length() : 1;
        // baseDuration / durationStep is float division, so durationStep must be non-zero.
        durationMs = (long) (baseDuration + (baseDuration / durationStep) * (charCount - 1));

        // Cancelling first makes a restart mid-run begin again from 0.
        animator.cancel();
        // From 0 to 1, the range drawFrame expects for progress.
        animator.setFloatValues(0, 1f);
        animator.setDuration(durationMs);
        animator.start();
    }

    @Override
    public void animateText(final CharSequence text) {
        // Deferred until the view has been laid out
        textView.post(new Runnable() {
            @Override
            public void run() {
                // The posted task checks again and silently skips the animation if there is still
                // no layout.
                if (textView != null && textView.getLayout() != null) {
                    EvaporateTextAnimation.super.animateText(text);
                }
            }
        });
    }

    @Override
    public void drawFrame(Canvas canvas) {
        final float baseline = textView.getBaseline();

        float offsetX = 0;
        int length = Math.max(text.length(), previousText.length());
        for (int i = 0; i < length; i++) {
        }

        float scale;

        StringBuilder builder;

        // Empty text draws nothing for the whole run.
        if (text.length() > 0) {
            builder = new StringBuilder();
            // Copies every character whose index is not in skippedIndices.
            for (int i = 0; i < text.length(); i++) {
                if (!CharacterDiffs.containsIndex(i, skippedIndices)) {
                    builder.append(text.charAt(i));
                }
            }

            // Alpha ramps up after a delay of baseDuration × (length - 1) / durationStep and is
            // clamped to 0..255. At progress 1 the elapsed time past the delay is always
            // baseDuration, giving alpha 255.
            scale = (255f / baseDuration) * (((progress * durationMs)) - (baseDuration * (text.length() - 1) / durationStep));
            // For 12 characters the delay is 165 ms and durationMs is 465. At progress 0.5 the
            // elapsed 232.5 ms gives (232.5 - 165) × 0.85 ≈ 57, so alpha is 57.
            if (scale > 255) {
                scale = 255;
            }
            if (scale < 0) {
                scale = 0;
            }
            paint.setAlpha((int) scale);
            paint.setTextSize(textSize);
            if (text.length() > 0) {
                offsetX = paint.measureText(builder.toString());
            }

            //Get scale factor for adjusting y-offset
            scale = (progress * durationMs) / (baseDuration + (baseDuration / durationStep) * (text.length() - 1));
            // The divisor matches durationMs while the text length is unchanged, so y moves from
            // baseline + textHeight up to the baseline.
            canvas.drawText(builder.toString(), 0, (textHeight + baseline) - (textHeight * scale), paint);
        }



    }

    @Override
    public void init(AnimationTextView view, AttributeSet attributeSet, int defStyle) {
        super.init(view, attributeSet, defStyle);
        // startAnimation depends on this animator, so init must run first.
        animator = new ValueAnimator();
        // Eases both ends, so the fade and the slide start and finish slowly.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new DefaultAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancel also ends the animator, so when a restart in startAnimation interrupts
                // a running animation, an end is reported for the interrupted run before the new
                // one begins.
                if (listener != null) {
                    listener.onAnimationEnd(textView);
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Interpolated progress from 0 to 1; every update redraws the view.
                progress = (float) animation.getAnimatedValue();
                textView.invalidate();
            }
        });

        int charCount = text.length() > 0 ? text.length() : 1; // Handle empty string
        // Make a smooth per character animation increase to overall time
        // so a b (2 chars) is faster than abcdefghijkl (12 chars)
        durationMs = (long) (baseDuration + (baseDuration / durationStep) * (charCount - 1));
    }
}
