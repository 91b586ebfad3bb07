/*
 * Callbacks a BackupInterstitial reports to, covering load, click, open and close results.
 */
package ads;

import android.view.View;

/** Events of a BackupInterstitial. */
public interface InterstitialListener {
    void onAdClicked();

    void onAdClickError(String error);

    void onAdLoaded(View view);

    void onAdFailedToLoad(String error);

    void onAdClosed();

    void onAdOpenError(String error);
}
