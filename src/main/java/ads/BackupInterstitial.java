/*
 * Interstitial that never loads: its listener hears a load failure at construction and an open
 * error on show.
 */
package ads;

import android.content.Context;

/**
 * The interstitial of last resort when no network is chosen (mediation 4). The app ships no
 * house ad, so it reports that it failed to load and is never available.
 */
public class BackupInterstitial {
    private final InterstitialListener listener;

    public BackupInterstitial(Context context, InterstitialListener listener) {
        this.listener = listener;
        // Fires inside the constructor, before the caller holds the instance.
        listener.onAdFailedToLoad("No backup ad");
    }

    public boolean isAvailable() {
        return false;
    }

    public void show() {
        listener.onAdOpenError("No backup ad");
    }
}
