/*
 * Passes the view whose animation ended, so one listener can serve several views.
 */
package textanim;

/** Called back when a text animation has finished. */
public interface TextAnimationListener {
    void onAnimationEnd(AnimationTextView view);
}
