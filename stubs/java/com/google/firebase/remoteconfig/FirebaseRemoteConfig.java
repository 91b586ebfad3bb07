// Stand-in for Firebase Remote Config (Google's backend cannot be reached here): a fetch
// completes unsuccessfully and every value is the default "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * No server: fetchAndActivate() gives a failed Task, so the app keeps its in-code defaults;
 * getString answers "" (Remote Config's default for a key with no value).
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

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
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(
                new IOException("Remote Config stand-in: no backend, fetch failed"));
    }

    public String getString(String key) {
        return "";
    }
}
