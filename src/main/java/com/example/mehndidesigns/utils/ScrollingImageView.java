package com.example.mehndidesigns.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import app.core.BitmapLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.mahendisimulatorapp.happymodssdesign.R;

/**
 * Tiles bitmaps side by side and scrolls them by lowering offset each frame, scheduling the next
 * frame with postInvalidateOnAnimation while running.
 */
@SuppressLint("AppCompatCustomView")
public class ScrollingImageView extends ImageView {

    public List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * The tiling order as indices into {@code bitmaps}.
     *
     * @see #bitmapAt(int)
     */
    public int[] tileOrder;

    public Paint paint = null;
    public int tileIndex = 0;
    /**
     * The height of the scrolled bitmap.
     */
    public int tileHeight = 0;
    /** The canvas' view bounds. */
    public final Rect clipBounds = new Rect();
    /**
     * Our offset as x-position relative to the current tile position and heading. A value of 0.0 means our original left bound is at the leftmost view
     * coordinate.
     */
    public float offset = 0F;
    /** The speed in pixel per second as the image is drawn. */
    public final double speed;


    /** System tick time in nanoseconds of the last animation frame / rendering. */
    public long lastFrameTime = -1;
    /** Time in nanoseconds the last frame needed for rendering. */
    public long elapsedNanos = -1;

