/*
 * One callback a screen supplies to resume its navigation after an interstitial.
 */
package ads;

/** Called once an interstitial has closed, or at once when none was shown. */
public interface AdClosedListener {
    void onAdClosed();
}
