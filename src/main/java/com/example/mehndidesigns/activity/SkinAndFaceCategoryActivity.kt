/*
 * Shows a list of skin and face care themes that arrives as JSON in the launching Intent, with a
 * small native ad whose view is kept in MyApplication. onCreate sets up the binding and then
 * starts the ad and the data load. loadCategoryData reads the themes into themeList. When the
 * saved language is not English, the names are rewritten one by one through translateThemeAt,
 * postTranslation and onThemeNameTranslated, which share themeIndex, and the adapter is attached
 * only after the last name. When the language is English, the list is shown at once with the names
 * as they came.
 */
package com.example.mehndidesigns.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.WelritecTheme
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mahendisimulatorapp.happymodssdesign.R
import app.core.LanguageUtils
import app.core.NetworkUtils
import app.core.PreferenceStore
import app.welritec.adapter.SkinCategoryAdapter
import ads.AdLogger
import ads.AdManager
import ui.binding.SkinFaceCategoryBinding

class SkinAndFaceCategoryActivity : AppCompatActivity() {
    lateinit var binding: SkinFaceCategoryBinding

    /**
     * Stays null until loadCategoryData parses CAT_LIST. The localization chain rewrites the names
     * of its elements in place.
     */
    private var themeList: ArrayList<WelritecTheme>? = null
    /**
     * Position of the next theme to localize. onThemeNameTranslated moves it forward, and
     * loadCategoryData does not reset it.
     */
    private var themeIndex = 0

