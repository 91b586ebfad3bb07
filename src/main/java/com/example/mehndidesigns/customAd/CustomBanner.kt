/*
 * Shows one ad inside a FrameLayout declared in XML, choosing between AdMob and Facebook and
 * between banner and native format from a remote value looked up by the banner's key. After
 * construction, init stores the activity and the ad keys and runs loadAd. loadAd reads values
 * through resolveAdValue, which uses the remote value or else a copy kept in SharedPreferences. It
 * may draw a padded, coloured border with a loading text, then hands off to one of four loaders. A
 * loader's failure callback switches to the other network when the value is a fallback code, and
 * loaded native ads are kept in companion fields so a later banner can show them without a new
 * request.
 */
package com.example.mehndidesigns.customAd

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.AdConfig
import app.ads.VoiceLog
import com.example.mehndidesigns.MyApplication
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView
import com.mahendisimulatorapp.happymodssdesign.R

class CustomBanner : FrameLayout {

    /**
     * These fields are shared by every CustomBanner in the process, so a cached native ad can
     * appear in a different banner than the one that loaded it. The Facebook ad is built on the
     * application context and is cached only once it has loaded.
     */
    companion object {
        /**
         * Set to true when a native request starts, and back to false on load, failure or
         * impression; being in the companion, it is shared by all banners.
         */
        private var loading = false
        private var adWidth: Int = 0
        /**
         * Cleared in onAdImpression, so once AdMob records an impression the next native banner
         * requests a fresh ad instead of reusing this one.
         */
        private var admobNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
        private var fbNativeAd: com.facebook.ads.NativeAd? = null
    }

    /**
     * Key whose resolved value selects the format; it must be non-null before loadAd runs, because
     * it is dereferenced with !! outside any try.
     */
    private var bannerId: String? = null

    /**
     * These four are keys passed to resolveAdValue, not ad unit ids; outside test-device mode the
     * resolved value becomes the unit or placement id.
     */
    private var admobBannerId: String? = null

    private var admobNativeId: String? = null

    private var fbBannerId: String? = null

    private var fbNativeId: String? = null

    /**
     * Set by the constructor's cast and replaced in init; used for inflation, display metrics,
     * SharedPreferences and ad construction.
     */
    private var activity: Activity

