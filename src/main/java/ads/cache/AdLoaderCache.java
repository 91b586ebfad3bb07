/*
 * Keeps one AdLoader per name tag, built from the shared Context and AdConfig provider. getLoader
 * creates a loader on the first request for a tag and returns that same instance afterwards.
 */
package ads.cache;

import android.content.Context;

import provider.Provider;

import java.util.HashMap;
import java.util.Map;

import loader.AdLoader;
import config.AdConfig;

public class AdLoaderCache {
    public final Context context;
    public final Provider<AdConfig> provider;

    public final Map<String, AdLoader> loaders = new HashMap<>();

    public AdLoaderCache(Context context, Provider<AdConfig> provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Builds a new, uncached loader on every call; getLoader uses it only when a tag is missing
     * from the map.
     */
    public AdLoader createLoader(String nameTag) {
        return new AdLoader(context, provider, nameTag);
    }

    // Returns the loader for the tag, creating and caching it on first use.
    public synchronized AdLoader getLoader(String nameTag) {
        if (!loaders.containsKey(nameTag)) {
            loaders.put(nameTag, createLoader(nameTag));
        }
        return loaders.get(nameTag);
    }
}
