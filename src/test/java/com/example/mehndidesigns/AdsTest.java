/*
 * Robolectric tests of the app's ad wiring through MyApplication: native slots, the interstitial
 * path, the big native ad, a banner on MyCreationActivity and a failure report from
 * FullNativeAdLoader. Each test builds a plain activity and may turn on ad fill with
 * MobileAds.setStubFill. It then triggers a load and drains the main looper with idle, because ad
 * callbacks are posted there. tearDown turns fill off again, so tests that leave it alone run with
 * no ad available.
 */
package com.example.mehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mehndidesigns.activity.MyCreationActivity;
import com.example.mehndidesigns.activity.MyCreationTest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mahendisimulatorapp.happymodssdesign.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.nativead.AdEventListener;
import ads.nativead.FullNativeAdLoader;
import ads.nativead.HomeBigNativeAd;

/** Ad slots and the interstitial on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AppCompatActivity activity;
    /**
     * Taken from MyApplication.getInstance, so every test drives the same application object.
     */
    private MyApplication app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app = MyApplication.getInstance();
    }

    @After
    public void tearDown() {
        // Resets fill after each test, so a test that enabled it cannot affect the next.
        MobileAds.setStubFill(false);
    }

    /**
     * Runs everything queued on the main looper, so posted ad callbacks have finished before the
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeSlotWithoutFillLeavesContainerEmptyAndScreenUsable() {
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        // The load is requested before the container is set, covering the order where the layout
        // arrives after loading has started.
        app.loadLangSmallAd();
        app.setLangLayout(container);
        idle();

        // Without fill, the slot reports not loaded, adds nothing to the container and leaves the
        // activity open.
        assertFalse(app.isLangAdLoaded());
        assertEquals(0, container.getChildCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void interstitialWithoutAdRunsCloseListener() {
        boolean[] closed = new boolean[1];
        app.setAdCloseListener(() -> closed[0] = true);

        // With no interstitial, mode "0" runs the close listener and keeps the screen open.
        app.showInterstitialAd(activity, "0");
        idle();

        assertTrue(closed[0]);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void interstitialWithoutAdOnBackPressClosesScreen() {
        boolean[] closed = new boolean[1];
        app.setAdCloseListener(() -> closed[0] = true);

        // Mode "1" finishes the activity instead and never calls the close listener.
        app.showInterstitialAd(activity, "1");
        idle();

        assertTrue(activity.isFinishing());
        assertFalse(closed[0]);
    }

    @Test
    public void filledSlotShowsItsView() {
        MobileAds.setStubFill(true);
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        app.loadLangSmallAd();
        app.setLangLayout(container);
        idle();

        // With fill on, the same call order adds exactly one child and leaves the container
        // visible.
        assertTrue(app.isLangAdLoaded());
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void filledHomeBigAdBindsItsAssetsAndShows() {
        MobileAds.setStubFill(true);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // A one-slot array lets the anonymous listener reach the ad created in the same
        // expression.
        HomeBigNativeAd[] ad = new HomeBigNativeAd[1];
        ad[0] = new HomeBigNativeAd(activity, 0, app.admobNativeIdForHomeBig, app.fanNativeIdForHomeBig,
                app.admobNativeIdForHomeBig, new AdEventListener() {
                    public void logFailure(String event) {
                    }

                    public void logLoad(String event) {
                        // The native view is attached only when a load is reported, so the
                        // headline lookup below succeeds only if logLoad ran.
                        container.addView(ad[0].getNativeView());
                    }

                    public void logEvent(String event) {
                    }
                });
        idle();

        assertTrue(ad[0].loaded);
        TextView headline = container.findViewById(R.id.ad_headline);
        // Confirms the headline asset of the filled ad was bound into R.id.ad_headline.
        assertEquals("Stand-in ad", headline.getText().toString());
    }

    @Test
    public void creationBannerKeepsItsAdWhenTheBannerRefreshes() {
        // These preferences turn remote ads on, pick banner type "1" for the top banner and set
        // the banner id. commit writes them synchronously, before the activity is built and reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("custom_ads", Context.MODE_PRIVATE).edit()
                .putString("remote_ad_on_off", "1")
                .putString("tag_creation_activity_top_banner_type", "1")
                .putString("remote_banner_id", "banner").commit();
        // Registers MyCreationTest.MediaProvider under the "media" authority, so the creation
        // screen has a provider to query.
        Robolectric.setupContentProvider(MyCreationTest.MediaProvider.class, "media");
        MobileAds.setStubFill(true);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle();
        // The top banner host holds exactly one AdView after setup.
        assertEquals(1, creations.binding.customBannerTop.getChildCount());
        AdView banner = (AdView) creations.binding.customBannerTop.getChildAt(0);

        // The SDK refreshes a banner by loading again into the same view.
        banner.loadAd(new AdRequest.Builder().build());
        idle();

        // After the reload, the same banner is still the only child and still attached, so a
        // refresh neither adds a second view nor detaches it.
        assertEquals(1, creations.binding.customBannerTop.getChildCount());
        assertEquals(creations.binding.customBannerTop, banner.getParent());
    }

    @Test
    public void facebookNativeFailureIsReportedToTheListener() {
        String[] failure = new String[1];
        // Fill is off here, so the loader's failure is expected to arrive as the event string
        // checked below.
        new FullNativeAdLoader(activity, 1, app.admobNativeIdForHomeBig, app.fanNativeIdForHomeBig,
                app.admobNativeIdForHomeBig, new AdEventListener() {
                    public void logFailure(String event) {
                        // The array captures the event from inside the anonymous listener.
                        failure[0] = event;
                    }

                    public void logLoad(String event) {
                    }

                    public void logEvent(String event) {
                    }
                });
        idle();

        assertEquals("fan_native_ad_failed_for_full_native", failure[0]);
    }
}
