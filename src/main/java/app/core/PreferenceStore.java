package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file with typed getters and synchronous save methods. getInstance
 * lazily creates a shared instance backed by the private "nameart" file. Only the first caller's
 * context is used to open it, and later contexts are ignored.
 */
public class PreferenceStore {

    /**
     * Public and mutable, so assigning it replaces the instance getInstance returns.
     */
    public static PreferenceStore instance = null;
    public SharedPreferences preferences;

    public PreferenceStore(Context context, String fileName, int mode) {
        preferences = context.getSharedPreferences(fileName, mode);
    }

    public static PreferenceStore getInstance(Context context) {

        if (instance == null) {
            instance = new PreferenceStore(context, "nameart", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Behaves the same as getString.
     */
    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread. Its boolean result is dropped, and
        // 0 is returned whether or not the write succeeded. The other save methods follow the same
        // pattern.
        editor.commit();
        return 0;
    }

    public int saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return 0;
    }

    public int saveLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
        return 0;
    }

    public int saveStringWithResult(String key, String message) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, message);
        editor.commit();
        return 0;
    }

    public void saveStringNoResult(String key, String message) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, message);
        editor.commit();
    }
}
