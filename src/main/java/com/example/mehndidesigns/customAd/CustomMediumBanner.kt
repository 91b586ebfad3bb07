/*
 * A FrameLayout that fills one medium ad slot with an AdMob or Facebook Audience Network ad,
 * either banner or native, chosen by a mode string from remote config. configure stores the
 * activity and key names and calls loadAd. loadAd checks the on/off switches, optionally sizes,
 * pads and colours the view with an "Ads Loading..." placeholder, then dispatches to one of four
 * loaders. Every config read goes through fetchConfigValue, which caches remote values in shared
 * preferences. Loaded native ads and the banner width live in the companion object, so all
 * instances share them, and failure listeners for modes 5 to 8 switch to the other network.
 */
package com.example.mehndidesigns.customAd

import android.annotation.SuppressLint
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
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.mahendisimulatorapp.happymodssdesign.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import java.util.ArrayList

class CustomMediumBanner : FrameLayout {

    /**
     * Set by the constructor from the inflating context and replaced by configure; used for
     * inflation, display metrics, dp conversion and the shared preferences.
     */
    private var mActivity: Activity
    /**
     * Name of the remote key whose value is the ad mode. loadAd and the failure listeners read it
     * with !!, so configure must pass a non-null key before any load runs.
     */
    private var configKey: String? = null
    private var admobBannerKey: String? = null
    private var admobNativeKey: String? = null
    private var fbBannerKey: String? = null
    private var fbNativeKey: String? = null
    /**
     * Placeholder created only when loadAd applies border styling; otherwise it stays null and the
     * native loaders skip moving it into their wrapper.
     */
    var textView: TextView? = null
    /**
     * Only the XML-inflation constructor exists, and its cast requires the inflating context to be
     * an Activity; any other context throws ClassCastException here.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        mActivity = context as Activity
    }

    /**
     * Each call stores the new keys and starts a fresh loadAd, so this is the entry point that
     * triggers loading.
     */
    fun configure(
        activity: Activity,
        configKey: String?,
        admobBannerKey: String?,
        admobNativeKey: String?,
        fbBannerKey: String?,
        fbNativeKey: String?
    ) {
        this.mActivity = activity
        this.configKey = configKey
        this.admobBannerKey = admobBannerKey
        this.admobNativeKey = admobNativeKey
        this.fbBannerKey = fbBannerKey
        this.fbNativeKey = fbNativeKey
        loadAd()
    }

    //Admob Banner Code
    private fun getAdSize(): com.google.android.gms.ads.AdSize {
        // Ad width is the screen width in dp, less 2dp.
        if (adWidth == 0) {
            val display = mActivity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            // adWidth sits in the companion, so this runs once per process and later calls reuse
            // it. For example, 1080 px at density 2.75 gives 392.7, truncated to 392, minus 2 is
            // 390 dp.
            adWidth = (adWidthPixels / density).toInt() - 2
        }
        // The returned height depends on both the width and the current orientation, so it is
        // recomputed on every call even though the width is cached.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
    }

