/*
 * Wraps an Activity together with fixed labels "0" to "4" and three pending tag strings that start
 * empty. Its one method with behavior, setCustomInterstitialListener, logs a debug line and hands
 * the listener to MyApplication's companion. The listener is therefore held application-wide, not
 * on this instance.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.example.mehndidesigns.MyApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialManager {
    public static final InterstitialManagerHelper helper = new InterstitialManagerHelper(null);
    public final String zeroLabel;
    public final String oneLabel;
    public final String twoLabel;
    public final String threeLabel;
    public final String fourLabel;
    /**
     * Public and mutable, unlike the final labels; nothing in this class reads or changes them
     * after construction.
     */
    public String pendingTag1;
    public String pendingTag2;
    public String pendingTag3;
    public Activity activity;

    public InterstitialManager(Activity mActivity) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.zeroLabel = "0";
        this.oneLabel = "1";
        this.twoLabel = "2";
        this.threeLabel = "3";
        this.fourLabel = "4";
        this.pendingTag1 = "";
        this.pendingTag2 = "";
        this.pendingTag3 = "";
        this.activity = mActivity;
    }

    public final void setCustomInterstitialListener(CustomInterstitialListener adListener) {
        Log.d("TagInterstialFb", "setCustomInterstitialListener");
        MyApplication.Companion.setCustomInterstitialListener(adListener);
    }

    public static final class InterstitialManagerHelper {
        public InterstitialManagerHelper() {
        }

        public InterstitialManagerHelper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
