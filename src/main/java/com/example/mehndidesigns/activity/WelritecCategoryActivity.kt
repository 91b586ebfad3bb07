/*
 * Shows a three-column grid of categories for one of seven content kinds, chosen by the
 * "CAT_CLICK" extra, and opens the matching screen when a category is tapped. Category data lives
 * in a JSON cache file per kind and language in the app's private files. loadData shows that cache
 * while it is under three hours old; otherwise it calls fetchFromServer, which on success rewrites
 * the cache and comes back through loadData(false). loadOfflineData parses the cache into
 * categories and then either builds the grid or, right after a fetch in a language other than
 * "en", starts a chain in which TranslationCallback renames one category at a time, saves the
 * result and builds the grid. A tap stores selectedIndex, may show an interstitial first, and ends
 * in openCategory.
 */
package com.example.mehndidesigns.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.welritec.adapter.WelritecThemeAdapter

import app.ads.AdConfig
import app.ads.CustomInterstitialListener

import ads.AdLogger
import ads.AdManager

import base.BaseActivity

import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.Data
import com.example.mehndidesigns.model.MehandiCat
import com.example.mehndidesigns.model.WelritecRes
import com.example.mehndidesigns.model.NewTheme
import com.example.mehndidesigns.utils.APIClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mahendisimulatorapp.happymodssdesign.R

import app.core.LanguageUtils
import app.core.NetworkUtils
import app.core.PreferenceStore
import core.TextTranslator

import ui.binding.ActivityWelritecCategoryBinding

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date
import java.util.concurrent.TimeUnit

import ads.AdClosedListener

import ads.nativead.AdEventListener
import ads.nativead.NativeAdController

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * categoryType drives the cache file prefix, header text, apiId, langId and TYPE extra through
 * separate if-chains, so adding a kind means updating every one of them.
 */
class WelritecCategoryActivity : BaseActivity() {
    /**
     * Time of the last successful fetch in milliseconds, as text; also saved under "last_check".
     */
    private var lastCheck: String? = null
    private lateinit var welritecDir: String
    /**
     * Backing list of the grid, handed by reference to WelritecThemeAdapter and changed in place
     * by TranslationCallback; selectedIndex and translateIndex both index into it.
     */
    val categories = ArrayList<MehandiCat>()
    private var themes = ArrayList<NewTheme>()
    private val dataList = ArrayList<Data>()
    /**
     * Set in initView; loadData and fetchFromServer dereference it with !!, so they only work
     * after initView has run.
     */
    var prefs: PreferenceStore? = null
    var categoryAdapter: WelritecThemeAdapter? = null
    /**
     * 1 to 7 from the intent, with 1 as the default when the extra is missing.
     */
    private var categoryType: Int? = null
    private var apiId: String? = null
    private var langId: String? = null
    var bundlePath: String? = null
    /**
     * Created in initView only when a network is available, and nulled in onPause, so every use
     * goes through ?. or a null check.
     */
    var progressDialog: ProgressDialog? = null
    lateinit var binding: ActivityWelritecCategoryBinding
    /**
     * Position in categories of the last tap, read later by openCategory, possibly only after an
     * interstitial closes.
     */
    private var selectedIndex = 0
    /**
     * Records the last action: 101 for a category tap, 102 for back.
     */
    private var clickState = 0
    /**
     * Position of the category currently being translated; loadOfflineData sets it to 1 when it
     * inserts a hair-video entry at 0, so that entry keeps its string-resource name, and otherwise
     * it starts at 0.
     */
    var translateIndex = 0
    /**
     * Built once by loadNativeAd; the null check there keeps later calls from creating a second
     * controller.
     */
    var nativeAd: NativeAdController? = null

    /**
     * Gson needs a TypeToken subclass to keep the generic type ArrayList<MehandiCat> at runtime;
     * all three tokens yield the same type.
     */
    class HairVideoCatListType : TypeToken<ArrayList<MehandiCat>>()
    class ThemeCatListType : TypeToken<ArrayList<MehandiCat>>()
    class CategoryListType : TypeToken<ArrayList<MehandiCat>>()

