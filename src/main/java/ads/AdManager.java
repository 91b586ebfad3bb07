/*
 * Process-wide singleton over the private preference file "ad_sdk_pref". Ad code reads mediation
 * strings from it and checks connectivity through NetworkUtils before loading.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.core.NetworkUtils;

/**
 * The ad settings store (mediation choices such as "tag_native_for_which_mediation_group", the
 * splash waiting time) and the connectivity check the ad slots run before loading.
 */
public class AdManager {
    private static AdManager instance;
    private final SharedPreferences preferences;

    private AdManager(Context context) {
        // The application context keeps the singleton from holding on to whichever activity asked
        // first.
        preferences = context.getApplicationContext().getSharedPreferences("ad_sdk_pref", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads can't each build an instance; the context matters only on the
     * first call.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent.
        return preferences.getString(key, defaultValue);
    }

    /** True when a network is active; with showToast, says so when none is. */
    public boolean isNetworkAvailable(Context context, boolean showToast) {
        boolean available = NetworkUtils.isNetworkAvailable(context);
        if (!available && showToast) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        return available;
    }
}
