/*
 * Plays a staggered pulse over the first five supplied image views. Each view scales to 1 and
 * back, then is marked selected, and its end callback starts the next view. setImageViews must be
 * called with at least five views before start. The running flag gates the chain, and stop cancels
 * the current animator, resets index and deselects every view.
 */
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class ImageSelectionAnimator {

    public List<ImageView> imageViews;
    public ObjectAnimator animator;
    /**
     * Position of the view currently being pulsed. It only advances in the end callback.
     */
    public int index = 0;
    /**
     * Set by stop so that repeated stop calls do nothing until start clears it.
     */
    public boolean cancelled = false;
    public boolean running = false;
    public int frameCount = 4;

    public void setImageViews(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    public void start() {
        cancelled = false;
        running = true;
        index = 0;
        animateNext();
    }

    public void animateNext() {
        if (!running) {
            return;
        }
        if (index < 5) {
            frameCount = 4;
            running = true;
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
            // With only one value, the animator scales from the view's current scale to 1. With
            // one reversed repeat it comes back, for 300 ms in total.
            animator = ObjectAnimator.ofPropertyValuesHolder(imageViews.get(index), scaleX, scaleY);
            animator.setRepeatCount(1);
            animator.setDuration(150);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        imageViews.get(index).setSelected(true);
                        index++;
                        animateNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        } else {
            // The chain ends after index 4, so views after the fifth are never animated.
            running = false;
        }
    }

    public void stop() {
        if (cancelled) {
            return;
        }
        if (imageViews == null || imageViews.size() <= 0) {
            return;
        }
        // Must be cleared before cancel(), since cancel triggers onAnimationEnd, which would
        // otherwise start the next view.
        running = false;
        if (animator != null) {
            animator.cancel();
        }
        index = 0;
        cancelled = true;
        // Runs after cancel so it also clears the view the cancelled animation's end callback just
        // selected.
        for (ImageView imageView : imageViews) {
            imageView.setSelected(false);
        }
    }
}
