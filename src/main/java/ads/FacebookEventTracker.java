package ads;

import android.content.Context;

/**
 * Created per event. Both methods record nothing.
 */
public class FacebookEventTracker {
	public Context context;

	public FacebookEventTracker(Context context) {
		this.context = context;
	}

	public void logLoaded(String adUnitId) {
		// Nothing is tracked when an ad is loaded.
	}

	public void logClosed(String adUnitId) {
		// Nothing is tracked when an ad is closed.
	}
}
