/*
 * Single-line, end-ellipsized text view that hands its drawing, progress and listener to an
 * EvaporateTextAnimation it creates during construction. animateText does not start at once; it
 * schedules the animation 800 ms later.
 */
package com.example.mehndidesigns.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.core.EvaporateTextAnimation;

import textanim.AnimationTextView;
import textanim.TextAnimationListener;

public class EvaporateTextView extends AnimationTextView {
    public EvaporateTextAnimation evaporator;

    public EvaporateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaporateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        evaporator = new EvaporateTextAnimation();
        evaporator.init(this, attrs, defStyle);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the animation decides what appears on the canvas.
        evaporator.onDraw(canvas);
    }

    @Override
    public void setProgress(float value) {
        evaporator.setProgress(value);
    }

    public void animateText(final CharSequence text){
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the UI thread. Each call posts its own runnable, so
        // repeated calls each start an animation.
        final Handler handler=new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                EvaporateTextView.this.evaporator.animateText(text);
            }
        };
        handler.postDelayed(r, 800);
    }

    @Override
    public void setAnimationListener(TextAnimationListener listener) {
        evaporator.setAnimationListener(listener);
    }
}
