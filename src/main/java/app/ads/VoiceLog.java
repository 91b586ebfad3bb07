/*
 * Writes messages to the Android log at info level under the VoiceLock tag; both methods are gated
 * by debugEnabled.
 */
package app.ads;

import android.util.Log;

public class VoiceLog {
    public static boolean debugEnabled = true;
    public static boolean loggingEnabled = true;

    public static void logInfo(String message) {
        if (debugEnabled) Log.i("VoiceLock", message);
    }

    public static void logDebug(String message) {
        if (debugEnabled) Log.i("VoiceLock", message);
    }
}
