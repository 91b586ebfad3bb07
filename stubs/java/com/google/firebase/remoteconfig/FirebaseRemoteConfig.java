// Stand-in for Firebase Remote Config (Google's backend cannot be reached here): the values that
// would be set in the console come from this machine's system properties instead.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A run sets a key's value as the system property {@code app.remoteConfig.<key>}; fetchAndActivate()
 * then activates every such value and succeeds. With none set there is no server to answer: the
 * fetch fails and every key answers "" (Remote Config's default for a key with no value).
 */
public class FirebaseRemoteConfig {
    /** Prefix of the system properties that hold the values a run sets. */
    public static final String PROPERTY_PREFIX = "app.remoteConfig.";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only stored; fetchAndActivate never applies the minimum fetch interval, which Remote
        // Config uses to throttle fetches.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                fetched.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
            }
        }
        if (fetched.isEmpty()) {
            // A failed fetch drops every active value here, while Remote Config keeps the values
            // it last activated.
            active.clear();
            return Tasks.forException(
                    new IOException("Remote Config stand-in: no values set, fetch failed"));
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