    /**
     * Created only in loadAd's border branch, so it stays null when no border is drawn; the native
     * loaders move it into their container.
     */
    var textView: TextView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Throws ClassCastException when the view is inflated with a context that is not an
        // Activity.
        this.activity = context as Activity
    }

    /**
     * The width is measured only while adWidth is 0, then cached in the companion and reused by
     * every banner. For example, 1080 px at density 2.75 gives 392 dp, minus 2 dp.
     */
    private val adSize: com.google.android.gms.ads.AdSize get() {
        if (adWidth == 0) {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density

            adWidth = (widthPixels / density).toInt()
            adWidth -= 2
        }
        // The adaptive height depends on this width and the current orientation; loadAd also reads
        // it to size the border for banner codes.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Asset views are assigned to the NativeAdView before they are filled, and setNativeAd comes
     * last so the SDK sees them. A null body or call to action uses INVISIBLE, which keeps its
     * space, while a null icon uses GONE. Any exception, including a null ad reaching !!, is
     * printed and leaves the view partly bound, and showAdmobNativeAd still adds it.
     */
    private fun bindAdmobNativeAd(adView: NativeAdView, nativeAd: com.google.android.gms.ads.nativead.NativeAd?) {
        try {
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.mediaView = adView.findViewById(R.id.ad_media)

            (adView.headlineView as TextView).text = nativeAd!!.headline
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)

            if (nativeAd.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView!!.visibility = View.VISIBLE
            }

            val videoController = nativeAd.mediaContent!!.videoController
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                })
            }
            adView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cached ad may still be registered with a layout from an earlier banner, so it is
     * unregistered before being bound to this new layout.
     */
    private fun bindFbNativeAd(adView: NativeAdLayout, nativeAd: NativeAd?) {
        try {
            nativeAd!!.unregisterView()
            val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)!!
            val adOptionsView =
                AdOptionsView(activity, nativeAd, adView)
            // Clearing the container first leaves exactly one AdOptionsView in it.
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            val nativeAdIcon = adView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
            val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)!!
            val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)!!
            val nativeAdSocialContext =
                adView.findViewById<TextView>(R.id.native_ad_social_context)!!
            val nativeAdMedia = adView.findViewById<com.facebook.ads.MediaView>(R.id.ad_media)
            val nativeAdCallToAction =
                adView.findViewById<Button>(R.id.native_ad_call_to_action)!!

            nativeAdCallToAction.text = nativeAd.adCallToAction
            nativeAdCallToAction.visibility =
                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.text = nativeAd.advertiserName
            nativeAdSocialContext.text = nativeAd.adSocialContext
            sponsoredLabel.text = nativeAd.sponsoredTranslation

            // Only the title and the call-to-action button are clickable; the media and icon views
            // are passed separately to registerViewForInteraction.
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)
            nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAdmobNativeAd(adContainer: FrameLayout) {
        val adView = activity.layoutInflater
            .inflate(R.layout.native_ad_container_layout, null) as NativeAdView
        bindAdmobNativeAd(adView, admobNativeAd)
        // Removing the container's children drops the loading text, so the ad replaces it.
        adContainer.removeAllViews()
        Log.d("TagFBAD", "AdmobNativeAdView")
        adContainer.addView(adView)
    }

    private fun showFbNativeAd(adContainer: FrameLayout) {
        Log.d("TagFBAD", "getFbNativeAdView")
        val adView = activity.layoutInflater
            .inflate(R.layout.fb_native_ad_container_layout, null) as NativeAdLayout
        bindFbNativeAd(adView, fbNativeAd)
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }

    // Caches the application's value; falls back to the cached one when it is empty.
    private fun resolveAdValue(key: String): String {
        var value = "${MyApplication.instance!!.getAdValue(key)}"
        val sharedPreferences = activity.getSharedPreferences("custom_ads", Context.MODE_PRIVATE)
        if (value.isEmpty()) {
            value = sharedPreferences.getString(key, "").toString()
        } else {
            sharedPreferences.edit().putString(key, value).apply()
        }
        VoiceLog.logDebug("$key banner value $value")
        return value
    }

    private fun loadAd() {
        // Nothing loads unless VoiceLog.debugEnabled is true, so init then only stores its
        // arguments.
        if (!VoiceLog.debugEnabled) return
        if (isDisabled()) return

        val bannerValue = resolveAdValue(bannerId!!)
        val bannerBorder = resolveAdValue(AdConfig.bannerBorderKey)
        // The border is drawn only when the banner value is not "0" and the border value is
        // neither empty nor "0"; values outside the dispatch table below also get a border and the
        // loading text.
        if (bannerValue != "0") {
            if (bannerBorder.isNotEmpty() && bannerBorder != "0") {
                try {
                    var size = 0
                    val borderSize: String = resolveAdValue(AdConfig.bannerDpSizeKey)

                    // For example, "3" gives 3 dp of padding on each side and size 3. An empty
                    // value gives 2 dp of padding but leaves size at 0, so the heights below add
                    // no border.
                    if (borderSize.isNotEmpty()) {
                        // A non-numeric value throws NumberFormatException, which the catch below
                        // swallows, skipping the height, text and colour steps.
                        size = Integer.parseInt(borderSize)
                        val dpBorderSize: Int = AdConfig.helper.dpToPx(activity, size.toFloat())
                        setPadding(dpBorderSize, dpBorderSize, dpBorderSize, dpBorderSize)
                    } else {
                        val dpBorderSize: Int = AdConfig.helper.dpToPx(activity, 2f)
                        setPadding(dpBorderSize, dpBorderSize, dpBorderSize, dpBorderSize)
                    }

                    // The parent's existing params are edited in place and handed back through
                    // setLayoutParams, which applies the new size.
                    val layoutParams = layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    when (bannerValue) {
                        "2", "4", "7", "8" -> {
                            // Native codes use 240 dp plus the border twice, e.g. size 3 gives 246
                            // dp, which wraps the 240 dp containers made by the native loaders.
                            layoutParams.height = AdConfig.helper.dpToPx(
                                activity, size + (size + 240f)
                            )
                        }

                        else -> {
                            // Banner codes use the adaptive height plus the border twice, e.g. a
                            // height of 60 with size 3 gives 66 dp.
                            layoutParams.height = AdConfig.helper.dpToPx(
                                activity,
                                adSize.height + size.toFloat() + size.toFloat()
                            )
                        }
                    }
                    textView = TextView(activity)
                    textView!!.layoutParams =
                        LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                    textView!!.text = "Ads Loading..."
                    textView!!.visibility = View.VISIBLE
                    textView!!.gravity = Gravity.CENTER
                    textView!!.setTextColor(Color.BLACK)
                    // The text is added before any loader runs, and the native loaders later move
                    // it into their own container.
                    addView(textView)
                    setLayoutParams(layoutParams)
                    val borderColor = resolveAdValue(AdConfig.bannerBorderColorKey)

                    if (borderColor.isNotEmpty()) {
                        // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                        // IllegalArgumentException otherwise. The catch swallows it after the
                        // padding and size are already applied.
                        setBackgroundColor(Color.parseColor(borderColor))
                    } else {
                        setBackgroundColor(Color.WHITE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Dispatch runs even when the border setup failed. Codes 5–8 load the same format as 1–4
        // and add a fallback to the other network in the failure callback, and any other value
        // loads nothing.
        when (bannerValue) {
            "0" -> Unit
            "1", "5" -> loadAdmobBanner()
            "2", "7" -> loadAdmobNative()
            "3", "6" -> loadFbBanner()
            "4", "8" -> loadFbNative()
        }
    }
    // True when the on/off value is blank after trimming or exactly "0".
    private fun isDisabled(): Boolean {
        val input: String = resolveAdValue(AdConfig.remoteAdOnOffKey)
        val length = input.length
        var startIndex = 0
        var fromBack = false
        var endIndex = length - 1
        // The loop trims characters up to and including space from both ends. For "  1 ", the
        // front stops at index 2, then the back moves from 3 to 2, giving "1". For "   ",
        // startIndex runs past endIndex, giving an empty string.
        while (startIndex <= endIndex) {
            val index = if (!fromBack) startIndex else endIndex
            val currentChar = input[index]
            val isEmptyChar = currentChar <= ' '
            if (!fromBack) {
                if (isEmptyChar) startIndex++ else fromBack = true
            } else {
                if (isEmptyChar) endIndex-- else break
            }
        }
        val trimmed = input.subSequence(startIndex, endIndex + 1).toString()
        return trimmed.isEmpty() || input == "0"
    }
    private fun loadAdmobBanner() {
        if (isDisabled()) return

        try {
            // In test-device mode a fixed unit id is used; otherwise the id key is resolved.
            val adId: String = if (AdConfig.isTestDeviceMode()) {
                "ca-app-pub-3940256099942544/6300978111"
            } else {
                resolveAdValue(admobBannerId!!)
            }

            val adView = com.google.android.gms.ads.AdView(activity)
            adView.setAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    loading = false
                    // The value is read again at failure time, and only code "5" falls back to a
                    // Facebook banner.
                    if (resolveAdValue(bannerId!!) == "5") {
                        loadFbBanner()
                    }
                }

                override fun onAdLoaded() {
                    // The placeholder is removed before the ad view is added, so the ad is not
                    // drawn under the loading text. A refresh loads again into the added view.
                    this@CustomBanner.removeView(this@CustomBanner.textView)
                    if (adView.parent == null) addView(adView)
                }
            })

            adView.setAdSize(adSize)
            // An empty id leaves the unit id unset.
            if (adId.isNotEmpty()) {
                adView.setAdUnitId(adId)
            }

            // The request is sent only when debugging is enabled, so otherwise the view is built
            // but never loads.
            if (VoiceLog.debugEnabled) {
                adView.loadAd(AdConfig().buildAdRequest())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadAdmobNative() {
        if (isDisabled()) return

        val adId: String = if (AdConfig.isTestDeviceMode()) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            resolveAdValue(admobNativeId!!)
        }

        val adContainer = FrameLayout(activity)
        adContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, AdConfig.helper.dpToPx(activity, 240f)
        )
        // This detaches textView from the banner first. A View can have only one parent, so adding
        // it to adContainer while it was still attached would throw IllegalStateException.
        removeAllViews()
        if (textView != null) {
            adContainer.addView(textView)
        }
        addView(adContainer)

        // A native ad cached by any banner is shown at once instead of sending a new request.
        if (admobNativeAd == null) {
            loadAdmobNativeAd(adContainer, adId)
        } else {
            showAdmobNativeAd(adContainer)
        }
    }

    /**
     * Each call reassigns every key and runs loadAd again, so the keys must be valid before the
     * call.
     */
    fun init(
        activity: Activity,
        bannerId: String?,
        admobBannerId: String?,
        admobNativeId: String?,
        fbBannerId: String?,
        fbNativeId: String?
    ) {
        this.activity = activity
        this.bannerId = bannerId
        this.admobBannerId = admobBannerId
        this.admobNativeId = admobNativeId
        this.fbBannerId = fbBannerId
        this.fbNativeId = fbNativeId
        loadAd()
    }

    private fun loadFbBanner() {
        if (isDisabled()) return

        try {
            val adId: String = if (AdConfig.isTestDeviceMode()) {
                "YOUR_PLACEMENT_ID"
            } else {
                resolveAdValue(fbBannerId!!)
            }

            // A fixed 50 dp Facebook banner, unlike the adaptive size used for AdMob.
            val adView = AdView(activity, adId, AdSize.BANNER_HEIGHT_50)
            val listener: AdListener = object : AdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    loading = false

                    // Only code "6" falls back to an AdMob banner.
                    if ((resolveAdValue(bannerId!!)) == "6") {
                        loadAdmobBanner()
                    }
                }

                override fun onAdLoaded(ad: Ad?) {
                    loading = false
                    removeView(textView)
                    // As with the AdMob banner, the parent check keeps a repeated load from adding
                    // a view that is already attached.
                    if (adView.parent == null) addView(adView)
                }

                override fun onAdClicked(ad: Ad?) {}
                override fun onLoggingImpression(ad: Ad?) {
                    loading = false
                }
            }

            // The listener reaches the SDK only through this load config, so it must be built
            // before loadAd.
            val loadAdConfig: AdView.AdViewLoadConfig =
                adView.buildLoadAdConfig().withAdListener(listener).build()
            adView.loadAd(loadAdConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadFbNative() {
        if (isDisabled()) return

        val adId: String = if (AdConfig.isTestDeviceMode()) {
            "YOUR_PLACEMENT_ID"
        } else {
            resolveAdValue(fbNativeId!!)
        }
        VoiceLog.logInfo("Tag FB NATIVE ID->$adId")
        val adContainer = FrameLayout(activity)
        adContainer.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                AdConfig.helper.dpToPx(
                    activity,
                    240f
                )
            )
        // Same detach-then-reparent order as in loadAdmobNative, for the same single-parent
        // reason.
        removeAllViews()
        if (textView != null) {
            adContainer.addView(textView)
        }
        addView(adContainer)

        // fbNativeAd is set once an ad has loaded and cleared only in onError, so a loaded
        // Facebook ad is shown again by every later banner.
        if (fbNativeAd == null) {
            loadFbNativeAd(adContainer, adId)
        } else {
            showFbNativeAd(adContainer)
        }
    }

    /**
     * Requests a native ad only when none is cached; otherwise it shows the cached one directly in
     * the banner.
     */
    private fun loadAdmobNativeAd(adContainer: FrameLayout?, nativeId: String) {
        if (admobNativeAd == null) {
            loading = true
            val builder = AdLoader.Builder(activity, nativeId)
            builder
                .forNativeAd { nativeAd ->
                    Log.d("TagFBAD", "Admob Loaded")
                    // The ad is cached before it is shown so that other banners can reuse it; with
                    // a null container it is only cached.
                    admobNativeAd = nativeAd
                    if (adContainer != null) {
                        showAdmobNativeAd(adContainer)
                        loading = false
                    }
                }
                .withAdListener(object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.d("TagFBAD", "Admob onAdFailedToLoad")
                        loading = false
                        // Only code "7" falls back, clearing this container before loadFbNative
                        // builds a new one.
                        if (bannerId != null && bannerId!!.length > 0) {
                            if ((resolveAdValue(bannerId!!)) == "7") {
                                adContainer!!.removeAllViews()
                                loadFbNative()
                            }
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.d("TagFBAD", "onAdImpression")
                        // Clearing the cache here makes the next AdMob native banner request a new
                        // ad.
                        admobNativeAd = null
                        loading = false
                    }
                })

            val adLoader = builder.build()
            if (VoiceLog.debugEnabled) {
                adLoader.loadAd(AdConfig().buildAdRequest())
            }
        } else {
            // Shows the cached ad in the banner itself rather than in a separate container.
            showAdmobNativeAd(this)
        }
    }

    private fun loadFbNativeAd(adContainer: FrameLayout?, nativeId: String) {
        if (fbNativeAd == null) {
            loading = true
            val nativeAd = NativeAd(activity.applicationContext, nativeId)

            val nativeAdListener: NativeAdListener = object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad) {
                    Log.d("TagFBAD", "onMediaDownloaded")
                }

                override fun onError(ad: Ad, adError: AdError) {
                    Log.d("TagFBAD", "onError->" + adError.errorMessage)
                    // Code "8" falls back to loadAdmobNative, which removes this container and
                    // builds its own; for other codes loading stays true.
                    fbNativeAd = null
                    if ((resolveAdValue(bannerId!!)) == "8") {
                        loading = false
                        adContainer!!.removeAllViews()
                        loadAdmobNative()
                    }
                }

                override fun onAdLoaded(ad: Ad) {
                    Log.d("TagFBAD", "onAdLoaded->")
                    // This is the only place where the shared Facebook cache is filled.
                    fbNativeAd = nativeAd
                    if (adContainer != null) {
                        showFbNativeAd(adContainer)
                        loading = false
                    }
                }

                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {
                    Log.d("TagFBAD", "onLoggingImpression->")
                }
            }

            val loadAdConfig =
                nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build()
            nativeAd.loadAd(loadAdConfig)
        } else {
            // Shows the cached ad in the banner itself rather than in a separate container.
            showFbNativeAd(this)
        }
    }

    // The cached ad outlives this screen, so it lets go of this banner's views when the banner
    // leaves its window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fbNativeAd?.unregisterView()
    }
}
