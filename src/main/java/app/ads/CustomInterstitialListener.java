package app.ads;

/** Listener that screens hand to InterstitialManager; it has no events of its own. */
public abstract class CustomInterstitialListener {
}
