/*
 * Holds the app's ad settings as static state: an on/off flag, flags recording whether a splash or
 * regular interstitial has been shown, a test-device switch, remote-config fetch flags, and many
 * public String keys named per screen and banner position. Static getters and setters read and
 * write that state. The nested AdConfigHelper, exposed as helper, forwards to them, so calls
 * through either route touch the same fields. The helper also converts dp to pixels and decides
 * whether an interstitial may show, using a remote value and MyApplication's interstitial counter.
 * buildAdRequest, an instance method, can first register the device as a test device and then
 * builds a plain AdRequest.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;

import com.example.mehndidesigns.MyApplication;

import kotlin.text.Charsets;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public final class AdConfig {
    /**
     * Shared helper instance. The null argument only selects the marker constructor, which chains
     * to the no-arg one, so the helper carries no state of its own.
     */
    public static final AdConfigHelper helper = new AdConfigHelper(null);
    /**
     * Defaults to true, so ads count as enabled until setAdEnabled(false) is called, either here
     * or through the helper.
     */
    public static boolean adEnabled = true;
    /**
     * These key fields are public and not final, so any code can reassign them. Each getter
     * returns the field's current value, not the initial literal.
     */
    public static String bannerBorderKey = "remote_show_banner_border";
    public static String bannerDpSizeKey = "remote_show_banner_dp_size";
    public static String bannerBorderColorKey = "remote_show_banner_border_color";
    public static String splashIntervalKey = "splash_interval";
    public static String remoteAdOnOffKey = "remote_ad_on_off";
    public static String appOpenAdOnOffKey = "remote_app_open_ad_on_off";
    public static String appOpenIdKey = "remote_app_open_id";
    public static String splashInterAdOnOffKey = "remote_splash_inter_ad_on_off";
    public static String splashInterIdKey = "remote_splash_inter_id";
    public static String infoTopBannerTypeKey = "tag_info_activity_top_banner_type";
    public static String exitDialogBannerTypeKey = "tag_exit_dialog_banner_type";
    public static String homeTopBannerTypeKey = "tag_home_activity_top_banner_type";
    public static String homeCenterBannerTypeKey = "tag_home_activity_center_banner_type";
    public static String homeBottomBannerTypeKey = "tag_home_activity_bottom_banner_type";
    public static String homeInterAdOnOffKey = "tag_home_activity_inter_ad_on_off";
    public static String categoryTopBannerTypeKey = "tag_category_activity_top_banner_type";
    public static String categoryBottomBannerTypeKey = "tag_category_activity_bottom_banner_type";
    public static String categoryInterAdOnOffKey = "tag_category_activity_inter_ad_on_off";
    public static String creationTopBannerTypeKey = "tag_creation_activity_top_banner_type";
    public static String creationBottomBannerTypeKey = "tag_creation_activity_bottom_banner_type";
    public static String creationInterAdOnOffKey = "tag_creation_activity_inter_ad_on_off";
    public static String creationViewerTopBannerTypeKey = "tag_creation_viewer_activity_top_banner_type";
    public static String creationViewerBottomBannerTypeKey = "tag_creation_viewer_activity_bottom_banner_type";
    public static String creationViewerInterAdOnOffKey = "tag_creation_viewer_activity_inter_ad_on_off";
    public static String designListTopBannerTypeKey = "tag_design_list_activity_top_banner_type";
    public static String designListBottomBannerTypeKey = "tag_design_list_activity_bottom_banner_type";
    public static String designListInterAdOnOffKey = "tag_design_list_activity_inter_ad_on_off";
    public static String designListAdapterInterAdOnOffKey = "tag_design_list_adapter_inter_ad_on_off";
    public static String designViewTopBannerTypeKey = "tag_design_view_activity_top_banner_type";
    public static String designViewBottomBannerTypeKey = "tag_design_view_activity_bottom_banner_type";
    public static String designViewInterAdOnOffKey = "tag_design_view_activity_inter_ad_on_off";
    public static String favouriteListTopBannerTypeKey = "tag_favourite_list_activity_top_banner_type";
    public static String favouriteListBottomBannerTypeKey = "tag_favourite_list_activity_bottom_banner_type";
    public static String favouriteListInterAdOnOffKey = "tag_favourite_list_activity_inter_ad_on_off";
    public static String favouriteListAdapterInterAdOnOffKey = "tag_favourite_list_adapter_inter_ad_on_off";
    public static String favouriteViewTopBannerTypeKey = "tag_favourite_view_activity_top_banner_type";
    public static String favouriteViewBottomBannerTypeKey = "tag_favourite_view_activity_bottom_banner_type";
    public static String favouriteViewInterAdOnOffKey = "tag_favourite_view_activity_inter_ad_on_off";
    public static String designListAdapterBannerTypeKey = "tag_design_list_adapter_banner_type";
    public static String designListAdsAfterItemKey = "tag_design_list_ads_after_item";
    public static String favouriteListAdapterBannerTypeKey = "tag_favourite_list_adapter_banner_type";
    public static String favouriteListAdsAfterItemKey = "tag_favourite_list_ads_after_item";
    public static String categoryListAdapterBannerTypeKey = "tag_categoty_list_adapter_banner_type";
    public static String categoryListAdsAfterItemKey = "tag_categoty_list_ads_after_item";

    public static String backActivityInterAdOnOffKey = "tag_back_activity_inter_ad_on_off";
    public static String categoryAdapterInterAdOnOffKey = "tag_categoty_adapter_inter_ad_on_off";

    public static final boolean isAdEnabled() {
        return adEnabled;
    }

    public static final String getRemoteAdOnOffKey() {
        return remoteAdOnOffKey;
    }

    public static final String getAppOpenAdOnOffKey() {
        return appOpenAdOnOffKey;
    }

    public static final String getAppOpenIdKey() {
        return appOpenIdKey;
    }

    public static final String getBannerBorderKey() {
        return bannerBorderKey;
    }

    public static final String getBannerBorderColorKey() {
        return bannerBorderColorKey;
    }

    public static final String getBannerDpSizeKey() {
        return bannerDpSizeKey;
    }

    public static final String getSplashIntervalKey() {
        return splashIntervalKey;
    }

    public static final String getCreationBottomBannerTypeKey() {
        return creationBottomBannerTypeKey;
    }

    public static final String getCreationTopBannerTypeKey() {
        return creationTopBannerTypeKey;
    }

    public static final String getCreationViewerBottomBannerTypeKey() {
        return creationViewerBottomBannerTypeKey;
    }

    public static final String getCreationViewerTopBannerTypeKey() {
        return creationViewerTopBannerTypeKey;
    }

    public static final void setAdEnabled(boolean adEnabled) {
        AdConfig.adEnabled = adEnabled;
    }

    public static boolean isInterstitialShown() {
        return interstitialShown;
    }

    public static void setInterstitialShown(boolean interstitialShown) {
        AdConfig.interstitialShown = interstitialShown;
    }

    /**
     * Starts false by Java default and is changed only by assignment or the setters; nothing in
     * this class clears it on its own.
     */
    public static boolean interstitialShown;

    /**
     * Starts false, so buildAdRequest skips test-device registration unless some code assigns this
     * public field; no setter for it exists in this class.
     */
    public static boolean testDeviceMode;

    public static boolean isSplashInterShown() {
        return splashInterShown;
    }

    public static void setSplashInterShown(boolean splashInterShown) {
        AdConfig.splashInterShown = splashInterShown;
    }

    /**
     * Public and false at start; written by setSplashInterShown, directly or through the helper.
     */
    public static boolean splashInterShown;

    /** State of the splash's remote-config fetch. */
    public static boolean remoteConfigLoading, remoteConfigFetched, remoteConfigFailed;

    /**
     * Instance facade over AdConfig's static members. Apart from logInfo, dpToPx and
     * isInterstitialClickAllowed, each method forwards to the matching static getter, setter or
     * field.
     */
    public static final class AdConfigHelper {
        public AdConfigHelper() {
        }

        public AdConfigHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Logs at info level under the tag CUSTAD. The message must be non-null, or
         * checkNotNullParameter throws before anything is logged.
         */
        public void logInfo(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            Log.i("CUSTAD", "" + message);
        }

        public boolean isAdEnabled() {
            return AdConfig.isAdEnabled();
        }

        public String getRemoteAdOnOffKey() {
            return AdConfig.getRemoteAdOnOffKey();
        }

        public String getAppOpenAdOnOffKey() {
            return AdConfig.getAppOpenAdOnOffKey();
        }

        public String getAppOpenIdKey() {
            return AdConfig.getAppOpenIdKey();
        }

        public String getBannerBorderKey() {
            return AdConfig.getBannerBorderKey();
        }

        public String getBannerBorderColorKey() {
            return AdConfig.getBannerBorderColorKey();
        }

        public String getBannerDpSizeKey() {
            return AdConfig.getBannerDpSizeKey();
        }

        /**
         * applyDimension scales dp by the display density and the int cast truncates. At density
         * 2.75, one dp gives 2.75 and returns 2, while 1.5 dp at density 2.0 gives exactly 3.
         */
        public int dpToPx(Context context, float dp) {
            Intrinsics.checkNotNullParameter(context, "context");
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()
            );
        }

        public String getSplashIntervalKey() {
            return AdConfig.getSplashIntervalKey();
        }

        public String getCreationBottomBannerTypeKey() {
            return AdConfig.getCreationBottomBannerTypeKey();
        }

        public String getCreationTopBannerTypeKey() {
            return AdConfig.getCreationTopBannerTypeKey();
        }

        public String getCreationViewerBottomBannerTypeKey() {
            return AdConfig.getCreationViewerBottomBannerTypeKey();
        }

        public String getCreationViewerTopBannerTypeKey() {
            return AdConfig.getCreationViewerTopBannerTypeKey();
        }

        public boolean isSplashInterShown() {
            return AdConfig.isSplashInterShown();
        }

        public void setSplashInterShown(boolean splashInterShown) {
            AdConfig.setSplashInterShown(splashInterShown);
        }

        public boolean isInterstitialShown() {
            return AdConfig.isInterstitialShown();
        }

        public void setInterstitialShown(boolean interstitialShown) {
            AdConfig.setInterstitialShown(interstitialShown);
        }

        /**
         * These three setters write the public splash fetch flags directly and independently;
         * setting one leaves the other two unchanged.
         */
        public void setRemoteConfigLoading(boolean loading) {
            AdConfig.remoteConfigLoading = loading;
        }

        public void setRemoteConfigFetched(boolean fetched) {
            AdConfig.remoteConfigFetched = fetched;
        }

        public void setRemoteConfigFailed(boolean failed) {
            AdConfig.remoteConfigFailed = failed;
        }

        public boolean isTestDeviceMode() {
            return AdConfig.isTestDeviceMode();
        }

        public void setAdEnabled(boolean adEnabled) {
            AdConfig.setAdEnabled(adEnabled);
        }

        // True once the click count has reached the remote interstitial click interval (0 disables).
        public boolean isInterstitialClickAllowed() {
            // MyApplication.instance must already be set, since checkNotNull throws if it is null.
            MyApplication app = MyApplication.instance;
            Intrinsics.checkNotNull(app);
            // Looked up on every call rather than cached in this class.
            String interstitialClickInterval = app.getRemoteConfigValueNoAct("interstitial_click_interval");
            // Despite its name, clickCount holds the parsed interval, not a number of clicks; the
            // counter compared against it is MyApplication.intAdCount.
            int clickCount = 0;

            try {
                // checkNotNull throws on a null value, and that exception is not a
                // NumberFormatException, so the catch below does not handle it.
                Intrinsics.checkNotNull(interstitialClickInterval);
                // An empty string means no interval is set, which leaves the result false.
                if (interstitialClickInterval.length() > 0) {
                    clickCount = Integer.parseInt(interstitialClickInterval);
                } else {
                    clickCount = 0;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The first-time flag is only logged; it plays no part in the decision.
            logInfo("click interval " + clickCount + " click count " +
                    MyApplication.intAdCount + " isFirstTimeIntShowed : " +
                    MyApplication.Companion.getIsFirstTimeIntShowed());

            if (clickCount == 0) {
                return false;
            }

            // Example: with interval "3", an intAdCount of 2 returns false, and 3 or above returns
            // true. This method only reads the counter and never resets it.
            if (MyApplication.intAdCount < clickCount) {
                return false;
            }

            return true;
        }
    }

    public static final boolean isTestDeviceMode() {
        return testDeviceMode;
    }

    // In test device mode, registers this device's hashed Android id as a test device before building the request.
    public final AdRequest buildAdRequest() {
        // MobileAds.setRequestConfiguration is global, so the test-device list set here applies to
        // later requests. Each call in test mode sets it again with the same single id.
        if (testDeviceMode) {
            Application application = MyApplication.instance;
            Intrinsics.checkNotNull(application);
            String androidIdRaw = Settings.Secure.getString(
                    application.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            // checkNotNullExpressionValue throws if the secure setting comes back null, so a
            // missing id fails here before any hashing.
            Intrinsics.checkNotNullExpressionValue(androidIdRaw, "getString(\n             …ROID_ID\n                )");
            // md5Hex returns lowercase hex, which the next steps uppercase with the default locale
            // before logging it and registering it as the single test id.
            String md5 = md5Hex(androidIdRaw);
            Intrinsics.checkNotNull(md5);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String deviceId = md5.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(deviceId, "this as java.lang.String).toUpperCase(locale)");
            VoiceLog.logDebug("Device Id->" + deviceId);
            List<String> deviceList = CollectionsKt.listOf(deviceId);
            RequestConfiguration config = new RequestConfiguration.Builder()
                    .setTestDeviceIds(deviceList)
                    .build();
            Intrinsics.checkNotNullExpressionValue(config, "Builder().setTestDeviceIds(testDeviceIds).build()");
            MobileAds.setRequestConfiguration(config);
        }

        // The request itself carries no test settings; in test mode those come from the global
        // configuration set above.
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
        return request;
    }

    public final String md5Hex(String input) {
        Intrinsics.checkNotNullParameter(input, "s");

        try {
            // MD5 yields a 16-byte digest, so the loop below emits exactly 32 hex characters.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(digest, "getInstance(\"MD5\")");
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            digest.update(bytes);
            byte[] source = digest.digest();
            Intrinsics.checkNotNullExpressionValue(source, "digest.digest()");

            StringBuffer builder = new StringBuffer();
            int index = 0;

            while (index < source.length) {
                // Masking with 0xff turns a signed byte into 0..255. Byte -1 becomes 255 and
                // prints as ff, while byte 10 prints as the single character a.
                String hex = Integer.toHexString(source[index] & 0xff);
                Intrinsics.checkNotNullExpressionValue(hex, "toHexString(0xFF and messageDigest[i].toInt())");

                String value = hex;
                // Pads single-digit values so each byte takes two characters, turning a into 0a
                // and keeping the output at 32 characters.
                while (value.length() < 2) {
                    value = "0" + value;
                }

                builder.append(value);
                index++;
            }

            return builder.toString();
        } catch (NoSuchAlgorithmException ignored) {
            // On NoSuchAlgorithmException the method returns an empty string instead of throwing.
            return "";
        }
    }
}
