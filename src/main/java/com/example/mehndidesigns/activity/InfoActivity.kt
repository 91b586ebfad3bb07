package com.example.mehndidesigns.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.example.mehndidesigns.MyApplication
import com.mahendisimulatorapp.happymodssdesign.R
import ui.binding.ActivityInfoBinding
import app.core.LanguageUtils
import base.BaseActivity
import ads.AdLogger
import ads.AdManager

/**
 * Start screen that onCreate builds in order: saved locale, layout binding, start image or slider
 * by SDK level, interstitial request, view event, native ad, then preferences and click listeners.
 */
class InfoActivity : BaseActivity() {
    lateinit var binding: ActivityInfoBinding
    /**
     * Stays null until initPreferences runs in onCreate, and onContinueClick dereferences it with
     * !!, so that call must come before any tap can reach it.
     */
    var preferences: SharedPreferences? = null

    // Moves the preloaded native ad view into this screen's container, or hides the container
    private fun showNativeAdView() {
        try {
            // With no application-level small ad object, the container is hidden and nothing is
            // attached.
            if (MyApplication.instance?.letStartSmallAd == null) {
                AdLogger.log("HomeNativeAds", "ad View Not Set 1 LetStart")
                binding.rlNativeAdContainerSmall.visibility = View.GONE
                return
            }
            // Both !! operators throw NullPointerException on null; the catch block below then
            // hides the container instead of crashing.
            val adContainer = MyApplication.instance?.letStartSmallAd!!.takeView()!!
            if (binding.rlNativeAdContainerSmall == null || adContainer == null) {
                AdLogger.log("HomeNativeAds", "ad View Not Set LetStart")
                binding.rlNativeAdContainerSmall.visibility = View.GONE
                return
            }
            binding.rlNativeAdContainerSmall.visibility = View.VISIBLE
            // An Android view can have only one parent, and addView throws IllegalStateException
            // for a view still attached elsewhere, so the ad is first detached from any earlier
            // screen.
            if (adContainer.parent != null) {
                AdLogger.log("HomeNativeAds", "ad View Set LetStart")
                (adContainer.parent as ViewGroup).removeView(adContainer)
            }
            AdLogger.log("HomeNativeAds", "ad View Set one LetStart")
            // Clearing first keeps the container at exactly one child, the current ad view.
            binding.rlNativeAdContainerSmall.removeAllViews()
            binding.rlNativeAdContainerSmall.addView(adContainer)
        } catch (e: Exception) {
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            e.printStackTrace()
        }
    }

    private fun onContinueClick(view: View) {
        MyApplication.instance!!.logEvent("Home_Screen_View_First_Time", Bundle())
        val edit = preferences!!.edit()
        // The flag is written under the "point" file opened in initPreferences; apply commits
        // asynchronously, so the write is not awaited before navigating.
        edit.putBoolean("IS_FIRST_TIME_1", true)
        edit.apply()
        startActivity(Intent(this@InfoActivity, HomeActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from HomeActivity does not
        // return here.
        finish()
    }

    private fun openGuideDocument(view: View) {
        // If no app can handle the VIEW intent, the resulting exception is swallowed and the tap
        // has no visible effect.
        try {
            startActivity(Intent("android.intent.action.VIEW").apply {
                data = Uri.parse("https://policy.example/document")
            })
        } catch (e: Exception) {
        }
    }

    private fun openHelpDocument(view: View) {
        try {
            startActivity(Intent("android.intent.action.VIEW").apply {
                data = Uri.parse("https://policy.example/document")
            })
        } catch (e: Exception) {
        }
    }

    fun initPreferences() {
        preferences = getSharedPreferences("point", Context.MODE_PRIVATE)
    }

    fun bindClickListeners() {
        binding.btnGetStart.setOnClickListener { onContinueClick(it) }
        binding.txtPrivacy.setOnClickListener { openGuideDocument(it) }
        binding.tvTermsAndServices.setOnClickListener { openHelpDocument(it) }
    }

    override fun loadNativeAd() {
        val adManager = AdManager.getInstance(this)
        // getInstance's nullable result is forced with !!, so a null manager throws here; offline,
        // the container is hidden and no load is attempted.
        if (!adManager?.isNetworkAvailable(this, false)!!) {
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            AdLogger.log("IntMediation", "Int No Internet Connection SubCategory")
        } else if (MyApplication.instance?.isLetStartAdLoaded!! == false) {
            AdLogger.log(
                "IntMediation",
                " SubCategory : " + MyApplication.instance?.isLetStartAdLoaded
            )
            // The setting defaults to "0" and is compared ignoring case, so "off" or "OFF" both
            // hide the container and skip the request.
            if (AdManager.getInstance(this)?.getString(
                    "tag_admob_fan_native_mediation_for_let_start", "0"
                ).equals("off", true)
            ) {
                AdLogger.log("HomeNativeAds", "Native Ads Not Display At Crete Time 2 SmallForLangScreen")
                binding.rlNativeAdContainerSmall.visibility = View.GONE
                return
            }
            // Otherwise the container is handed to the application object, which decides what gets
            // placed in it.
            MyApplication.instance?.setLetStartLayout(binding.rlNativeAdContainerSmall)
        } else {
            // Ad is already loaded: attach its view after a short delay
            Handler(Looper.getMainLooper()).postDelayed({ this.showNativeAdView() }, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtils.applySavedLocale(this)
        // The binding must exist before loadNativeAd below, since every ad branch reads
        // rlNativeAdContainerSmall.
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Up to Android 9 a static start image replaces the live slider
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            binding.imgStartImage.visibility = View.VISIBLE
            binding.linLiveSlider.visibility = View.GONE
            Glide.with(this@InfoActivity).load(R.drawable.start_image).into(binding.imgStartImage)
        } else {
            binding.imgStartImage.visibility = View.GONE
            binding.linLiveSlider.visibility = View.VISIBLE
        }
        // The interstitial request is started here but not shown by this screen.
        MyApplication.instance?.loadInterstitialAd()
        MyApplication.instance!!.logEvent("Info_Screen_View", Bundle())
        loadNativeAd()
        // Runs after loadNativeAd and before bindClickListeners, so preferences are set before the
        // continue button can be tapped.
        initPreferences()
        bindClickListeners()
    }
}
