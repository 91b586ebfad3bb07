/*
 * Implements every Animator.AnimatorListener callback as a no-op. An anonymous subclass can then
 * override just onAnimationEnd or any other single callback.
 */
package textanim;

import android.animation.Animator;

/** Animator listener with empty methods, so callers override only what they need. */
public class DefaultAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
