/*
 * Template for a text effect on an AnimationTextView. init captures the view's text and paint
 * settings. animateText shifts the text pair and calls prepareAnimation, then startAnimation.
 * setProgress stores a value and invalidates the view, and onDraw passes each frame to drawFrame.
 * init must run first, because the other calls use textView and paint.
 */
package textanim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

/** Base of the text animations: holds the view, paint, texts and progress, and drives the hooks. */
public abstract class BaseTextAnimation {

    /** The view being animated. */
    public AnimationTextView textView;

    /**
     * Created in init with anti-aliasing and fill style. Its size, colour and typeface are copied
     * from the view again on every animateText.
     */
    public TextPaint paint;

    /**
     * Cached text size of the view in pixels, refreshed together with the paint.
     */
    public float textSize;

    /** The text now shown. */
    public CharSequence text;

    /** The text shown before the current one. */
    public CharSequence previousText;

    /** Animation progress, 0 to 1. */
    public float progress;

    public TextAnimationListener listener;

    public void init(AnimationTextView view, AttributeSet attrs, int defStyle) {
        textView = view;
        // Both texts start empty, so previousText is never null even when the view has no text.
        text = "";
        previousText = "";
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        updatePaint();
        CharSequence current = view.getText();
        if (current != null) {
            text = current;
        }
        // Runs last, after the text and paint are set, so subclasses can measure the starting
        // text.
        initVariables();
    }

    /** Copies the view's text size, colour and typeface onto the paint. */
    private void updatePaint() {
        textSize = textView.getTextSize();
        paint.setTextSize(textSize);
        paint.setColor(textView.getCurrentTextColor());
        paint.setTypeface(textView.getTypeface());
    }

    public void animateText(CharSequence newText) {
        // Null is replaced by an empty string, so the hooks never receive null.
        if (newText == null) {
            newText = "";
        }
        textView.setText(newText);
        // The pair shifts by one: after animateText("A") then animateText("B"), previousText is
        // "A" and text is "B".
        previousText = text;
        text = newText;
        updatePaint();
        prepareAnimation(newText);
        startAnimation(newText);
    }

    public void setProgress(float value) {
        progress = value;
        // invalidate only schedules a redraw; drawFrame sees the new progress on the next draw
        // pass.
        textView.invalidate();
    }

    public void setAnimationListener(TextAnimationListener listener) {
        this.listener = listener;
    }

    public void onDraw(Canvas canvas) {
        drawFrame(canvas);
    }

    public abstract void initVariables();

    public abstract void prepareAnimation(CharSequence newText);

    public abstract void startAnimation(CharSequence newText);

    public abstract void drawFrame(Canvas canvas);
}
