/*
 * Shows the list of languages and a small native ad, then sends the user on to the next screen.
 * onCreate applies the saved locale and inflates the binding. loadLanguages then reads the TYPE
 * extra into type, marks the saved language as checked and picks either the first-run layout ("1")
 * or the header layout. loadAds uses type to decide whether to request an ad. The done and save
 * buttons store the language preference and the ONE_TIME flag, then open InfoActivity or
 * SettingActivity. The back image opens SettingActivity without storing anything.
 */
package com.example.mehndidesigns.activity

import ads.AdLogger
import ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.LanguageUtils
import app.core.PreferenceStore
import app.welritec.adapter.LanguageAdapter
import base.BaseActivity
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.LanguageModel
import ui.binding.SelectLanguageBinding

class SelectLanguageActivity  : BaseActivity() {

    lateinit var binding: SelectLanguageBinding
    /**
     * Set from the TYPE extra in loadLanguages. "1" selects the first-run layout and a plain
     * finish on back; any other value selects the header layout. It stays empty if the extra is
     * missing, because the exception is swallowed there.
     */
    var type: String = ""

    /**
     * Bound to doneText, which is visible only in the first-run layout. It requests an
     * interstitial load and increments the shared ad counter before storing the language.
     */
    public fun onContinueClick(v: View?) {
        MyApplication.instance?.loadInterstitialAd()
        MyApplication.intAdCount++

        LanguageUtils.savePreference(
            this,
            LanguageUtils.languageKey,
            LanguageUtils.defaultLanguage
        )
        // ONE_TIME is only set for a saved language other than the default and English
        if (LanguageUtils.defaultLanguage == LanguageUtils.getSavedLanguage(
                this
            ) || LanguageUtils.getSavedLanguage(
                this
            ) == "en"
        ) {
            PreferenceStore.getInstance(this).saveBoolean("ONE_TIME", false)
        } else {
            PreferenceStore.getInstance(this).saveBoolean("ONE_TIME", true)
        }

        startActivity(
            Intent(
                this@SelectLanguageActivity,
                InfoActivity::class.java
            )
        )
        // finish removes this screen, so pressing back in InfoActivity does not return to the
        // language list.
        finish()
    }

    /**
     * Writes the same preferences as onContinueClick but does not request an interstitial, and it
     * leads to SettingActivity instead of InfoActivity.
     */
    public fun onSettingsClick(v: View?) {
        MyApplication.intAdCount++
        LanguageUtils.savePreference(
            this,
            LanguageUtils.languageKey,
            LanguageUtils.defaultLanguage
        )
        if (LanguageUtils.defaultLanguage == LanguageUtils.getSavedLanguage(
                this
            ) || LanguageUtils.getSavedLanguage(
                this
            ) == "en"
        ) {
            PreferenceStore.getInstance(this).saveBoolean("ONE_TIME", false)
        } else {
            PreferenceStore.getInstance(this).saveBoolean("ONE_TIME", true)
        }
        val intent = Intent(this@SelectLanguageActivity, SettingActivity::class.java)
        // Passing 0, 0 asks for no transition animation.
        overridePendingTransition(0, 0)
        startActivity(intent)
        finish()
    }

    /**
     * Bound to backImage; it leaves without writing the language or ONE_TIME preferences.
     */
    public fun onSkipClick(v: View?) {
        val intent = Intent(this@SelectLanguageActivity, SettingActivity::class.java)
        overridePendingTransition(0, 0)
        startActivity(intent)
        finish()
    }

