package app.core;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.ViewCompat;

/**
 * Stacks ViewPager2 pages vertically. Pages at or left of the current position stay full size and
 * fade out as they move away. Following pages up to pageCount-1 are pulled up under the current
 * page, offset 10 dp apiece, narrowed 12% per step and faded 50% per step. The negative
 * translationZ keeps pages nearer the centre drawn on top.
 */
public final class StackPageTransformer implements ViewPager2.PageTransformer {
    public final int pageCount;
    public static final Companion companion = new Companion();

    public StackPageTransformer(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void transformPage(View page, float position) {
        ViewCompat.setTranslationZ(page, -Math.abs(position));
        // For position 1 the scale is 0.88 and the alpha is 0.5. For position 2 they are 0.76 and
        // 0.
        float scale = position * -0.12F + 1.0F;
        float alpha = position * -0.5F + 1.0F;
        if (position <= 0.0F) {
            page.setTranslationY(0.0F);
            page.setScaleX(1.0F);
            page.setScaleY(1.0F);
            // Fades linearly from opaque at 0 to transparent at -1.
            page.setAlpha(position + 1.0F);
        } else {
            if (position <= (float) (this.pageCount - 1)) {
                page.setScaleX(scale);
                page.setScaleY(1.0F);
                // Cancels the natural downward offset of position × height, then adds back 10 dp
                // per step, so each following page peeks out 10 dp further below.
                page.setTranslationY(-((float) page.getHeight()) * position + position * (float) this.dpToPx(10));
            } else {
                page.setTranslationY(0.0F);
                page.setScaleX(1.0F);
                page.setScaleY(1.0F);
            }

            page.setAlpha(alpha);
        }

    }

    public final int dpToPx(int dp) {
        // Uses system display density and truncates, for example 10 dp at density 2.75 gives 27
        // px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) ((float) dp * density);
    }

    public static final class Companion {
        public Companion() {

        }
    }
}
