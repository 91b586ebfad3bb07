/*
 * Thin logcat wrapper the ad code shares; one static switch silences it.
 */
package ads;

import android.util.Log;

/** The ad code's log: every line goes to logcat while isDebug is on. */
public class AdLogger {
    public static boolean isDebug = true;

    public static void log(String tag, String message) {
        // String.valueOf logs a null message as the text null.
        if (isDebug) Log.i(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        if (isDebug) Log.d(tag, String.valueOf(message));
    }
}
