/*
 * Stores the user's language code in the private "LANGUAGE_SETTING" preferences under languageKey.
 * applySavedLocale reads that code back, sets it as the JVM default locale and pushes it into the
 * context's resource configuration so later resource lookups use it. It also provides a pop-in
 * animation helper that scales and fades a view, with opacity forced on at start and off at end.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import java.util.Locale;

public class LanguageUtils {

    public static String languageKey = "language";
    public static String defaultLanguage = "en";

    public static String getSavedLanguage(Context context) {

        SharedPreferences sharedPreferences =context.getSharedPreferences("LANGUAGE_SETTING", Context.MODE_PRIVATE);

        // Falls back to "en" when nothing has been saved.
        return sharedPreferences.getString(languageKey, "en");
    }

    /**
     * A null context is ignored silently. apply() writes to disk in the background, while the
     * in-memory value is visible at once.
     */
    public static void savePreference(Context context,String key, String value) {
        if (context != null) {
            SharedPreferences.Editor pref = context.getSharedPreferences("LANGUAGE_SETTING", context.MODE_PRIVATE).edit();
            pref.putString(key, value);
            pref.apply();
        }
    }

    public static void applySavedLocale(Context context) {
        String language ="en";

        SharedPreferences sharedPreferences = context.getSharedPreferences("LANGUAGE_SETTING", Context.MODE_PRIVATE);
        String localeType = "en";

        // Known codes en, hi, ar, ur and tr are matched case-insensitively and normalised to lower
        // case, for example a saved "AR" gives "ar". Any other value leaves language at "en".
        if (sharedPreferences.getString(languageKey, "en").equalsIgnoreCase(localeType)){
            language = "en";
        }else{
            if (sharedPreferences.getString(languageKey, "en").equalsIgnoreCase("hi")){
                language = "hi";
            }else if (sharedPreferences.getString(languageKey, "en").equalsIgnoreCase("ar")){
                language = "ar";
            }else if (sharedPreferences.getString(languageKey, "en").equalsIgnoreCase("ur")){
                language = "ur";
            }
            else if (sharedPreferences.getString(languageKey, "en").equalsIgnoreCase("tr")){
                language = "tr";
            }
        }

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates only this context's Resources, so views already inflated keep their old strings
        // until they are recreated.
        context.getResources().updateConfiguration(config,context.getResources().getDisplayMetrics());
    }


    public static void animateView(final View view) {
        // Scales from 20% to full size around the view's centre, combined with a 0-to-1 fade.
        ScaleAnimation scale = new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        applyReverseRepeat(scale);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        applyReverseRepeat(alphaAnimation);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scale);
        // Pushed down to both child animations, so each runs 350 ms per pass.
        set.setDuration(350);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Makes the view itself opaque so the animated fade is what the user sees.
                view.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Leaves the view fully transparent once the set finishes.
                view.setAlpha(0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(set);

    }

    /**
     * With one reversed repeat, the animation plays forward and then backward once.
     */
    public static void applyReverseRepeat(Animation animation) {
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
    }

}
