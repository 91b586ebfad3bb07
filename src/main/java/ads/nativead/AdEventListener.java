/*
 * Callback through which native ad code reports load failures, successful loads and other events,
 * each named by a string.
 */
package ads.nativead;

public interface AdEventListener {
    public void logFailure(String event);
    public void logLoad(String event);
    public void logEvent(String event);

}