    var adShown = false
    private var categoryName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkinFaceCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so the window already holds the inflated layout when the bars
        // are hidden.
        MyApplication.instance!!.hideSystemBars(this)
        loadNativeAd()
        // Needs binding to be set, because it writes to the header, the list and the no-internet
        // layout.
        loadCategoryData()
        setClickListeners()
    }

    fun loadNativeAd() {
        // The result is a nullable Boolean because getInstance is called with ?.; the !! below
        // throws if that chain gives null.
        val isInternetOn = AdManager.getInstance(this)?.isNetworkAvailable(this, false)

        if (isInternetOn!!) {
            // A preloaded ad is shown after a 1000 ms delay posted to the main looper. Otherwise
            // the container is handed to MyApplication instead.
            if (MyApplication.instance?.isSkinFaceCatAdLoaded!!) {

                Handler(Looper.getMainLooper()).postDelayed({
                    showNativeAd()
                }, 1000)

            } else {
                AdLogger.log("HomeNativeAds", " SkinCareCat : " + MyApplication.instance?.isSkinFaceCatAdLoaded)
                MyApplication.instance?.setSkinFaceCatLayout(binding.rlNativeAdContainerSmall)
            }

        } else {
            // GONE, not INVISIBLE, so the empty ad slot takes no space in the layout.
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            AdLogger.log("HomeNativeAds", "Int No Internet Connection SkinCareCat")
        }

    }


    private fun showNativeAd() {
        try {
            val adView: View?

            if (MyApplication.instance?.skinFaceCatAd != null) {

                // Either !! throws a NullPointerException if takeView returns null, and the catch
                // below then hides the container.
                adView = MyApplication.instance?.skinFaceCatAd!!.takeView()!!

                if ((binding.rlNativeAdContainerSmall != null) && (adView != null)) {

                    binding.rlNativeAdContainerSmall.visibility = View.VISIBLE
                    // A View can have only one parent, and addView throws IllegalStateException
                    // for a child that is still attached. So the ad is detached from any earlier
                    // screen first.
                    if (adView.parent != null) {
                        AdLogger.log("HomeNativeAds", "ad View Set SkinCareCat")
                        (adView.parent as ViewGroup).removeView(adView)
                    }

                    AdLogger.log("HomeNativeAds", "ad View Set one SkinCareCat")
                    // Clearing first means that calling this again replaces the ad instead of
                    // stacking a second copy.
                    binding.rlNativeAdContainerSmall.removeAllViews()
                    binding.rlNativeAdContainerSmall.addView(adView)

                } else {
                    AdLogger.log("HomeNativeAds", "ad View Not Set SkinCareCat")
                    binding.rlNativeAdContainerSmall.visibility = View.GONE

                }
            } else {
                AdLogger.log("HomeNativeAds", "ad View Not Set 1 SkinCareCat")
                binding.rlNativeAdContainerSmall.visibility = View.GONE
            }
        } catch (ex: Exception) {
            // Any failure while moving the ad view leaves the slot collapsed rather than half
            // filled.
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            ex.printStackTrace()

        }
    }


    fun loadCategoryData() {
        // Without a connection nothing is parsed, and only the no-internet layout with its retry
        // button is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            binding.incNoInternet.layoutNoInternet.visibility = View.GONE

            // Callers must supply CAT_NAME; the !! throws if it is absent. CAT_LIST must be a JSON
            // array that Gson can read into WelritecTheme objects.
            categoryName = intent.getStringExtra("CAT_NAME")!!
            binding.txtHeader.text = categoryName

            val themesJson = intent.getStringExtra("CAT_LIST")
            // The TypeToken keeps the element type at runtime so that Gson builds WelritecTheme
            // objects. With the raw ArrayList class, Gson would fill the list with maps instead.
            themeList = Gson().fromJson(
                themesJson, object : TypeToken<ArrayList<WelritecTheme>>() {}.type
            )

            // For any saved language other than "en", the adapter is attached by
            // onThemeNameTranslated once every name is done.
            if (LanguageUtils.getSavedLanguage(this) != "en") {
                translateThemeAt(themeIndex)
            } else {
                binding.rvSkinFaceCategory
                    .apply {
                        layoutManager = LinearLayoutManager(this@SkinAndFaceCategoryActivity)
                        adapter = SkinCategoryAdapter(this@SkinAndFaceCategoryActivity, themeList)
                    }
            }
        } else {
            binding.incNoInternet.layoutNoInternet.visibility = View.VISIBLE
        }
    }


    fun setClickListeners() {
        // Bound method references; both handlers take the clicked View, as OnClickListener
        // requires.
        binding.ivBack.setOnClickListener(this::handleBackClick)
        binding.incNoInternet.btnRetry.setOnClickListener(this::onReloadClick)
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun onReloadClick(v: View?) {
        // A retry counts toward the shared ad counter in MyApplication, as back navigation does.
        MyApplication.intAdCount++
        loadCategoryData()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows when the user comes back to this screen. The ?. skips the call when no
        // adapter has been attached yet, for example after loading stopped at the no-internet
        // screen.
        binding.rvSkinFaceCategory.adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        MyApplication.intAdCount++
        super.onBackPressed()
    }


    /**
     * Matches the exact English theme names from CAT_LIST, case included. Any other name is kept
     * as it is.
     */
    fun localizeThemeName(value: String): String {
        // Each branch returns the string resource for the current locale. For example, "Dry Lips"
        // gives the R.string.dry_lips text, while "dry lips" matches no case and comes back
        // unchanged.
        return when (value) {
            "Acne (Pimples)" -> {
                resources.getString(R.string.acne)
            }
            "Blemishes" -> {
                resources.getString(R.string.blemishes)
            }
            "Cracked Nails" -> {
                resources.getString(R.string.cracked_nails)
            }
            "Dandruff" -> {
                resources.getString(R.string.dandruff)
            }

            "Dry Lips" -> {
                resources.getString(R.string.dry_lips)
            }

            "Fair Skin" -> {
                resources.getString(R.string.fair_skin)
            }

            "Fingernail Growth" -> {
                resources.getString(R.string.fingernail_growth)
            }

            "Loss Hair" -> {
                resources.getString(R.string.loss_hair)
            }

            "Nail Fungus" -> {
                resources.getString(R.string.nail_fungus)
            }

            "Pain in Gumes" -> {
                resources.getString(R.string.pain_in_gumes)
            }

            "Remove Dark Circles" -> {
                resources.getString(R.string.remove_dark_circles)
            }

            "Split Ends" -> {
                resources.getString(R.string.split_ends)
            }

            "Swollen Eyes And Wrinkles" -> {
                resources.getString(R.string.swollen_eyes)
            }

            "Swollen Lips" -> {
                resources.getString(R.string.swollen_lips)
            }

            "Tired Eyes" -> {
                resources.getString(R.string.tired_eyes)
            }

            "Wrinkles Around The Lips" -> {
                resources.getString(R.string.wrinkles_around_the_lips)
            }

            "Yellow Nails" -> {
                resources.getString(R.string.yellow_nails)
            }

            "Yellow Teeth" -> {
                resources.getString(R.string.yellow_teeth)
            }

            "Better Eyebrows" -> {
                resources.getString(R.string.better_eyebrows)
            }

            "Black Elbow" -> {
                resources.getString(R.string.black_elbow)
            }

            "Black Feet" -> {
                resources.getString(R.string.black_feet)
            }

            "Black Heads" -> {
                resources.getString(R.string.black_heads)
            }

            "Black Knee" -> {
                resources.getString(R.string.black_knee)
            }

            "Black Skin" -> {
                resources.getString(R.string.black_skin)
            }

            "Cracked Heel" -> {
                resources.getString(R.string.cracked_heel)
            }

            "Dark Lips" -> {
                resources.getString(R.string.dark_lips)
            }

            "Dark Underarms" -> {
                resources.getString(R.string.dark_underarms)
            }

            "Dry Hair" -> {
                resources.getString(R.string.dry_hair)
            }

            "Dry Feet" -> {
                resources.getString(R.string.dry_feet)
            }
            "Dull Hair" -> {
                resources.getString(R.string.dull_hair)
            }
            "Dry and Rough Hands" -> {
                resources.getString(R.string.dry_and_rough_hands)
            }
            "Frizzy Hair" -> {
                resources.getString(R.string.frizzy_hair)
            }
            "Halitosis" -> {
                resources.getString(R.string.halitosis)
            }

            "Sensitive Teeth" -> {
                resources.getString(R.string.sensitive_teeth)
            }

            "Thick And Long Eyelashes" -> {
                resources.getString(R.string.thick_long_eyelesh)
            }
            "Toothache" -> {
                resources.getString(R.string.toothache)
            }
            "Face Wrinkles" -> {
                resources.getString(R.string.face_wrinkles)
            }
            "White Hair" -> {
                resources.getString(R.string.white_hair)
            }

            else -> {
                value
            }


        }
    }

    // Localizes the theme names one at a time; the list is shown after the last one.
    fun translateThemeAt(index: Int) {
        // Reads the name still stored at that index. onThemeNameTranslated writes the localized
        // name back to the same element.
        val themeName = themeList!![index].themeName
        postTranslation(themeName, this)
    }

    fun postTranslation(themeName: String, activity: Activity) {
        // runOnUiThread runs the action at once when it is called on the UI thread. Called from
        // onCreate, the whole chain therefore runs as nested calls, one level per theme, before
        // loadCategoryData returns.
        activity.runOnUiThread {
            onThemeNameTranslated(themeName)
        }
    }

    private fun onThemeNameTranslated(value: String) {
        // Only names found in localizeThemeName change; any other name is written back as it was.
        val themeName = localizeThemeName(value)

        themeList!![themeIndex].themeName = themeName
        // For a list of three themes, indexes 0, 1 and 2 are localized. Then themeIndex becomes 3,
        // which is not below the size of 3, so the else branch attaches the list.
        themeIndex += 1

        if (themeIndex < themeList!!.size) {
            translateThemeAt(themeIndex)
        } else {
            // Stores ONE_TIME as false once every name has been localized.
            PreferenceStore.getInstance(this).saveBoolean("ONE_TIME", false)

            // Same setup as the English branch of loadCategoryData, now with the localized names.
            binding.rvSkinFaceCategory.layoutManager =
                LinearLayoutManager(this@SkinAndFaceCategoryActivity)
            binding.rvSkinFaceCategory.adapter =
                SkinCategoryAdapter(this@SkinAndFaceCategoryActivity, themeList)
        }
    }
}