    @SuppressLint("Range")
    private fun loadAd() {
        // Nothing loads unless VoiceLog.debugEnabled is true; the AdMob request calls below check
        // the same flag again.
        if(!VoiceLog.debugEnabled)
            return
        if (isDisabled()) {
            return
        }
        // Throws NullPointerException if configure was given a null configKey, since this line is
        // outside any try.
        val banner = fetchConfigValue(configKey!!)

        val helper = AdConfig.helper
        var strBorder = "" + fetchConfigValue(helper.bannerBorderKey)
        // Styling applies only when ads are not off and the border key holds something other than
        // "0". With an empty or "0" border, the view keeps its XML size and gets no placeholder.
        if ("0" != banner && strBorder.length > 0 && "0" != strBorder) {
            try {
                val dp: Int
                var value = "" + fetchConfigValue(helper.bannerDpSizeKey)
                if (value.isNotEmpty()) {
                    // A non-numeric value throws NumberFormatException. The catch below swallows
                    // it, which skips the height, placeholder and background steps.
                    dp = value.toInt()
                    // Padding equals the border width on every side, and the height below adds it
                    // twice, so the inner ad area keeps its full height.
                    val padding = AdConfig.helper.dpToPx(mActivity, dp.toFloat())
                    setPadding(padding, padding, padding, padding)
                } else {
                    val padding = AdConfig.helper.dpToPx(mActivity, 2f)
                    setPadding(padding, padding, padding, padding)
                    // Here dp stays 0, so the 2 dp default padding is not added to the height.
                    dp = 0
                }

                // The view must already have layout params, as it does after XML inflation inside
                // a parent.
                val params = this.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT

                // Native modes use a fixed 130 dp content height to match the 130 dp wrappers
                // built by the native loaders. With dp = 3, that gives 136 dp. Banner modes use
                // the adaptive height, so a 50 dp banner with dp = 4 gets 58 dp. Facebook banner
                // modes 3 and 6 also get the AdMob adaptive height.
                val heightPx = when (banner) {
                    "2", "4", "7", "8" -> {
                        AdConfig.helper.dpToPx(mActivity, 130f + dp + dp)
                    }
                    else -> {
                        AdConfig.helper.dpToPx(mActivity, getAdSize().height.toFloat() + dp + dp)
                    }
                }
                params.height = heightPx

                textView = TextView(mActivity)
                textView!!.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                textView!!.text = "Ads Loading..."
                textView!!.visibility = View.VISIBLE
                textView!!.gravity = Gravity.CENTER
                textView!!.setTextColor(Color.BLACK)
                addView(textView!!)

                // Setting the params again, even the same object, requests a new layout so the new
                // height takes effect.
                this.layoutParams = params
                strBorder = "" + fetchConfigValue(helper.bannerBorderColorKey)
                if (strBorder.length > 0) {
                    // A string Color.parseColor cannot read throws into the catch. The placeholder
                    // and height are already applied by then, so only the background is left
                    // unchanged.
                    setBackgroundColor(Color.parseColor(strBorder))
                } else {
                    setBackgroundColor(Color.WHITE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //"0" ads off
        //"1" Admob banner, "5" Admob banner falling back to Facebook banner
        //"2" Admob native, "7" Admob native falling back to Facebook native
        //"3" Facebook banner, "6" Facebook banner falling back to Admob banner
        //"4" Facebook native, "8" Facebook native falling back to Admob native
        when (banner) {
            "0" -> {}//Ad is disabled
            "1", "5" -> loadAdmobBanner()
            "2", "7" -> loadAdmobNative()
            "3", "6" -> loadFbBanner()
            "4", "8" -> loadFbNative()
        }
    }

    /**
     * This trims characters at or below ' ' from both ends, then treats a blank result as "ads
     * off". For example, "  " ends with start=2 and end=1, so the range is empty and this returns
     * true.
     */
    private fun isDisabled(): Boolean {
        // This reads the global ad switch, separate from the per-slot mode read from configKey.
        val value = fetchConfigValue(AdConfig.helper.remoteAdOnOffKey)
        val len = value.length
        var start = 0
        var end = len - 1
        var chPad = ' '
        var startFound = false
        // The first phase moves start past leading whitespace. Once a visible character is found,
        // the second phase pulls end back past trailing whitespace.
        while (start <= end) {
            // During the first phase it reads from the front; after a visible character is found,
            // it reads from the back.
            val ch = value[if (!startFound) start else end]
            if (!startFound) {
                if (ch > chPad) startFound = true else start++
            } else {
                if (ch <= chPad) end--
                else break
            }
        }
        // The "0" check uses the untrimmed value, so " 0" is not treated as off, while "" or "   "
        // is.
        return "" == value.subSequence(start, end + 1).toString() || "0" == value
    }

    private fun fetchConfigValue(key: String): String {
        // Throws if the application instance has not been set yet.
        val app = MyApplication.instance!!
        // If the call returns null, the concatenation yields the text "null", which is not empty
        // and gets cached.
        var value: String? = "" + app.getRemoteConfigValueNoAct(key)
        val sp = mActivity.getSharedPreferences("custom_ads",Context.MODE_PRIVATE)
        // An empty remote value falls back to the last non-empty value stored under the same key.
        // A non-empty value overwrites the cache, so a value survives later fetches that come back
        // empty.
        if(value!!.isEmpty()) {
            value = sp.getString(key, "")
        }else{
            sp.edit().putString(key,value).apply()
        }

        VoiceLog.logDebug("$key banner value $value")

        return value.toString()
    }


    /**
     * Each loader re-checks the global switch because fallback listeners call the loaders
     * directly, without going through loadAd.
     */
    private fun loadAdmobBanner() {
        if (isDisabled()) {
            return
        }

        try {
            val adId: String
            if (AdConfig.helper.isTestDeviceMode) {
                adId = "ca-app-pub-3940256099942544/6300978111"
            } else {
                // A null admobBannerKey throws here, and the catch below swallows it, so no banner
                // is created.
                adId = fetchConfigValue(admobBannerKey!!)
            }

            // A new AdView is built on every call, including calls from the Facebook banner
            // fallback.
            val adView = com.google.android.gms.ads.AdView(mActivity)
            adView.setAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() {
                    removeView(textView)
                    // A refresh loads again into the view that is already added.
                    if (adView.parent == null) addView(adView)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isLoading = false
                    //If admob failed to load the banner then Set Facebook Banner
                    if (fetchConfigValue(configKey!!) == "5") {
                        loadFbBanner()
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }
            })
            adView.setAdSize(getAdSize())

            // An empty ID leaves the unit ID unset on this view.
            if (adId.isNotEmpty()) {
                adView.setAdUnitId(adId)
            }
            if (VoiceLog.debugEnabled) {
                adView.loadAd(AdConfig().buildAdRequest())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //  Codes for Admob Native Layout
    private fun loadAdmobNative() {
        if (isDisabled()) {
            return
        }
        val adId: String
        adId = if (AdConfig.helper.isTestDeviceMode) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            fetchConfigValue(admobNativeKey!!)
        }
        // The wrapper is 130 dp tall, matching the native height that loadAd reserves.
        val frameLayout = FrameLayout(mActivity)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            AdConfig.helper.dpToPx(
                mActivity,
                130f
            )
        )
        // Clearing first detaches the placeholder, so it can be re-parented into the wrapper. This
        // also drops any ad shown earlier in this slot.
        removeAllViews()
        if (textView != null) frameLayout.addView(textView!!)
        addView(frameLayout)

        // A cached ad from the companion is shown at once without a new request. The cache is
        // cleared after its impression, so the next call requests a fresh ad.
        if (admobNativeAd == null) {
            loadAdmobNativeAd(frameLayout, adId)
        } else {
            showAdmobNativeView(frameLayout)
        }
    }



    /**
     * Binds the headline, body, call-to-action and icon from native_medium_layout to the ad.
     * Missing body or call-to-action become INVISIBLE and keep their space, while a missing icon
     * becomes GONE. Any exception, such as a null ad or a missing view id, is printed and leaves
     * the view partly bound.
     */
    private fun bindAdmobAd(adView: NativeAdView, nativeAd: com.google.android.gms.ads.nativead.NativeAd?) {
        try {
            // Set the ad assets.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView!!.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            (adView.headlineView as TextView).text = nativeAd!!.headline

            // Hide the assets the ad doesn't provide.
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
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                adView.iconView!!.visibility = View.VISIBLE
            }

            // Register the native ad with the view.
            adView.setNativeAd(nativeAd)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    private fun showAdmobNativeView(frameLayout: FrameLayout) {
        // It is inflated without a parent, so the wrapper supplies the layout params when the view
        // is added below.
        val adView = mActivity.layoutInflater.inflate(
            R.layout.native_medium_layout,
            null
        ) as NativeAdView
        bindAdmobAd(adView, admobNativeAd)
        // Removes the placeholder, or a previous ad, so the wrapper holds only this ad view.
        frameLayout.removeAllViews()
        Log.d("TagFBAD","AdmobNativeAdView")
        frameLayout.addView(adView)
    }


    private fun loadAdmobNativeAd(frameLayout: FrameLayout?, adId: String) {
        // This repeats the caller's check because failure fallbacks can reach this path again.
        if (admobNativeAd == null) {
            isLoading = true


            val builder: AdLoader.Builder =
                AdLoader.Builder(mActivity, adId)
                    .forNativeAd { nativeAd ->
                        Log.d("TagFBAD", "Admob Loaded")
                        // Stored in the companion, so any banner instance can show this ad until
                        // its impression clears it.
                        admobNativeAd = nativeAd
                        // With a null frameLayout the ad is only cached, and isLoading stays true.
                        frameLayout?.let {
                            showAdmobNativeView(it)
                            isLoading = false
                        }
                    }
                    .withAdListener(object : com.google.android.gms.ads.AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            Log.d("TagFBAD", "Admob onAdFailedToLoad")
                            isLoading = false
                            configKey?.let {
                                if (it.count()>0){
                                    // Only mode "7" falls back to a Facebook native ad, after the
                                    // placeholder is cleared from the wrapper.
                                    if (fetchConfigValue(configKey!!) == "7") {
                                        frameLayout!!.removeAllViews()
                                        loadFbNative()
                                    }
                                }
                            }

                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            Log.d("TagFBAD","onAdImpression")
                            // Clearing after the first impression means a later loadAdmobNative
                            // starts a new request instead of showing the same ad again.
                            admobNativeAd = null
                            isLoading = false
                            // Code to be executed when an impression is recorded
                            // for an ad.
                        }
                    })
            val adLoader: AdLoader = builder.build()

            if (VoiceLog.debugEnabled) {
                adLoader.loadAd(AdConfig().buildAdRequest())
            }
        } else {
            // This branch shows the cached ad in this banner itself, replacing all of its
            // children.
            showAdmobNativeView(this)
        }
    }
    /**
     * State here is shared by every CustomMediumBanner and lasts as long as the process, not just
     * one screen.
     */
    companion object{
        /**
         * A value of 0 means not measured yet; getAdSize fills it in on first use.
         */
        private var adWidth = 0
        private var admobNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
        /**
         * This is assigned when a load finishes, from the application context. Only onError sets
         * it back to null.
         */
        private var fbNativeAd: NativeAd? = null
        /**
         * Set true when a native request starts, and set false by success, failure and impression
         * callbacks.
         */
        private var isLoading = false
    }




    //  Codes for Facebook Banner Layout
    private fun loadFbBanner() {
        if (isDisabled()) {
            return
        }

        try {
            val adId: String
            adId = if (AdConfig.helper.isTestDeviceMode) {
                "YOUR_PLACEMENT_ID"
            } else {
                fetchConfigValue(fbBannerKey!!)
            }
            // The Facebook banner has a fixed 50 dp height, while loadAd sized the slot with the
            // AdMob adaptive height.
            val adView = AdView(mActivity, adId, AdSize.BANNER_HEIGHT_50)
            val adListener: AdListener = object : AdListener {
                override fun onError(ad: Ad?, adError: AdError?) {
                    isLoading = false
                    //If facebook failed to load the banner then Set Admob Banner
                    if (fetchConfigValue(configKey!!) == "6") {
                        loadAdmobBanner()
                    }
                }

                override fun onAdLoaded(ad: Ad?) {
                    isLoading = false
                    removeView(textView)
                    // Adds the view only once, even if the listener reports a load again for the
                    // same AdView.
                    if (adView.parent == null) addView(adView)
                }

                override fun onAdClicked(ad: Ad?) {

                }

                override fun onLoggingImpression(ad: Ad?) {
                    isLoading = false
                }
            }
            val loadAdConfig =
                adView.buildLoadAdConfig().withAdListener(adListener).build()
            adView.loadAd(loadAdConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    private fun loadFbNative() {
        if (isDisabled()) {
            return
        }
        val adId: String
        adId = if (AdConfig.helper.isTestDeviceMode) {
            "YOUR_PLACEMENT_ID"
        } else {
            fetchConfigValue(fbNativeKey!!)
        }

        // The wrapper mirrors the AdMob native path: 130 dp, with the placeholder moved into it.
        val frameLayout = FrameLayout(mActivity)
        frameLayout.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, AdConfig.helper.dpToPx(mActivity, 130f))
        removeAllViews()
        if (textView != null) frameLayout.addView(textView!!)
        addView(frameLayout)

        // A Facebook ad cached by any instance is reused here; only onError clears it.
        if (fbNativeAd == null) {
            loadFbNativeAd(frameLayout, adId)
        } else {
            showFbNativeView(frameLayout)
        }
    }

    private fun loadFbNativeAd(frameLayout: FrameLayout?, adId: String?) {
        if (fbNativeAd == null) {
            isLoading = true
            val nativeAd = NativeAd(mActivity.applicationContext, adId)
            nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad) {
                        Log.d("TagFBAD", "onMediaDownloaded")
                        // Native ad finished downloading all assets
                    }

                    override fun onAdLoaded(ad: Ad) {
                        Log.d("TagFBAD", "onAdLoaded->")
                        // Cached only on success, so a failed request leaves the slot able to
                        // retry.
                        fbNativeAd = nativeAd
                        if (frameLayout != null) {
                            showFbNativeView(frameLayout)
                            isLoading = false
                        }
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                        Log.d("TagFBAD", "onError->${adError.errorMessage}")
                        // Native ad failed to load
                        fbNativeAd = null
                        // With any mode other than "8", a failed load leaves isLoading true and
                        // the placeholder showing.
                        if (fetchConfigValue(configKey!!) == "8") {
                            isLoading = false
                            frameLayout!!.removeAllViews()
                            // AdMob native failure falls back only for "7", so under "8" this
                            // chain stops after one switch and cannot loop.
                            loadAdmobNative()
                        }
                    }

                    override fun onAdClicked(ad: Ad) {
                        // Native ad clicked
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        Log.d("TagFBAD","onLoggingImpression->")
                        // Native ad impression
                    }
                }).build()
            )
        } else {
            // The cached ad is shown in this banner itself, replacing all children.
            showFbNativeView(this)
        }
    }

    /**
     * Inflates fb_native_medium_layout, binds the shared Facebook ad to it and puts it into the
     * given container in place of its children.
     */
    @SuppressLint("InflateParams")
    private fun showFbNativeView(frameLayout: FrameLayout) {
        Log.d("TagFBAD","getFbNativeAdView")

        val adView = mActivity.layoutInflater.inflate(
            R.layout.fb_native_medium_layout,
            null
        ) as NativeAdLayout

        // Binding unregisters the ad from any views it was attached to before, so the shared ad is
        // tied to one layout at a time.
        bindFbAd(adView, fbNativeAd)
        frameLayout.removeAllViews()
        frameLayout.addView(adView)
    }

    /**
     * Attaches the shared Facebook ad to a freshly inflated layout: AdChoices view, text fields,
     * and the clickable views registered with the SDK. Any missing view id or null ad throws, and
     * the catch prints it and leaves the layout partly bound.
     */
    private fun bindFbAd(adView: NativeAdLayout, nativeAd: NativeAd?) {
        try {
            // Unregister last ad
            nativeAd!!.unregisterView()

            // Add the AdOptionsView
            val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)!!
            val adOptionsView = AdOptionsView(mActivity, nativeAd, adView)
            // Removes any AdOptionsView from an earlier bind before adding the new one.
            adChoicesContainer.removeAllViews()
            // Index 0 puts the options icon first in its container.
            adChoicesContainer.addView(adOptionsView, 0)

            // Create native UI using the ad metadata.
            val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)!!
            val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)!!
            val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)!!
            val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)!!
            val nativeAdCallToAction =
                adView.findViewById<Button>(R.id.native_ad_call_to_action)!!

            // Set the Text.
            nativeAdCallToAction.text = nativeAd.adCallToAction
            // The text is set even when the ad has no call to action; INVISIBLE hides it but keeps
            // its space.
            nativeAdCallToAction.visibility =
                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.text = nativeAd.advertiserName
            nativeAdSocialContext.text = nativeAd.adSocialContext
            sponsoredLabel.text = nativeAd.sponsoredTranslation

            // Clickable areas of the ad.
            val clickableViews: MutableList<View> =
                ArrayList()
            // Only the title and call-to-action are clickable; the icon is passed separately as
            // the media view.
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)
            nativeAd.registerViewForInteraction(
                adView,
                nativeAdIcon,
                clickableViews
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // The shared ad outlives this screen, so it lets go of this banner's views when the banner
    // leaves its window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Does nothing if no Facebook ad is cached, such as in AdMob-only modes.
        fbNativeAd?.unregisterView()
    }
}