    /**
     * Rebuilds categories from the cache of the current kind and language, adds the hair-video
     * entry for kind 3, then either starts translation or builds the grid directly.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun loadOfflineData() {
        /**
         * Cleared first so that a repeat load, such as one from Try Again, doesn't append the same
         * categories twice.
         */
        categories.clear()
        try {
            // Read once and parsed up to twice: once to check the first cached name, once to fill
            // categories.
            val offLineWelritecList = readLocalJson()
            //------Hair Video (Start)-----------
            if (categoryType == 3) {
                // Only for hair style (kind 3). An extra video category comes from
                // hair_video.json, and an empty result skips it.
                val hairVideoJsonText = readHairVideoJson()
                if (hairVideoJsonText.isNotEmpty()){
                var localVideoCat = java.util.ArrayList<MehandiCat>()
                localVideoCat = Gson().fromJson(
                    hairVideoJsonText, HairVideoCatListType().type
                )
                    var themeList = java.util.ArrayList<MehandiCat>()
                    themeList = Gson().fromJson(offLineWelritecList, ThemeCatListType().type)
                    // After a translation chain, the saved cache already begins with the
                    // hair-video entry under this name. This check keeps that entry from being
                    // inserted a second time. For example, a cache whose first name equals the
                    // hair_videos string adds nothing here and leaves translateIndex unchanged.
                    if (!themeList[0].catName.equals(
                            resources.getString(R.string.hair_videos),
                            true
                        )
                    ) {
                        // Index 0 is reserved for this entry, and openCategory later passes
                        // categories[0].themes to the video screen.
                        categories.add(0, localVideoCat[0])
                        categories[0].catName = resources.getString(R.string.hair_videos)
                        categories[0].categoryImage = localVideoCat[0].categoryImage
                        translateIndex = 1
                    }
                }
            }
            //------Hair Video (End)-----------
            categories.addAll(
                Gson().fromJson(
                    offLineWelritecList,
                    CategoryListType().type
                )
            )

            // Translation runs only for a new fetch with a name to translate, in a language other
            // than "en". The translated names are then saved over the cache, so later loads read
            // them directly.
            if (translateIndex < categories.size && PreferenceStore.getInstance(this).getBoolean("ONE_TIME", false) && !LanguageUtils.getSavedLanguage(
                    this
                ).equals("en")
            ) {
                // In this branch the grid is built only after the last callback in
                // TranslationCallback, which also dismisses the dialog.
                translateCategoryAt(translateIndex)
            } else {
                // The same rendering steps run at the end of TranslationCallback.onTranslated; the
                // two places must stay in step.
                progressDialog?.dismiss()
                binding.noInternet.container.visibility = View.GONE
                binding.llMain.visibility = View.VISIBLE
                categoryAdapter =
                    WelritecThemeAdapter(categories, this, MyApplication.getInstance()!!.categoryPath)
                // Three columns, with ItemSpacingDecoration adding 12 dp above each cell.
                binding.rvWelritecTheme.layoutManager = GridLayoutManager(this, 3)
                binding.rvWelritecTheme.addItemDecoration(ItemSpacingDecoration(dpToPx(this, 12)))
                binding.rvWelritecTheme.adapter = categoryAdapter
            }
        } catch (ex: Exception) {
            // Parsing or indexing errors, such as an empty list at themeList[0], end here with
            // only a log line and no grid.
            Log.e("TAG", "loadOfflineData: " + ex.message + " ")
        }
    }

    /**
     * Requests the current kind's categories with apiId and langId. Retrofit calls onResponse or
     * onFailure later, and every branch except the outer catch ends in loadData(false), so the
     * screen is drawn from whatever cache then exists.
     */
    private fun fetchFromServer() {
        val apiService = APIClient.getClient(this).create(APIClient.ApiInterface::class.java)
        val call = apiService.doGetWelritec(apiId, "0", langId)
        call.enqueue(object : Callback<WelritecRes?> {
            override fun onResponse(
                call: Call<WelritecRes?>, response: Response<WelritecRes?>,
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        // Arms the one-time translation that loadOfflineData checks.
                        PreferenceStore.getInstance(this@WelritecCategoryActivity)
                            .saveBoolean("ONE_TIME", true)
                        bundlePath = response.body()!!.bundlePath
                        // Only the data list is cached; this is the text that readLocalJson
                        // returns later.
                        saveWelritecFile(Gson().toJson(response.body()!!.data))
                        // Stored per kind and language. For example, kind 2 with a saved language
                        // of "fr" uses the key "pref_last_load_keyboard2fr". loadData measures the
                        // three-hour window from this value.
                        prefs!!
                            .saveStringNoResult(
                                "pref_last_load_keyboard$categoryType" + LanguageUtils.getSavedLanguage(this@WelritecCategoryActivity),
                                "" + System.currentTimeMillis()
                            )

                        // loadData shows the dialog again right after this, and it is dismissed
                        // once the grid is built.
                        if (progressDialog?.isShowing == true) {
                            progressDialog!!.dismiss()
                        }
                        binding.llMain.visibility = View.VISIBLE
                        lastCheck = System.currentTimeMillis().toString()
                        PreferenceStore.getInstance(this@WelritecCategoryActivity)
                            .saveString("last_check", lastCheck)
                        // false prevents another fetch. The cache was just written with a fresh
                        // time, so loadData goes straight to loadOfflineData.
                        loadData(false)
                    } else {
                        try {
                            Log.e("error", response.errorBody()!!.string())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // A non-success answer leaves the old cache in place and shows it if there
                        // is one.
                        loadData(false)
                    }
                } catch (e: Exception) {

                }
            }

            override fun onFailure(call: Call<WelritecRes?>, t: Throwable) {
                // A failed request shows the cache if there is one, else the no-internet body.
                loadData(false)
            }
        })
    }

    /**
     * Returns the whole cache file for the current kind and language, or "" when it can't be
     * opened or read. loadData treats "" as no cache.
     */
    private fun readLocalJson(): String {
        var ret: String = ""
        try {
            var inputStream: InputStream? = null
            if (categoryType == 1) {
                // Each type and language has its own cache file. These names must match the ones
                // written in saveWelritecFile.
                inputStream =
                    openFileInput("welritec" + LanguageUtils.getSavedLanguage(this) + ".json")
            } else if (categoryType == 2) {
                inputStream =
                    openFileInput("nail" + LanguageUtils.getSavedLanguage(this) + ".json")
            } else if (categoryType == 3) {
                inputStream =
                    openFileInput("hair" + LanguageUtils.getSavedLanguage(this) + ".json")
            } else if (categoryType == 4) {
                inputStream =
                    openFileInput("tatoo" + LanguageUtils.getSavedLanguage(this) + ".json")
            } else if (categoryType == 5) {
                inputStream =
                    openFileInput("pose" + LanguageUtils.getSavedLanguage(this) + ".json")
            } else if (categoryType == 6) {
                inputStream =
                    openFileInput("skin" + LanguageUtils.getSavedLanguage(this) + ".json")
            } else if (categoryType == 7) {
                inputStream =
                    openFileInput("lengha_choli" + LanguageUtils.getSavedLanguage(this) + ".json")
            }
            // Lines are joined without separators, and JSON content still parses.
            val bufferedReader = BufferedReader(InputStreamReader(inputStream!!))
            val stringBuilder = StringBuilder()
            var line: String? = null
            try {
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            } finally {
                // Closed in finally so that a read error still releases the file.
                inputStream.close()
            }
            ret = stringBuilder.toString()
        } catch (e: FileNotFoundException) {
            Log.e("login activity", "File not found: $e")
        } catch (e: IOException) {
            Log.e("login activity", "Can not read file: $e")
        }
        return ret
    }
    //------Hair Video (Start)-----------
    /**
     * @return Read Hair Style Video Json File
     */
    private fun readHairVideoJson(): String {
        // Same read as readLocalJson, but from the fixed name hair_video.json, which is shared by
        // all languages. The result is "" when the file is absent, and then no video category is
        // added.
        var ret: String = ""
        try {
            val inputStream: FileInputStream?
            inputStream =
                openFileInput("hair_video.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream!!))
            val stringBuilder = StringBuilder()
            var line: String? = null
            try {
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            } finally {
                inputStream.close()
            }
            ret = stringBuilder.toString()
        } catch (e: FileNotFoundException) {
            Log.e("login activity", "File not found: $e")
        } catch (e: IOException) {
            Log.e("login activity", "Can not read file: $e")
        }
        return ret
    }
    //------Hair Video (End)-----------

    private fun initView() {
        // Also re-run by Try Again, so each step here runs again: the ids are reset, the dialog is
        // recreated and the data is reloaded. A CAT_CLICK value outside 1 to 7 leaves the header,
        // apiId and langId unset.
        categoryType = intent.getIntExtra("CAT_CLICK", 1)
        if (categoryType == 1) {
            binding!!.txtHeader.text = resources.getString(R.string.categories)
        } else if (categoryType == 2) {
            binding!!.txtHeader.text = resources.getString(R.string.nail_art)
        } else if (categoryType == 3) {
            binding!!.txtHeader.text = resources.getString(R.string.hair_style)
        } else if (categoryType == 4) {
            binding!!.txtHeader.text = resources.getString(R.string.tatoo_design)
        } else if (categoryType == 5) {
            binding!!.txtHeader.text = resources.getString(R.string.photo_pose)
        } else if (categoryType == 6) {
            binding!!.txtHeader.text = resources.getString(R.string.skin_face_care)
        } else if (categoryType == 7) {
            binding!!.txtHeader.text = resources.getString(R.string.lengha_choli)
        }


        // apiId and langId are sent to doGetWelritec and also forwarded to WelritecListActivity.
        if (categoryType == 1) {
            apiId = "137"
        } else if (categoryType == 2) {
            apiId = "138"
        } else if (categoryType == 3) {
            apiId = "143"
        } else if (categoryType == 4) {
            apiId = "145"
        } else if (categoryType == 5) {
            apiId = "144"
        } else if (categoryType == 6) {
            apiId = "150"
        } else if (categoryType == 7) {
            apiId = "140"
        }

        if (categoryType == 1) {
            langId = "367"
        } else if (categoryType == 2) {
            langId = "368"
        } else if (categoryType == 3) {
            langId = "373"
        } else if (categoryType == 4) {
            langId = "375"
        } else if (categoryType == 5) {
            langId = "374"
        } else if (categoryType == 6) {
            langId = "380"
        } else if (categoryType == 7) {
            langId = "371"
        }

        // Built from the app's private files directory.
        welritecDir = filesDir.toString() + "/Welritec"
        prefs = PreferenceStore.getInstance(this)
        // When the screen starts offline, the cache is not read at all; only the no-internet view
        // shows until Try Again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(resources.getString(R.string.please_wait))
            progressDialog!!.isIndeterminate = false
            progressDialog!!.max = 100
            progressDialog!!.setCancelable(false)
            // true allows a server call when the cache is missing or at least three hours old.
            loadData(true)
        } else {
            binding.noInternet.container.visibility = View.VISIBLE
        }
    }

    /**
     * Overwrites the cache file of the current kind and language with jsonText. The file names
     * mirror readLocalJson, and any other kind returns without writing. It is called with server
     * data after a fetch and with the translated categories at the end of a translation chain.
     */
    private fun saveWelritecFile(jsonText: String) {
        try {
            var outputStreamWriter: OutputStreamWriter? = null
            if (categoryType == 1) {
                outputStreamWriter = OutputStreamWriter(
                    openFileOutput(
                        "welritec" + LanguageUtils.getSavedLanguage(this) + ".json",
                        MODE_PRIVATE
                    )
                )
                outputStreamWriter.write(jsonText)
            } else if (categoryType == 2) {
                outputStreamWriter = OutputStreamWriter(
                    openFileOutput(
                        "nail" + LanguageUtils.getSavedLanguage(this) + ".json",
                        MODE_PRIVATE
                    )
                )
                outputStreamWriter.write(jsonText)
            } else if (categoryType == 3) {
                outputStreamWriter = OutputStreamWriter(
                    openFileOutput(
                        "hair" + LanguageUtils.getSavedLanguage(this) + ".json",
                        MODE_PRIVATE
                    )
                )
                outputStreamWriter.write(jsonText)
            } else if (categoryType == 4) {
                outputStreamWriter = OutputStreamWriter(
                    openFileOutput(
                        "tatoo" + LanguageUtils.getSavedLanguage(this) + ".json",
                        MODE_PRIVATE
                    )
                )
                outputStreamWriter.write(jsonText)
            } else if (categoryType == 5) {
                outputStreamWriter = OutputStreamWriter(
                    openFileOutput(
                        "pose" + LanguageUtils.getSavedLanguage(this) + ".json",
                        MODE_PRIVATE
                    )
                )
                outputStreamWriter.write(jsonText)
            } else if (categoryType == 6) {
                outputStreamWriter = OutputStreamWriter(
                    openFileOutput(
                        "skin" + LanguageUtils.getSavedLanguage(this) + ".json",
                        MODE_PRIVATE
                    )
                )
                outputStreamWriter.write(jsonText)
            } else if (categoryType == 7) {
                outputStreamWriter = OutputStreamWriter(
                    openFileOutput(
                        "lengha_choli" + LanguageUtils.getSavedLanguage(this) + ".json",
                        Context.MODE_PRIVATE
                    )
                )
                outputStreamWriter.write(jsonText)
            } else {
                return
            }
            // Reached only after one of the seven branches has assigned and written the writer.
            outputStreamWriter!!.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

    /**
     * Sets up the small native ad from the remote value
     * "tag_admob_fan_native_mediation_for_category". "off" in any case clears the container. Any
     * other value is parsed as the mediation number, so a non-numeric value throws and is caught
     * by the outer catch.
     */
    override fun loadNativeAd() {
        AdLogger.log("HomeNativeAds", "LoadNativeAd SmallForResult ");
        try {
            if (AdManager.getInstance(this)
                    ?.getString("tag_admob_fan_native_mediation_for_category", "0")
                    .equals("off", true)
            ) {
                AdLogger.log("HomeNativeAds", "Native Ads Not Display At Crete Time 2 SmallForResult");
                binding.rlNativeAdContainerSmall.removeAllViews();
                return;
            }
            if (nativeAd == null) {
                val mediation: Int? = AdManager.getInstance(this)
                    ?.getString("tag_admob_fan_native_mediation_for_category", "0")?.toInt()
                // Its listener fills the container when an ad loads and clears it when loading
                // fails.
                nativeAd = NativeAdController(
                    this, mediation!!,
                    MyApplication.getInstance()?.admobNativeIdForCategory,
                    MyApplication.getInstance()?.fanNativeIdForCategory,
                    MyApplication.getInstance()?.admobNativeIdForCategory, object : AdEventListener {
                        override fun logFailure(reason: String?) {
                            AdLogger.log("HomeNativeAds", "nativeAdFailedToLoad SmallForHome : $reason")
                            binding.rlNativeAdContainerSmall?.removeAllViews()
                        }

                        override fun logLoad(source: String?) {
                            AdLogger.log("HomeNativeAds", "LoadNativeAd SubCategory SmallForHome");
                            try {
                                if (nativeAd != null) {
                                    // takeView()!! throws if no view is ready; the surrounding
                                    // catch absorbs that.
                                    val adView = nativeAd!!.takeView()!!
                                    if (binding.rlNativeAdContainerSmall != null && adView != null ) {
                                        binding.rlNativeAdContainerSmall.visibility = View.VISIBLE;
                                        // A view that still has a parent can't be added to another
                                        // ViewGroup, so it is detached first.
                                        if (adView.parent != null) {
                                            AdLogger.log("HomeNativeAds", "Load Method ad View Set SmallForHome");
                                            (adView.parent as ViewGroup).removeView(adView);
                                        }
                                        AdLogger.log("HomeNativeAds", "Load Method  ad View Set one SmallForHome");
                                        // Cleared so that only the latest ad view is shown.
                                        binding.rlNativeAdContainerSmall.removeAllViews();
                                        binding.rlNativeAdContainerSmall.addView(adView);
                                    }
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }

                            AdLogger.log("HomeNativeAds", "nativeAdLoadedSuccessfully SmallForHome ");
                        }

                        override fun logEvent(event: String?) {

                        }
                    })
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * With ads enabled, back shows an interstitial instead of finishing here; otherwise the screen
     * finishes at once.
     */
    override fun onBackPressed() {
        clickState = 102
        MyApplication.intAdCount += 1
        if (AdConfig.isAdEnabled()) {
            MyApplication.getInstance()?.showInterstitialAd(this, "1")
        } else {
            finish()
        }
    }

    /**
     * The locale is applied before the layout is inflated. binding must be set before loadNativeAd
     * and initView, because both use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtils.applySavedLocale(this)
        binding = ActivityWelritecCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.getInstance()!!.logEvent("Welritec_Cat_Screen_View", Bundle())
        loadNativeAd()
        initView()
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Nulling it turns later progressDialog?.show() calls into no-ops until initView creates a
        // new one.
        if (progressDialog != null) progressDialog!!.dismiss()
        progressDialog = null
    }

    override fun onResume() {
        super.onResume()


    }

    /**
     * Hides the system bars again each time focus returns, for example after a dialog or an ad.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            MyApplication.getInstance()?.hideSystemBars(this);
        }
    }

    private fun setListeners() {
        // Routed through onBackPressed so that the back button follows the same ad logic as the
        // system back key.
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Retry re-runs the whole setup, including the network check and loadData(true).
        binding.noInternet.btnTryAgain.setOnClickListener {
            MyApplication.intAdCount += 1
            initView()
        }
    }

    /**
     * Entry point for a tapped grid position. The position must still be a valid index of
     * categories when openCategory runs.
     */
    fun onCategoryClick(position: Int) {
        selectedIndex = position
        MyApplication.intAdCount += 1
        // With ads on, openCategory runs from adClosedListener once the interstitial closes, using
        // the selectedIndex stored here.
        clickState = 101
        if (AdConfig.isAdEnabled()) {
            MyApplication.getInstance()?.setAdCloseListener(adClosedListener);
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        }else{
            openCategory();
        }
    }

    /**
     * Chooses the target from the tapped category: the hair-video entry opens
     * WelritecVideoActivity, kind 6 opens SkinAndFaceCategoryActivity, and every other kind opens
     * WelritecListActivity with the category's themes, counts and ids.
     */
    private fun openCategory() {
        var intent: Intent
        MyApplication.getInstance()!!
            .logEvent("Category_" + categories[selectedIndex].catName + "_Click", Bundle())
        if (categories[selectedIndex].catName.equals(
                resources.getString(R.string.hair_videos),
                true
            )
        ) {
            intent = Intent(this, WelritecVideoActivity::class.java)
            // Reads categories[0], where loadOfflineData placed the hair-video entry.
            intent.putExtra("THEMES", Gson().toJson(categories[0].themes))
        } else {
            intent = Intent(this, WelritecListActivity::class.java)
            if (categoryType == 1) {
                intent.putExtra("TYPE", "welritec")
            } else if (categoryType == 2) {
                intent.putExtra("TYPE", "nail")
            } else if (categoryType == 3) {
                intent.putExtra("TYPE", "hair")
            } else if (categoryType == 4) {
                intent.putExtra("TYPE", "tatoo")
            } else if (categoryType == 5) {
                // The TYPE values don't all match the cache prefixes: kind 5 sends "photo_pose",
                // while its cache file starts with "pose".
                intent.putExtra("TYPE", "photo_pose")
            } else if (categoryType == 7) {
                intent.putExtra("TYPE", "lengha_choli")
            } else if (categoryType == 6) {
                MyApplication.getInstance()!!.loadSkinFaceCatAd()
                intent = Intent(this, SkinAndFaceCategoryActivity::class.java)
                intent.putExtra("TYPE", "skin_care")
                intent.putExtra("CAT_LIST", Gson().toJson(categories[selectedIndex].themes))
                intent.putExtra("CAT_NAME", categories[selectedIndex].catName)
                startActivity(intent)
                // Returns early so that none of the WelritecListActivity extras below are added.
                return
            }
            intent.putExtra("IMAGE_LIST", Gson().toJson(categories[selectedIndex].themes))
            intent.putExtra("CATEGORY_NAME", categories[selectedIndex].catName)
            // themesTotalCount and id must be present in the data; !! throws otherwise.
            intent.putExtra("CategoryThemeCount", categories[selectedIndex].themesTotalCount!!)
            intent.putExtra("cat_id", categories[selectedIndex].id!!)
            intent.putExtra("APP_ID", apiId)
            intent.putExtra("LANG_ID", langId)
        }
        startActivity(intent)
    }

    /**
     * Runs one step of the chain; TranslationCallback calls it again with the next index.
     */
    fun translateCategoryAt(index: Int) {
        val titleToTranslate = categories[index].catName
        translateText(titleToTranslate, this)
    }

    private fun translateText(text: String, context: Activity) {
        // Callers always pass translateIndex as index, so this logs the same name that is being
        // translated.
        Log.e("CAT_NAME", categories[translateIndex].catName)
        val translator = TextTranslator()

        // Attach the result listener on the UI thread
        context.runOnUiThread {
            // runOnUiThread runs the block immediately when already on the UI thread and posts it
            // otherwise.
            translator.setListener(TranslationCallback(this))
        }

        Log.i("Input Text", "Input Text: $text")
        // The source is always "en"; loadOfflineData starts the chain only when the saved language
        // is something else.
        translator.execute(text, "en", LanguageUtils.getSavedLanguage(context))  // from English to selected language
    }


    /**
     * Registered in onCategoryClick; closing the interstitial opens the category stored in
     * selectedIndex.
     */
    private var adClosedListener = object : AdClosedListener {
        override fun onAdClosed() {
            openCategory()
        }
    }



    /**
     * Chooses between cache and network. With a cache, it is shown if under three hours old; if
     * older, it is refetched only when call_flag is true and a network is up, and shown as is
     * otherwise. Without a cache, it fetches if call_flag is true and the device is online, shows
     * the no-internet view if online but call_flag is false, and shows that view plus a toast if
     * offline. For example, a cache saved 2h59m ago gives diffInHrs 2 and loads offline; one saved
     * 5h ago gives 5 and, with call_flag true, fetches.
     */
    private fun loadData(call_flag: Boolean) {
        // Shown at the start; loadOfflineData, TranslationCallback or the no-internet branches
        // dismiss it later.
        progressDialog?.show()
        val offLineDataText = readLocalJson()
        Log.e("ofLineData", offLineDataText)
        if (offLineDataText != "") {
            val curTimeStamp = System.currentTimeMillis().toString()
            Log.e("curTimeStamp", curTimeStamp + "")
            // When no load time is stored under this key, the fixed default is used instead, and
            // its age decides whether to refetch.
            val old_timestamp = prefs!!["pref_last_load_keyboard$categoryType" + LanguageUtils.getSavedLanguage(this), "1668160604687"]
            val currentDate = Date(curTimeStamp.toLong())
            val lastLoadDate = Date(old_timestamp.toLong())
            val diff = currentDate.time - lastLoadDate.time
            // toHours truncates, so anything under three full hours counts as fresh.
            val diffInHrs = TimeUnit.MILLISECONDS.toHours(diff)
            if (diffInHrs < 3) {
                loadOfflineData()
                return
            } else {
                Log.e("curTimeStamp", "Difference=>$diffInHrs")
                if (!call_flag || !NetworkUtils.isNetworkAvailable(this)) {
                    loadOfflineData()
                    return
                }
            }
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            if (!call_flag) {
                progressDialog?.dismiss()
                binding.noInternet.container.visibility = View.VISIBLE
                return
            }
        } else {
            progressDialog?.dismiss()
            binding.noInternet.container.visibility = View.VISIBLE
            Toast.makeText(this, "Internet not available", Toast.LENGTH_SHORT).show()
            return
        }
        fetchFromServer()
    }

    /**
     * Drives the translation chain. Each result is written into owner.categories at
     * owner.translateIndex, and the next index is then requested. After the last one, the list is
     * saved and the grid is built. It reaches into the activity's fields directly.
     */
    class TranslationCallback(private val owner: WelritecCategoryActivity) :
        TextTranslator.Listener {
        override fun onTranslated(translatedText: String) {
            try {
                // The name is overwritten in place, so the cache saved at the end holds translated
                // names.
                owner.categories[owner.translateIndex].catName = translatedText
                owner.translateIndex++
                if (owner.translateIndex < owner.categories.size) {
                    // proceed to translate next item
                    owner.translateCategoryAt(owner.translateIndex)
                } else {
                    // finished translating
                    PreferenceStore.getInstance(owner)
                        .saveBoolean("ONE_TIME", false)
                    // Saves the translated list, including any hair-video entry at index 0, over
                    // the current language's cache. ONE_TIME false stops the next load from
                    // translating again. The stored load time is left unchanged.
                    owner.saveWelritecFile(Gson().toJson(owner.categories))
                    owner.binding.noInternet.container.visibility = View.GONE
                    owner.binding.llMain.visibility = View.VISIBLE
                    owner.categoryAdapter = WelritecThemeAdapter(
                        owner.categories, owner,
                        MyApplication.getInstance()!!.categoryPath
                    )
                    owner.binding.rvWelritecTheme.layoutManager = GridLayoutManager(owner, 3)
                    // ItemSpacingDecoration is an inner class, so it is built through owner.
                    owner.binding.rvWelritecTheme.addItemDecoration(
                        owner.ItemSpacingDecoration(
                            owner.dpToPx(
                                owner, 12
                            )
                        )
                    )
                    owner.binding.rvWelritecTheme.adapter = owner.categoryAdapter
                    // The isFinishing check skips the dismiss while the activity is closing.
                    if (owner.progressDialog != null && owner.progressDialog!!.isShowing && !owner.isFinishing) {
                        owner.progressDialog!!.dismiss()
                    }
                }
            } catch (ex: Exception) {

            }
        }

        /**
         * No work is done here; the chain advances only from onTranslated.
         */
        override fun onFinished() {
        }

        override fun onError(e: Exception) {
            Log.i("onError", "Translation Error: ${e.message}")
            // A name that fails to translate keeps its English text, so the list is still shown.
            onTranslated(owner.categories[owner.translateIndex].catName)
        }
    }
    /**
     * Converts dp to whole pixels using the screen density, rounded. For example, 12 dp at density
     * 2.75 gives 33 px, and at 1.5 gives 18 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            )
        )
    }



    /**
     * Adds the given pixel spacing above every cell and nothing on the other sides.
     */
    inner class ItemSpacingDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = spacing
        }
    }

    val baseHelper: CustomInterstitialListener = object : CustomInterstitialListener() {};


}