    // Shared by all instances.
    public static BitmapLoader bitmapLoader=new BitmapLoader() {
        // A BitmapDrawable hands back its own bitmap; any other drawable is rendered into a new
        // ARGB_8888 bitmap of its intrinsic size. Any exception yields null.
        @Override
        public Bitmap loadBitmap(Context context, int id) {
            try {
                Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                } else {
                    final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    drawable.draw(canvas);
                    return bitmap;
                }
            } catch (Exception e) {
                return null;
            }
        }
    };

    public boolean running;

    public ScrollingImageView(Context context,AttributeSet attrs) {
        super(context,attrs);

        // Attribute indices used below: 0 randomStart, 1 startMode, 2 repeat array, 3 randomCount,
        // 4 bitmaps, 5 speed.
        final TypedArray ta =context.obtainStyledAttributes(attrs, R.styleable.ScrollingImageView, 0 , 0);
        int startMode = 0;
        try {
            startMode = ta.getInt(R.styleable.ScrollingImageView_startMode, 0);
            // Read as a dimension in pixels per second, defaulting to 60; its sign picks the
            // drawing direction in computeX.
            speed = ta.getDimension(R.styleable.ScrollingImageView_tileSpeed, 60f);
            final int randomCount = ta.getInt(R.styleable.ScrollingImageView_tileShuffleCount, 5000);
            final int repeatArrayResId = ta.getResourceId(R.styleable.ScrollingImageView_tileRepeats, 0);
            final boolean randomStart = ta.getBoolean(R.styleable.ScrollingImageView_randomStart, false);
            // A resource id of 0 means no repeat array, so every tile gets a repeat amount of 1.
            final int[] repeatAmounts = repeatArrayResId > 0 ? getResources().getIntArray(repeatArrayResId) : new int[] {};

            final int bitmapsType = isInEditMode() ? TypedValue.TYPE_STRING : ta.peekValue(R.styleable.ScrollingImageView_tileSource).type;

            // An array resource of drawables, each optionally repeated in the tile order
            if (bitmapsType == TypedValue.TYPE_REFERENCE) {
                final int resId = ta.getResourceId(R.styleable.ScrollingImageView_tileSource, 0);
                final TypedArray bitmapsTypedArray = getResources().obtainTypedArray(resId);
                try {
                    for (int i = 0; i < bitmapsTypedArray.length(); i++) {
                        // If the repeat amount is explicitly given (>0), we add the tile this many times, so the tile order picks it as much more often. Otherwise, just
                        // add the tile once.
                        final int repeatAmount = repeatAmounts.length > 0 ? (i < repeatAmounts.length ? Math.max(1, repeatAmounts[i]) : 1) : 1;
                        final int id = bitmapsTypedArray.getResourceId(i, 0);
                        final Bitmap bitmap = bitmapLoader.loadBitmap(getContext(), id);
                        // A drawable that fails to load is left out.
                        if (bitmap != null) {
                            for(int j = 0; j < repeatAmount; j++)
                                bitmaps.add(bitmap);
                        }
                    }
                    final Random rnd = new Random();
                    tileOrder = new int[randomCount];
                    // Each entry picks one of the added tiles at random.
                    for (int k = 0; k < tileOrder.length && !bitmaps.isEmpty(); k++)
                        tileOrder[k] = rnd.nextInt(bitmaps.size());
                    if (randomStart && !bitmaps.isEmpty())
                        tileIndex = rnd.nextInt(tileOrder.length);

                } finally {
                    bitmapsTypedArray.recycle();
                }
            }
            // probably only used in layout editor because when running, Java code already resolves the reference
            else if (bitmapsType == TypedValue.TYPE_STRING) {
                // A single drawable resource as bitmap source
                final int drawableId = ta.getResourceId(R.styleable.ScrollingImageView_tileSource, 0);
                final Bitmap bitmap = bitmapLoader.loadBitmap(getContext(), drawableId);
                if (bitmap != null) {
                    this.bitmaps = Collections.singletonList(bitmap);
                    // just a cyclic sequence having length 1
                    this.tileOrder = new int[] { 0 };
                    // tileHeight is only set on this single-drawable path.
                    this.tileHeight = this.bitmaps.get(0).getHeight();
                } else {
                    this.bitmaps = Collections.emptyList();
                }
            }
        } finally {
            ta.recycle();
        }
        // Start mode 0 animates at once; any other value leaves the view still until start() is
        // called.
        if (startMode == 0) {
            start();
        }
    }

    /** Returns the Bitmap at the given logical position. */
    public final Bitmap bitmapAt(int position) {
        // position indexes tileOrder, not bitmaps, so it must stay below tileOrder.length.
        return bitmaps.get(tileOrder[position]);
    }

    /** Compute the image flow direction. */
    public final float computeX(float imageWidth, float x){
        // Negative speed mirrors positions from the right edge: with a 500 px clip, a 200 px tile
        // at x 0 is drawn at 300.
        if (speed < 0.0) {
            return clipBounds.width() - imageWidth - x; //extends toward the left side
        }
        else return x;
    }

    /** Starts the rendering / animation. */
    public void start() {
        if (!running) {
            running = true;
            lastFrameTime = -1;
            postInvalidateOnAnimation();
        }
    }

    // --- override ---

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode())
            return;

        {
            // Use a reference system tick time if none are taken for consumed time computations
            if (lastFrameTime == -1L) lastFrameTime = System.nanoTime();
            // Compute time consumed in nanoseconds since last animated frame and use this for offset computations
            elapsedNanos = System.nanoTime() - lastFrameTime;
            // Let this render with regard of speed as it is also used when stopped for instant initial rendering to match start mode
            lastFrameTime = System.nanoTime();

            super.onDraw(canvas);

            // Timing is updated before this check, so elapsed time stays current even on frames
            // that draw nothing.
            if (canvas == null || bitmaps.isEmpty())
                return;


            // Update current bounds
            canvas.getClipBounds(clipBounds);

            // Adjust initial trailing width/height offset/bitmap position

            while (offset <= -bitmapAt(tileIndex).getWidth()) {
                // Set offset to remove the full tile's width (could also be left bound's bitmap)

                offset += bitmapAt(tileIndex).getWidth();
                // Wraps so the tile order repeats cyclically.
                tileIndex = (tileIndex + 1) % this.tileOrder.length;

            }


            // Add up tile widths until the visible width is covered.
            int ordinal = 0;
            // After the loop above, offset is above minus the current tile's width. With a 1080 px
            // clip, 400 px tiles and offset -100, tiles go at -100, 300 and 700, and 1100 ends the
            // loop.
            for(float nextX = offset; nextX < clipBounds.width(); ordinal++) {
                final Bitmap bitmap = bitmapAt((tileIndex + ordinal) % tileOrder.length);
                final float width = bitmap.getWidth();
                // In case of negative speed, bitmaps are drawn right-to-left otherwise left-to-right.
                canvas.drawBitmap(bitmap, computeX(width, nextX), 0F, paint);
                nextX += width;
            }

            if(running){
                if (speed != 0.0) {
                    // This is needed as animation speed in pixel/second should seem identical in time independent of used frame rate. So draw positions need to
                    // be dependent of exactly consumed nanoseconds (elapsedNanos).
                    double animationDelta=Math.abs(speed)/ 1E9 *(double) elapsedNanos;
                    offset-=(float)animationDelta;
                    // The next frame is only requested while running with a nonzero speed.
                    postInvalidateOnAnimation();
                }
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the spec sizes as they are, ignoring the image's intrinsic size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }
}
