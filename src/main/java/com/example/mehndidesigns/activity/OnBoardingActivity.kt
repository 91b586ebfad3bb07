/*
 * Runs the onboarding pager. Four pages are built from string and drawable resources, a row of
 * dots follows the selected page, and one button either advances the pager or, on the last page,
 * opens InfoActivity. The screen has two small native ad containers. loadAds fills the first from
 * an ad MyApplication already holds, or hands the container to MyApplication. loadNativeAd fills
 * the second through a NativeAdController created here. The page-change callback shows the first
 * container on pages 0 and 1 and the second on later pages.
 */
package com.example.mehndidesigns.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.core.LanguageUtils
import adapters.OnBoardingAdapter
import ads.nativead.AdEventListener
import ads.nativead.NativeAdController
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.OnBoardingItem
import com.mahendisimulatorapp.happymodssdesign.R
import base.BaseActivity
import ads.AdLogger
import ads.AdManager
import ui.binding.OnBoardingBinding
import androidx.core.content.ContextCompat

class OnBoardingActivity : BaseActivity() {
    lateinit var binding: OnBoardingBinding
    private lateinit var adapter: OnBoardingAdapter
    private lateinit var indicatorLayout: LinearLayout
    private lateinit var actionButton: TextView
    private var nativeAd: NativeAdController? = null
    private lateinit var adUnitId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and before any page string is read, so any locale it
        // sets applies to both.
        LanguageUtils.applySavedLocale(this)
        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        MyApplication.instance!!.logEvent("OnBoarding_Screen_View_First_Time", Bundle())
        // Both ad paths use only binding, which is already set, so they can run before the pager
        // exists.
        loadAds()
        loadNativeAd()
        initViews()
    }

    /**
     * Order matters here. buildOnBoardingItems creates adapter, and createIndicators and
     * updateIndicators both read adapter.itemCount. The dots must also exist before
     * updateIndicators(0) marks the first one active.
     */
    private fun initViews() {
        indicatorLayout = findViewById(R.id.layoutOnboardingIndicators)!!
        actionButton = findViewById(R.id.buttonOnBoardingAction)!!
        buildOnBoardingItems()
        val onboardingViewPager = findViewById<ViewPager2>(R.id.onboardingViewPager)!!
        onboardingViewPager.adapter = adapter
        createIndicators()
        updateIndicators(0)
        onboardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The first two pages use the first ad container, later pages the second one
                if (position == 0 || position == 1) {
                    binding.rlNativeAdContainerSmall.visibility  = View.VISIBLE
                    binding.rlNativeAdContainerSmallSecond.visibility = View.GONE
                } else {
                    binding.rlNativeAdContainerSmall.visibility = View.GONE
                    binding.rlNativeAdContainerSmallSecond.visibility = View.VISIBLE
                }

                // This also updates the button label, so swiping to the last page changes it just
                // as tapping does.
                updateIndicators(position)
           }
        })
        actionButton.setOnClickListener {
            onNextClicked(
                onboardingViewPager,
                this,
                it
            )
        }
    }

    /**
     * Each page gets a title and description string plus a drawable. The adapter receives only the
     * items added to the list at the end.
     */
    private fun buildOnBoardingItems() {
        val onboardingItems: MutableList<OnBoardingItem> = ArrayList()
        val itemOne = OnBoardingItem()
        itemOne.title = resources.getString(R.string.start_bridal_welritec)
        itemOne.description = resources.getString(R.string.start_bridal_welritec_des)
        itemOne.image = R.drawable.start_one
        val itemTwo = OnBoardingItem()
        itemTwo.title = resources.getString(R.string.fancy_blouse_start)
        itemTwo.description = resources.getString(R.string.fancy_blouse_des)
        itemTwo.image = R.drawable.start_two
        val itemThree = OnBoardingItem()
        itemThree.title = resources.getString(R.string.tatoo_design_start)
        itemThree.description = resources.getString(R.string.tatoo_design_des)
        itemThree.image = R.drawable.start_tattoo
        val itemFour = OnBoardingItem()
        itemFour.title = resources.getString(R.string.nail_polish_start)
        itemFour.description = resources.getString(R.string.nail_polish_des)
        itemFour.image = R.drawable.start_four

        val itemFive = OnBoardingItem()
        itemFive.title = resources.getString(R.string.select_interest)
        itemFive.description = resources.getString(R.string.select_interest_des)
        itemFive.image = R.drawable.start_four

        val itemSix = OnBoardingItem()
        itemSix.title = resources.getString(R.string.select_age)
        itemSix.description = resources.getString(R.string.select_age_des)
        itemSix.image = R.drawable.start_four

        // The page order differs from the variable numbering: pages 0 to 3 are itemOne, itemThree,
        // itemFour and itemTwo. So the tattoo item is page 1 and the blouse item is the last page.
        onboardingItems.add(itemOne)
        onboardingItems.add(itemThree)
        onboardingItems.add(itemFour)
        onboardingItems.add(itemTwo)
        adapter = OnBoardingAdapter(onboardingItems, this)
    }

    private fun createIndicators() {
        // Creates one dot per adapter item, each starting inactive. All dots share the same
        // LayoutParams object, which gives each one 8-pixel left and right margins, since
        // setMargins takes pixels.
        val indicators = arrayOfNulls<ImageView>(adapter.itemCount)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(8, 0, 8, 0)
        for (i in indicators.indices) {
            indicators[i] = ImageView(applicationContext)
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.bl_onboarding_indicator_inactive
                )
            )
            indicators[i]?.layoutParams = layoutParams
            indicatorLayout.addView(indicators[i])
        }
    }

    /**
     * Redraws every dot, making only the one at position active. For example, with four pages,
     * positions 0 to 2 label the button "next" and position 3 labels it "done".
     */
    @SuppressLint("SetTextI18n") private fun updateIndicators(position: Int) {
        val childCount: Int = indicatorLayout.childCount
        for (i in 0 until childCount) {
            val imageView = indicatorLayout.getChildAt(i) as ImageView
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    if (i == position) R.drawable.bl_onboarding_indicator_active else R.drawable.bl_onboarding_indicator_inactive
                )
            )
        }
        if (position == adapter.itemCount - 1) {
            actionButton.setText(R.string.done)
        } else {
            actionButton.text = resources.getString(R.string.next)
        }
    }

    /**
     * Every tap increments MyApplication.intAdCount, whether or not the pager moves. With four
     * pages, a tap on pages 0 to 2 advances by one. On page 3 the check 3 + 1 < 4 is false, so
     * InfoActivity opens and this screen finishes. The (0, 0) transition turns off the enter and
     * exit animations.
     */
    private fun onNextClicked(
        onboardingViewPager: ViewPager2,
        activity: OnBoardingActivity,
        v: View
    ) {
        MyApplication.intAdCount++
        if (onboardingViewPager.currentItem + 1 < adapter.itemCount) {
            onboardingViewPager.currentItem += 1
        } else {
            activity.startActivity(Intent(activity, InfoActivity::class.java))
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * With no network, only the first container is hidden. The second container is controlled only
     * by loadNativeAd and its listener.
     */
    private fun loadAds() {
        val isInternetConnected = AdManager.getInstance(this)?.isNetworkAvailable(this, false)!!
        if (!isInternetConnected) {
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            AdLogger.log("HomeNativeAds", "Int No Internet Connection SubCategory")
            return
        }
        // Not loaded yet: MyApplication takes the first container and fills it itself. The delayed
        // showAdView is then never posted.
        if (!MyApplication.instance?.isOnboardingAdLoaded!!) {
            AdLogger.log(
                "HomeNativeAds",
                " SubCategory : ${MyApplication.instance?.isOnboardingAdLoaded}",
            )
            MyApplication.instance?.setOnboardingLayout(binding.rlNativeAdContainerSmall)
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({ showAdView(this) }, 1000)
    }

    /**
     * Moves the shared onboarding ad view into the first container. It is detached from any parent
     * first, because a view can have only one, and the container is cleared so the ad is its only
     * child. A null ad or any exception hides the container.
     */
    private fun showAdView(activity: OnBoardingActivity) {
        try {
            val nativeAd = MyApplication.instance?.onboardingSmallAd
            if (nativeAd != null) {
                val adView = nativeAd.view!!
                if (activity.binding.rlNativeAdContainerSmall != null && adView != null) {
                    activity.binding.rlNativeAdContainerSmall.visibility = View.VISIBLE
                    if (adView.parent != null) {
                        AdLogger.log("HomeNativeAds", "ad View Set OnBoarding")
                        (adView.parent as ViewGroup).removeView(adView)
                    }
                    AdLogger.log("HomeNativeAds", "ad View Set one OnBoarding")
                    activity.binding.rlNativeAdContainerSmall.removeAllViews()
                    activity.binding.rlNativeAdContainerSmall.addView(adView)
                } else {
                    AdLogger.log("HomeNativeAds", "ad View Not Set OnBoarding")
                    activity.binding.rlNativeAdContainerSmall.visibility = View.GONE
                }
            } else {
                AdLogger.log("HomeNativeAds", "ad View Not Set 1 OnBoarding")
                activity.binding.rlNativeAdContainerSmall.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            activity.binding.rlNativeAdContainerSmall.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * Loads the ad for the second container. A stored setting decides the mode: "off", in any
     * letter case, hides the container. Any other value, "0" if unset, is parsed as an Int ad
     * type. A non-numeric value makes toInt throw; the outer catch prints the error, and no
     * controller is created.
     */
    override fun loadNativeAd() {
        AdLogger.log("HomeNativeAds", "LoadNativeAd SmallForOnBoardingScreen Second")
        // Builds with AdLogger.isDebug set use the first ad unit ID, and all other builds use the
        // second. The same ID is passed to the controller in two argument positions.
        adUnitId = if (AdLogger.isDebug) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        }
        try {
            if (AdManager.getInstance(this)?.getString(
                    "tag_admob_fan_native_mediation_for_onboarding_screen",
                    "0"
                )?.equals("off", ignoreCase = true) == true
            ) {
                AdLogger.log(
                    "HomeNativeAds",
                    "Native Ads Not Display At Crete Time 2 SmallForOnBoardingScreen Second",
                )
                binding.rlNativeAdContainerSmallSecond.visibility = View.GONE
            } else {
                val adType =
                    AdManager.getInstance(this)?.getString(
                        "tag_admob_fan_native_mediation_for_onboarding_screen",
                        "0"
                    )?.toInt()
                // The controller receives the parsed ad type, the ad unit ID, and MyApplication's
                // fanNativeIdForLetStart. It reports back only through the listener below.
                nativeAd = NativeAdController(this,
                    adType!!,
                    adUnitId,
                    MyApplication.instance?.fanNativeIdForLetStart,
                    adUnitId,
                    object : AdEventListener {
                        // A failure empties the second container but leaves its visibility
                        // unchanged.
                        override fun logFailure(errorMessage: String) {
                            AdLogger.log("HomeNativeAds",
                                "nativeAdFailedToLoad SmallForOnBoardingScreen : Second $errorMessage")
                            binding.rlNativeAdContainerSmallSecond.removeAllViews()
                        }

                        // Left empty, so per-ad events from the controller are not recorded.
                        override fun logEvent(adName: String) {
                        }

                        // On load, the controller's view is detached from any parent and made the
                        // only child of the second container. Errors in that step are only
                        // printed, and the success line is logged either way.
                        override fun logLoad(adName: String) {
                            AdLogger.log("HomeNativeAds", "LoadNativeAd SubCategory SmallForOnBoardingScreen Second")
                            try {
                                // The listener reaches the activity's controller field through
                                // this@OnBoardingActivity, reading whatever the field holds when
                                // the callback fires.
                                if (this@OnBoardingActivity.nativeAd != null) {
                                    val nativeBanner = this@OnBoardingActivity.nativeAd!!.view!!
                                    if (nativeBanner != null && binding.rlNativeAdContainerSmallSecond != null) {
                                        if (nativeBanner.parent != null) {
                                            AdLogger.log("HomeNativeAds", "Load Method ad View Set SmallForOnBoardingScreen Second")
                                            (nativeBanner.parent as ViewGroup).removeView (nativeBanner)
                                        }
                                        AdLogger.log("HomeNativeAds", "Load Method  ad View Set one SmallForOnBoardingScreen Second")
                                        binding.rlNativeAdContainerSmallSecond.removeAllViews()
                                        binding.rlNativeAdContainerSmallSecond.addView (nativeBanner)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            AdLogger.log("HomeNativeAds", "nativeAdLoadedSuccessfully SmallForOnBoardingScreen Second")
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
