package ads;

import android.content.Context;

import ads.AdLogger;

/**
 * Created per event. Only loads are logged, with the ad unit id.
 */
public class AdmobEventTracker {
	public Context context;

	public AdmobEventTracker(Context context) {
		this.context = context;
	}

	public void logLoaded(String adUnitId) {
		AdLogger.log("FirebaseEvent", "ID : " + adUnitId);
	}

	public void logClosed(String adUnitId) {
		// Nothing is tracked when an ad is closed.
	}
}
