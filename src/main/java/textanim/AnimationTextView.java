/*
 * Abstract TextView that the animated text views extend. It forwards the three standard
 * constructors so it can be inflated from XML, and leaves progress, text animation and end
 * listener to subclasses.
 */
package textanim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Base view of the text animations: a TextView whose drawing is driven by a progress value. */
public abstract class AnimationTextView extends TextView {

    public AnimationTextView(Context context) {
        super(context);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expected range is 0 to 1, as BaseTextAnimation stores it.
     */
    public abstract void setProgress(float progress);

    public abstract void animateText(CharSequence text);

    public abstract void setAnimationListener(TextAnimationListener listener);
}