    /**
     * Moves the ad view prepared in MyApplication into the small container. A missing ad, a
     * missing view or any exception hides the container.
     */
    public fun showNativeAd() {
        try {
            if (MyApplication.instance?.getLangSmallAd() != null) {
                val adView: View? =
                    MyApplication.instance?.getLangSmallAd()!!.takeView()
                if (binding.rlNativeAdContainerSmall != null && adView != null) {
                    binding.rlNativeAdContainerSmall.setVisibility(View.VISIBLE)
                    // A View can have only one parent, so it is detached from the container it was
                    // last shown in; addView would otherwise throw IllegalStateException.
                    if (adView.getParent() != null) {
                        AdLogger.log("HomeNativeAds", "ad View Set Lang Screen")
                        (adView.getParent() as ViewGroup).removeView(adView)
                    }
                    AdLogger.log("HomeNativeAds", "ad View Set one Lang Screen")
                    // Clears any earlier ad so the container holds only this view.
                    binding.rlNativeAdContainerSmall.removeAllViews()
                    binding.rlNativeAdContainerSmall.addView(adView)
                } else {
                    AdLogger.log("HomeNativeAds", "ad View Not Set Lang Screen")
                    binding.rlNativeAdContainerSmall.setVisibility(View.GONE)
                }
            } else {
                AdLogger.log("HomeNativeAds", "ad View Not Set 1 Lang Screen")
                binding.rlNativeAdContainerSmall.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            binding.rlNativeAdContainerSmall.setVisibility(View.GONE)
            e.printStackTrace()
        }
    }

    fun loadLanguages() {
        try {
            val mLanguageModelList =
                ArrayList<LanguageModel>()
            // The !! operators make a missing application or a null list throw, and the empty
            // catch below swallows it, leaving the list without an adapter.
            mLanguageModelList.addAll(MyApplication.instance!!.createLanguageModels()!!)
            val size: Int = mLanguageModelList.size
            var i = 0
            // Marks only the entries whose language_code equals the saved code. With a saved "hi"
            // and entries en, hi, fr, only the second entry is checked.
            while (i < size) {
                mLanguageModelList[i].is_checked =
                    LanguageUtils.getSavedLanguage(this) == mLanguageModelList[i].language_code
                i++
            }
            // Must run before loadAds, which reads type. A missing TYPE extra throws here and
            // skips both the layout switch and the adapter setup.
            type = getIntent().getStringExtra("TYPE")!!
            if (type == "1") {
                MyApplication.instance!!
                    .logEvent("Lang_Screen_View_First_Time", Bundle())
                binding.headerLayout.setVisibility(View.GONE)
                binding.splashLayout.setVisibility(View.VISIBLE)
                binding.doneText.setVisibility(View.VISIBLE)
            } else {
                MyApplication.instance!!.logEvent("Lang_Screen_View", Bundle())
                binding.headerLayout.setVisibility(View.VISIBLE)
                binding.splashLayout.setVisibility(View.GONE)
                binding.doneText.setVisibility(View.GONE)
            }

            binding.languagesList.layoutManager = LinearLayoutManager(this)
            binding.languagesList.adapter = LanguageAdapter(this, mLanguageModelList)
        } catch (e: Exception) {
        }
    }

    private fun setupClickListeners(){
        binding.doneText.setOnClickListener { onContinueClick(it) }
        binding.saveText.setOnClickListener { onSettingsClick(it) }
        binding.backImage.setOnClickListener { onSkipClick(it) }
    }

    /**
     * Has three outcomes. With no network the container is hidden. If the ad is not yet loaded,
     * the container is handed to MyApplication unless the remote setting is "off". If the ad is
     * already loaded, it is shown after a one-second delay.
     */
    public fun loadAds() {
        if (!AdManager.getInstance(this)?.isNetworkAvailable(this, false)!!) {
            binding.rlNativeAdContainerSmall.setVisibility(View.GONE)
            AdLogger.log("IntMediation", "Int No Internet Connection SubCategory")
        } else if (!MyApplication.instance?.isLangAdLoaded()!!) {
            AdLogger.log(
                "IntMediation",
                " SubCategory : " + MyApplication.instance?.isLangAdLoaded()
            )
            // The comparison ignores case, so "OFF" also hides the container; the default "0" lets
            // loading continue.
            if (AdManager.getInstance(this)
                    ?.getString("tag_admob_fan_native_mediation_for_lang_screen", "0")
                    .equals("off", true)
            ) {
                AdLogger.log("HomeNativeAds", "Native Ads Not Display At Crete Time 2 SmallForLangScreen")
                binding.rlNativeAdContainerSmall.setVisibility(View.GONE)
                return
            }

            // Hands the container to MyApplication so it can place the ad itself; a new small ad
            // is requested here only when type is "2".
            MyApplication.instance?.setLangLayout(binding.rlNativeAdContainerSmall)
            if (type == "2") {
                MyApplication.instance!!.loadLangSmallAd()
            }
        } else {
            // Posted to the main looper, so showNativeAd changes views on the UI thread after 1000
            // ms.
            Handler(Looper.getMainLooper()).postDelayed({
                showNativeAd()
            }, 1000)
        }
    }

    /**
     * On the first-run screen (type "1") back only closes the activity; otherwise it returns to
     * SettingActivity.
     */
    public override fun onBackPressed() {
        if (type != "1") {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        finish()
    }

    /**
     * The locale is applied before inflation so the layout's strings resolve in the saved
     * language. loadLanguages runs before loadAds because loadAds reads type.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtils.applySavedLocale(this)
        binding = SelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadLanguages()
        loadAds()
        setupClickListeners()
    }
}
