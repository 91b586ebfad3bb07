/*
 * Builds the home screen: a horizontal two-row grid of eight categories, a vertical list of ten
 * feature cards, a cycling headline, a star animation that follows scrolling, and a big native ad.
 * onCreate runs a fixed order: it applies the locale before inflating, registers this activity
 * with MyApplication, asks for permissions, starts the ad load, builds both lists and binds the
 * taps. Catalogue data moves through loadData, which checks the cache file from readJson and
 * either parses it in setData or calls getWelritecData; a successful fetch writes the file and a
 * timestamp, then calls loadData(false) so the new file is parsed. Taps that leave the screen
 * first store actionCode and category_code, then either show an interstitial whose close runs
 * adClosedListener, or navigate at once when ads are disabled.
 */
package com.example.mehndidesigns.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.core.ImageSelectionAnimator
import app.core.LanguageUtils
import app.core.NetworkUtils
import app.core.PreferenceStore
import app.core.ScreenUtils
import app.welritec.adapter.HomeCategoryAdapter
import app.welritec.adapter.OnBoardingAdapter
import ads.AdClosedListener
import ads.nativead.AdEventListener
import ads.nativead.HomeBigNativeAd
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.customAd.AppOpenManager
import com.example.mehndidesigns.model.Data
import com.example.mehndidesigns.model.HomeModel
import com.example.mehndidesigns.model.MehandiCat
import com.example.mehndidesigns.model.WelritecRes
import com.example.mehndidesigns.model.NewTheme
import com.example.mehndidesigns.model.OnBoardingItem
import com.example.mehndidesigns.utils.APIClient
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.mahendisimulatorapp.happymodssdesign.R
import textanim.AnimationTextView
import textanim.TextAnimationListener
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ads.AdLogger
import ads.AdManager
import ui.binding.ActivityHomeBinding

/**
 * Home screen activity: category grid, onboarding list, rating prompt,
 * runtime permissions and the big native ad.
 */
class HomeActivity : AppCompatActivity() {

    /**
     * Records the last tap so adClosedListener can act on it after the interstitial closes: 101
     * opens favourites, 102 or 104 opens a category, and 110 to 113 open the list screens. Any
     * other value, such as the starting 0 or the 103 set after a permission grant, ends with no
     * navigation.
     */
    var actionCode = 0
    /**
     * Category number passed to openCategory as the CAT_CLICK extra. The click handlers set it to
     * 1, 2 or 6 together with actionCode 102.
     */
    var category_code = 0
    lateinit var binding: ActivityHomeBinding
    private var newThemeList = ArrayList<NewTheme?>()
    var bundlePath: String? = null
    var welritecCatList = ArrayList<MehandiCat?>()
    var welritecCatList_for_temp = ArrayList<MehandiCat?>()
    var newList = ArrayList<Data?>()
    /**
     * Result of the last successful parse in setData. It keeps its earlier value when parsing
     * throws.
     */
    private var welritecRes: WelritecRes? = null
    var list = ArrayList<HomeModel?>()
    /**
     * Animates the five rating stars. setupHomeGrid replaces it, so a retry gets a fresh animator.
     */
    var ratingStars: ImageSelectionAnimator = ImageSelectionAnimator()
    /**
     * Stops the scroll listener from restarting the star animation on every scroll event while the
     * rating container stays in view. It is cleared only when the container is fully off screen.
     */
    var ratings_shown = false
    /**
     * Held in a field so the ad's logLoad callback can reach its view after loading.
     */
    var nativeAd: HomeBigNativeAd? = null
    var pendingAction = 0
    /**
     * Index of the next headline string in onCreate's twoLinesText. The animation listener resets
     * it to 0 once it passes the last entry.
     */
    var currentSentenceIndex = 0
    /**
     * APP_ID_MEHANDI, LANG_ID and CACHE_PATH stay null until setupHomeGrid assigns them.
     * getWelritecData reads the first two.
     */
    private var APP_ID_MEHANDI: String? = null
    private var LANG_ID: String? = null
    private var CACHE_PATH: String? = null
    /**
     * Assigned in setupHomeGrid. loadData and getWelritecData dereference it with !!, so it must
     * be set before either runs.
     */
    var prefs: PreferenceStore? = null
    private var CURRENT_TIME: String? = null

    /** Listens for ad close events and triggers corresponding navigation actions. */
    var adClosedListener: AdClosedListener = object : AdClosedListener {
        // Reads the actionCode and category_code that the tapped handler stored before it showed
        // the ad. The branches repeat the direct-navigation code in bindClickListeners.
        override fun onAdClosed() {
            val intent: Intent?
            if (actionCode == 101) {
                openFavourites()
            } else if (actionCode == 102 || actionCode == 104) {
                openCategory(category_code)
            } else if (actionCode == 110) {
                // These TYPE, APP_ID and LANG_ID values match the linEyebrow handler's ad-free
                // branch. Changing one copy without the other makes the two paths open different
                // content.
                intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
                intent.putExtra("TYPE", "eyebrow")
                intent.putExtra("APP_ID", "139")
                intent.putExtra("LANG_ID", "369")
                startActivity(intent)
            } else if (actionCode == 111) {
                intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
                intent.putExtra("TYPE", "fancy_blouse")
                intent.putExtra("APP_ID", "141")
                intent.putExtra("LANG_ID", "370")
                startActivity(intent)
            } else if (actionCode == 112) {
                intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
                intent.putExtra("TYPE", "lengha_choli")
                intent.putExtra("APP_ID", "140")
                intent.putExtra("LANG_ID", "371")
                startActivity(intent)
            } else if (actionCode == 113) {
                intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
                intent.putExtra("TYPE", "EyeLiner")
                intent.putExtra("APP_ID", "142")
                intent.putExtra("LANG_ID", "372")
                startActivity(intent)
            } else {
                return
            }

        }
    }

    /** Saves main category JSON data. */
    private fun saveMainJson(jsonString: String) {
        // The file name includes the saved language code, so each language keeps its own cache.
        // readJson must build exactly the same name. MODE_PRIVATE replaces any earlier file.
        try {
            val outputStreamWriter = OutputStreamWriter(
                openFileOutput(
                    "main" + LanguageUtils.getSavedLanguage(this@HomeActivity) + ".json",
                    MODE_PRIVATE
                )
            )
            outputStreamWriter.write(jsonString)
            outputStreamWriter.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: " + e.toString())
        }
    }

    /** Saves hair video JSON data. */
    private fun saveHairVideoJson(jsonString: String) {
        // Unlike the main cache, this file name does not depend on the language. Each fetch
        // overwrites it.
        try {
            val outputStreamWriter =
                OutputStreamWriter(openFileOutput("hair_video.json", MODE_PRIVATE))
            outputStreamWriter.write(jsonString)
            outputStreamWriter.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: " + e.toString())
        }
    }

    /** Binds all click listeners for UI interactions. */
    private fun bindClickListeners() {

        // Retry reruns the whole grid setup. That rebuilds the category list and calls
        // loadData(true), which can fetch again if the network is back.
        binding.incNoInternet.btnRetry.setOnClickListener {
            MyApplication.countAdForInterstitial++
            setupHomeGrid()
        }

        // Without an app-store app nothing can open the link, and the tap does nothing.
        binding.btnRatePlayStore.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "market://details?id=" + this.applicationContext.packageName
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
            }
        }

        // Each navigation handler follows one pattern. It bumps the interstitial counter, stores
        // actionCode (and category_code) and, when ads are on, registers adClosedListener before
        // showing the ad. Registration must happen first, because the listener is what navigates
        // once the ad closes.
        binding.imgBookMark.setOnClickListener {
            MyApplication.countAdForInterstitial++
            actionCode = 101
            if (AdConfig.helper.isAdEnabled()) {
                MyApplication.getInstance()?.adCloseListener = adClosedListener
                MyApplication.getInstance()?.showInterstitialAd(this, "0")
            } else {
                openFavourites()
            }
        }

        binding.txtSeeAll.setOnClickListener {
            MyApplication.countAdForInterstitial++
            actionCode = 102
            category_code = 1
            if (AdConfig.helper.isAdEnabled()) {
                MyApplication.getInstance()?.adCloseListener = adClosedListener
                MyApplication.getInstance()?.showInterstitialAd(this, "0")
            } else {
                openCategory(category_code)
            }
        }

        // txtNailCheck and linNailArt open the same category, 2.
        binding.txtNailCheck.setOnClickListener {
            MyApplication.getInstance()?.logEvent("Nail_Click", Bundle())
            MyApplication.countAdForInterstitial++
            actionCode = 102
            category_code = 2
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            openCategory(category_code)
        }
        }

        binding.linNailArt.setOnClickListener {
            MyApplication.getInstance()?.logEvent("Nail_Click", Bundle())
            MyApplication.countAdForInterstitial++
            actionCode = 102
            category_code = 2
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            openCategory(category_code)
        }
        }

        // For the list screens the ad-free branch builds its Intent inline. The ad branch relies
        // on the matching actionCode case in adClosedListener.
        binding.linEyebrow.setOnClickListener {
            MyApplication.countAdForInterstitial++
            MyApplication.getInstance()?.logEvent("Eyebrow_Click", Bundle())
            actionCode = 110
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            val intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
            intent.putExtra("TYPE", "eyebrow")
            intent.putExtra("APP_ID", "139")
            intent.putExtra("LANG_ID", "369")
            startActivity(intent)
        }
        }

        binding.linFancyBlouse.setOnClickListener {
            actionCode = 111
            MyApplication.countAdForInterstitial++

            MyApplication.getInstance()?.logEvent("Fancyblouse_Click", Bundle())
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            val intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
            intent.putExtra("TYPE", "fancy_blouse")
            intent.putExtra("APP_ID", "141")
            intent.putExtra("LANG_ID", "370")
            startActivity(intent)
        }
        }

        binding.linLenghaCholi.setOnClickListener {
            MyApplication.countAdForInterstitial++
            MyApplication.getInstance()?.logEvent("LenghaCholi_Click", Bundle())
            actionCode = 112
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            val intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
            intent.putExtra("TYPE", "lengha_choli")
            intent.putExtra("APP_ID", "140")
            intent.putExtra("LANG_ID", "371")
            startActivity(intent)
        }
        }

        // txtEyeLiner and linEyeLiner share actionCode 113 and the same extras.
        binding.txtEyeLiner.setOnClickListener {
            MyApplication.countAdForInterstitial++
            MyApplication.getInstance()?.logEvent("Eyeliner_Click", Bundle())
            actionCode = 113
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            val intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
            intent.putExtra("TYPE", "EyeLiner")
            intent.putExtra("APP_ID", "142")
            intent.putExtra("LANG_ID", "372")
            startActivity(intent)
        }
        }

        binding.linEyeLiner.setOnClickListener {
            MyApplication.countAdForInterstitial++
            MyApplication.getInstance()?.logEvent("Eyeliner_Click", Bundle())
            actionCode = 113
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            val intent = Intent(this@HomeActivity, WelritecListActivity::class.java)
            intent.putExtra("TYPE", "EyeLiner")
            intent.putExtra("APP_ID", "142")
            intent.putExtra("LANG_ID", "372")
            startActivity(intent)
        }
        }

        // Same destination as txtSeeAll (category 1), with an extra analytics event.
        binding.txtGetWelritecDesign.setOnClickListener {
            MyApplication.getInstance()?.logEvent("Bridal_Click", Bundle())
            MyApplication.countAdForInterstitial++
            actionCode = 102
            category_code = 1
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            openCategory(category_code)
        }
        }

        // Category 6 is reached only from this handler.
        binding.linSkinCare.setOnClickListener {
            MyApplication.getInstance()?.logEvent("Main_Skin_care_Click", Bundle())
            MyApplication.countAdForInterstitial++
            actionCode = 102
            category_code = 6
            if (AdConfig.helper.isAdEnabled()) {
            MyApplication.getInstance()?.adCloseListener=adClosedListener
            MyApplication.getInstance()?.showInterstitialAd(this, "0")
        } else {
            openCategory(category_code)
        }
        }

        // Finishing after opening settings removes this activity from the back stack, so returning
        // needs a new HomeActivity.
        binding.imgMenu.setOnClickListener {
            MyApplication.countAdForInterstitial++
            startActivity(
                Intent(
                    this@HomeActivity,
                    SettingActivity::class.java
                )
            )
            finish()
        }
    }

    /** Sets up the home category grid and the rating animation. */
    fun setupHomeGrid() {

        // Screen width minus 14dp of spacing, split into three parts
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val padding = ScreenUtils.dpToPx(this, 14f)

        // For example, on a 1080 px wide screen at density 3, the padding is 42 px and each item
        // is (1080 − 42) / 3 = 346 px.
        val itemSize = (screenWidth - padding) / 3

        // A new list is made on each call, so a retry does not append duplicates to the grid.
        list = ArrayList()
        list.add(HomeModel(resources.getString(R.string.hair_style), R.drawable.home_hair_style))
        list.add(HomeModel(resources.getString(R.string.fancy_blouse), R.drawable.home_fancy_blouse))
        list.add(HomeModel(resources.getString(R.string.lengha_choli), R.drawable.home_lengha_choli))
        list.add(HomeModel(resources.getString(R.string.nail_polish), R.drawable.home_nail_art))
        list.add(HomeModel(resources.getString(R.string.tatoo_design), R.drawable.home_tattoo_design))
        list.add(HomeModel(resources.getString(R.string.photo_pose), R.drawable.home_photo_pose))
        list.add(HomeModel(resources.getString(R.string.eyebrow), R.drawable.home_eyebrow))
        list.add(HomeModel(resources.getString(R.string.eye_liner), R.drawable.home_eye_liner))

        // These ids and the language id are sent with every fetch from getWelritecData.
        APP_ID_MEHANDI = "126"
        LANG_ID = "356"
        CACHE_PATH = filesDir.toString() + "/Welritec"

        // Must come before loadData, which reads the last-load timestamp through prefs!!.
        prefs = PreferenceStore.getInstance(this)
        loadData(true)

        // With a horizontal orientation, a span count of 2 means two rows. The eight items fill
        // four columns that scroll sideways.
        binding.rvMainCat.layoutManager =
            GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        binding.rvMainCat.adapter = HomeCategoryAdapter(list, this, itemSize)

        //for rating animation

        try {
            // Added in order from one to five, which is the order ImageSelectionAnimator receives
            // them in.
            val imageViewList: MutableList<ImageView?> = ArrayList()
            imageViewList.add(binding.ivOneStar)
            imageViewList.add(binding.ivTwoStar)
            imageViewList.add(binding.ivThreeStar)
            imageViewList.add(binding.ivFourStar)
            imageViewList.add(binding.ivFiveStar)
            ratingStars = ImageSelectionAnimator()
            ratingStars.setImageViews(imageViewList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Starts the stars once when the rating container lies fully inside the visible area.
        // Stops them only when no part of it is visible. While it is partly visible, neither
        // branch changes anything.
        binding.nestedMain.viewTreeObserver.addOnScrollChangedListener {
            val scrollBounds = Rect()
            val view = findViewById<View>(R.id.rate_contener)!!
            if (isViewVisible(view)) {
                if (!ratings_shown) {
                    ratings_shown = true
                    ratingStars.start()
                }
            } else {
                binding.nestedMain.getHitRect(scrollBounds)
                // getLocalVisibleRect returns false only when the view has no visible part at all.
                if (!findViewById<View>(R.id.rate_contener)!!.getLocalVisibleRect(scrollBounds)) {
                    ratings_shown = false
                    ratingStars.stop()
                }
            }
        }
    }

    /** Loads main content from cache if available, else fetches from API. */
    private fun loadData(load: Boolean) {

        // An empty string from readJson means no cache. Example cases: with a cache, a last fetch
        // under 3 hours ago, load false or no network, the cache is parsed; with a cache, online
        // and stale, a fetch starts; with no cache and offline, the panel and toast appear; with
        // no cache and load false, only the panel appears; with no cache, online and load true, a
        // fetch starts.
        if (readJson() != "") {
            val currentTime = System.currentTimeMillis().toString()
            // This key is written in getWelritecData after each successful fetch; both places must
            // use the same name. When it is absent, the default string is parsed instead, so
            // toLong always has digits to read.
            val lastLoadedTime = prefs!!.getString("pref_last_load_keyboard", "1668160604687")
            val currentDate = Date(currentTime.toLong())
            val lastLoadedDate = Date(lastLoadedTime.toLong())
            val difference = currentDate.time - lastLoadedDate.time
            // toHours truncates. A fetch at 10:00 checked at 12:59 gives 2 hours and reuses the
            // cache. At 13:00 it gives 3 and triggers a fetch.
            val hours = TimeUnit.MILLISECONDS.toHours(difference)

            // load is false on the pass made after a fetch completes, so that pass never starts
            // another fetch.
            if (hours < 3 || !load || !NetworkUtils.isNetworkAvailable(this)) {
                setData()
                return
            }
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.incNoInternet.llNoInternet.visibility = View.VISIBLE

            Toast.makeText(this, "Internet not available", Toast.LENGTH_SHORT).show()
            return
        } else if (!load) {
            binding.incNoInternet.llNoInternet.visibility = View.VISIBLE
            return
        }

        getWelritecData()
    }

    /** Checks if a view is visible on screen for rating animation trigger. */
    private fun isViewVisible(view: View): Boolean {
        // The drawing rect of the scroll view is the window currently on screen. The view counts
        // as visible only when its whole span lies strictly inside it, with touching edges
        // excluded. For example, bounds 0 to 1000 with a view at y 200 and height 300 span 200 to
        // 500, which gives true.
        val scrollBounds = Rect()
        binding.nestedMain.getDrawingRect(scrollBounds)
        val top = view.y
        val bottom = top + view.height
        return scrollBounds.top < top && scrollBounds.bottom > bottom
    }

    /** Opens a category screen based on type (1 for Bridal, 2 for Nail Art). */
    private fun openCategory(type: Int) {

        // The category number travels as the int extra CAT_CLICK.
        startActivity(
            Intent(
                this@HomeActivity,
                WelritecCategoryActivity::class.java
            ).putExtra("CAT_CLICK", type)
        )
    }

    private fun openMyCreations() {
        startActivity(Intent(this@HomeActivity, MyCreationActivity::class.java))
    }

    private fun openFavourites() {
        MyApplication.getInstance()?.logEvent("Favourite_Click", Bundle())
        startActivity(Intent(this@HomeActivity, FavouriteDesignCollectionActivity::class.java))
    }

    /**
     * Parses the cache file again rather than reusing the fetched body, so both the fresh-fetch
     * path and the cache-only path publish data the same way.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun setData() {
        // Any failure here is swallowed, including an empty cache. Gson returns null for an empty
        // string, so welritecRes!! throws and the four catalogue paths keep their previous contents.
        try {
            welritecRes = Gson().fromJson(readJson(), WelritecRes::class.java)

            // The four catalogue paths are stored on the application object for other screens to
            // read.
            MyApplication.getInstance()!!.thumbBigPath = welritecRes!!.getThumbBigPath()
            MyApplication.getInstance()!!.thumbSmallPath = welritecRes!!.getThumbSmallPath()
            MyApplication.getInstance()!!.categoryPath = welritecRes!!.getCategoryPath()
            MyApplication.getInstance()!!.bundlePath = welritecRes!!.getBundlePath()
            // The no-internet panel is hidden only after every path has been set, so a failed
            // parse leaves it as it was.
            binding.incNoInternet.llNoInternet.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    private fun getWelritecData() {
        val apiInterface = APIClient.getClient(this).create(APIClient.ApiInterface::class.java)

        // The request sends the app id, "0" and the language id set in setupHomeGrid.
        val call = apiInterface.doGetWelritec(APP_ID_MEHANDI, "0", LANG_ID)
        call!!.enqueue(object : Callback<WelritecRes?> {
            override fun onResponse(call: Call<WelritecRes?>, response: Response<WelritecRes?>) {
                if (response.isSuccessful() && response.body() != null) {
                    // The cache holds the body re-serialized by Gson, not the raw response text,
                    // so only fields mapped on WelritecRes survive into the file.
                    val jsonString = Gson().toJson(response.body())
                    // Kept on this activity only. Other screens get the bundle path that setData
                    // copies from the cache into MyApplication.
                    bundlePath = response.body()!!.getBundlePath()
                    saveMainJson(jsonString)

                    // The data list is written to its own file apart from the full response.
                    saveHairVideoJson(Gson().toJson(response.body()!!.getData()))
                    // This write starts a new 3-hour window for loadData. The last_check value
                    // below goes under a separate key.
                    prefs!!.saveStringNoResult("pref_last_load_keyboard", System.currentTimeMillis().toString())
                    CURRENT_TIME = System.currentTimeMillis().toString()
                    PreferenceStore.getInstance(applicationContext).saveString("last_check", CURRENT_TIME)
                    // Calling loadData(false) parses the new cache through setData without
                    // fetching again.
                    loadData(false)
                } else {
                    try {
                        Log.e("error", response.errorBody()!!.string())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // A non-success response falls back the same way as a network failure: cached
                    // data if a file exists, otherwise the no-internet panel.
                    loadData(false)
                }
            }

            // A failed request shows the existing cache, or without one the no-internet panel
            // with its retry; the cache stays in place.
            override fun onFailure(call: Call<WelritecRes?>, t: Throwable) {
                loadData(false)
            }
        })
    }

    /** Reads main JSON file for categories. */
    private fun readJson(): String {
        // Returns an empty string when the file is missing or unreadable. loadData treats that as
        // having no cache.
        var jsonString = ""
        try {
            val inputStream =
                openFileInput("main" + LanguageUtils.getSavedLanguage(this@HomeActivity) + ".json")
            Log.d("DESIGN", "GET_JSON --> $inputStream")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = java.lang.StringBuilder()
            var receiveString: String?
            try {
                // readLine drops line endings, so lines are joined with no separator. For JSON
                // this only removes whitespace between tokens.
                while ((bufferedReader.readLine().also { receiveString = it }) != null) {
                    stringBuilder.append(receiveString)
                }
            } finally {
                inputStream.close()
            }
            jsonString = stringBuilder.toString()
        } catch (e: FileNotFoundException) {
            Log.e("login activity", "File not found: $e")
        } catch (e: IOException) {
            Log.e("login activity", "Can not read file: $e")
        }
        Log.e("lllllll", jsonString)
        return jsonString
    }

    /** Opens app settings for manual permission granting. */
    fun openAppSettings() {
        // Opens the system details page for this package, where the user can grant the permissions
        // they denied.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", this.packageName, null)
        startActivityForResult(intent, 101)
    }

    /**
     * Back never closes the screen directly. It always goes through the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale must be applied before inflation so the layout and later getString calls use
        // the saved language.
        LanguageUtils.applySavedLocale(this@HomeActivity)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.getInstance()!!.hideSystemBars(this)

        // Headline strings cycled after the first animation. The order here is the order they
        // appear on screen.
        val twoLinesText = arrayOf(
            getString(R.string.tatoo_design),
            getString(R.string.hair_style),
            getString(R.string.nail_art),
            getString(R.string.photo_pose),
            getString(R.string.welritec_design)
        )

        // The first animation is always the welritec_design string; the listener then walks
        // twoLinesText from index 0.
        binding.animatedText.animateText(resources.getString(R.string.welritec_design))


        binding.animatedText.setAnimationListener(object : TextAnimationListener {
            override fun onAnimationEnd(state: AnimationTextView?) {
                // With five strings, index 4 is shown and becomes 5. At the next end, 5 + 1 > 5,
                // so it resets to 0 before use. The cycle then repeats from the tattoo design
                // string.
                if ((currentSentenceIndex + 1) > twoLinesText.size) currentSentenceIndex = 0
                binding.animatedText.animateText(twoLinesText[currentSentenceIndex++])
            }
        })

        // Stores the first-launch time once. A stored 0 means it has never been saved.
        if (PreferenceStore.getInstance(this@HomeActivity).getLong("CURRENT_TIME", 0) == 0L) {
            PreferenceStore.getInstance(this@HomeActivity)
                .saveLong("CURRENT_TIME", System.currentTimeMillis())
        }

        // The skip flag is set before the app-open manager starts. This activity is also
        // registered on the application so app-level code can reach it.
        AppOpenManager.Companion.isAppOpenSkipped = true
        MyApplication.getInstance()!!.initAppOpenManager()
        MyApplication.getInstance()!!.homeActivity = this
        MyApplication.getInstance()!!.loadHomeSmallAd()
        requestPermissions()
        loadNativeAd()
        setupOnboardingList()
        setupHomeGrid()
        bindClickListeners()
    }

    /** Requests necessary runtime permissions. */
    private fun requestPermissions() {
        // Add all the required permission into a permission list
        val permissionList: MutableList<String?> = ArrayList<String?>()
        // From Android 13, image access uses READ_MEDIA_IMAGES and notifications need a runtime
        // grant. Older versions request storage write access instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // onSameThread delivers the listener callbacks on the thread that called check.
        Dexter.withActivity(this@HomeActivity)
            .withPermissions(permissionList)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Opens the creations screen only when every requested permission is granted
                    // and pendingAction is 3.
                    if (report.areAllPermissionsGranted() && pendingAction==3) {
                        MyApplication.countAdForInterstitial++
                        actionCode = 103
                        if (AdConfig.helper.isAdEnabled()) {
                            MyApplication.getInstance()!!.appOpenManager
                        }
                        openMyCreations()
                    }
                    // When a permission is permanently denied, the system prompt will not appear
                    // again, so the dialog points the user to app settings.
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        showPermissionDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the request straight away without showing a rationale first.
                    token.continuePermissionRequest()
                }
            }).withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                }
            })
            .onSameThread()
            .check()
    }

    /** Prepares onboarding items for the recycler view. */
    private fun setupOnboardingList() {
        // The order of the add calls below, not the variable numbers, decides the card order:
        // bridal, Ads, tattoo, hair, nail, photo, eyebrow, lengha choli, eyeliner, fancy blouse.
        val items: MutableList<OnBoardingItem?> =
            ArrayList()

        val item1 = OnBoardingItem()
        item1.title = resources.getString(R.string.bridal_welritec)
        item1.description = resources.getString(R.string.bridal_welritec_des)
        item1.image = R.drawable.ic_home_welritec_design
        val item2 = OnBoardingItem()
        // This card has the literal title "Ads", an empty description and the bridal image, unlike
        // the others, which take their text from resources.
        item2.title = "Ads"
        item2.description = ""
        item2.image = R.drawable.ic_home_welritec_design

        val item8 = OnBoardingItem()
        item8.title = resources.getString(R.string.fancy_blouse)
        item8.description = resources.getString(R.string.fancy_blouse_des)
        item8.image = R.drawable.home_fancy_blouse

        val item3 = OnBoardingItem()
        item3.title = resources.getString(R.string.hair_style)
        item3.description = resources.getString(R.string.hair_style_home_des)
        item3.image = R.drawable.home_hair_style


        val item5 = OnBoardingItem()
        item5.title = resources.getString(R.string.tatoo_design)
        item5.description = resources.getString(R.string.tatoo_design_des_home)
        item5.image = R.drawable.home_tattoo_design


        val item6 = OnBoardingItem()
        item6.title = resources.getString(R.string.photo_pose)
        item6.description = resources.getString(R.string.photo_pose_des)
        item6.image = R.drawable.home_photo_pose

        val item7 = OnBoardingItem()
        item7.title = resources.getString(R.string.lengha_choli)
        item7.description = resources.getString(R.string.lengha_choli_des)
        item7.image = R.drawable.home_lengha_choli

        val item4 = OnBoardingItem()
        item4.title = resources.getString(R.string.nail_polish)
        item4.description = resources.getString(R.string.nail_polish_des)
        item4.image = R.drawable.home_nail_art

        val item9 = OnBoardingItem()
        item9.title = resources.getString(R.string.eye_liner)
        item9.description = resources.getString(R.string.eye_liner_des)
        item9.image = R.drawable.home_eye_liner


        val item10 = OnBoardingItem()
        item10.title = resources.getString(R.string.eyebrow)
        item10.description = resources.getString(R.string.eyebrow_des)
        item10.image = R.drawable.home_eyebrow



        items.add(item1)
        items.add(item2)
        items.add(item5)
        items.add(item3)
        items.add(item4)
        items.add(item6)
        items.add(item10)
        items.add(item7)
        items.add(item9)
        items.add(item8)
        val onBoardingAdapter = OnBoardingAdapter(items,this)
        // A vertical linear layout, so the ten cards stack from top to bottom.
        binding.rvCategory.layoutManager = LinearLayoutManager(this)
        binding.rvCategory.adapter = onBoardingAdapter
    }

    /** Displays exit confirmation dialog. */
    private fun showExitDialog() {
        val exitDialog = AlertDialog.Builder(this@HomeActivity)
        exitDialog.setView(R.layout.dialog_exit)
        // Not cancelable, so back presses and outside taps do not close it. Only the two buttons
        // do.
        exitDialog.setCancelable(false)
        val dialog = exitDialog.create()
        // The transparent window background lets the dialog layout's own shape show.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.show()

        // findViewById on the dialog works only after show(), which inflates the view set above.
        val rlNativeAdsContainer = dialog.findViewById<RelativeLayout>(R.id.rlNativeAdsContainer)!!
        rlNativeAdsContainer.removeAllViews()

        val btnYes = dialog.findViewById<Button>(R.id.btnYes)!!
        val btnNo = dialog.findViewById<Button>(R.id.btnNo)!!

        btnYes.setOnClickListener {
            MyApplication.countAdForInterstitial++
            try {
                // Yes ends the app's process directly rather than only finishing activities.
                android.os.Process.killProcess(android.os.Process.myPid())
            } catch (e: Exception) {
                TODO("Not yet implemented")
            }
            finishAffinity()
        }

        btnNo.setOnClickListener {

            MyApplication.countAdForInterstitial++
            rlNativeAdsContainer.removeAllViews()
            dialog.dismiss()

        }
    }

    /** Loads big native ad on the Home screen. */
    fun loadNativeAd() {
        AdLogger.log("HomeNativeAds", "LoadNativeAdForHome ")
        try {
            // A config value of "off", in any letter case, hides the ad container and skips
            // loading.
            if (AdManager.getInstance(this)?.getString(
                    "tag_admob_fan_big_native_mediation_for_home",
                    "0"
                ).equals("off", true)
            ) {
                AdLogger.log("HomeNativeAds", "Native Ads Not Display At Crete Time 2")
                binding.rlNativeAdContainer.visibility = View.GONE
                return
            }
            // Any other value is parsed as the ad type number. A non-numeric value throws
            // NumberFormatException, which the catch below logs, and no ad is created.
            val adType = AdManager.getInstance(this)?.getString(
                "tag_admob_fan_big_native_mediation_for_home",
                "0"
            )!!.toInt()
            MyApplication.getInstance()?.logEvent("Native_Big_Call_For_Load", Bundle())
            nativeAd = HomeBigNativeAd(
                this,
                adType,
                MyApplication.getInstance()?.admobNativeIdForHomeBig,
                MyApplication.getInstance()?.fanNativeIdForHomeBig,
                MyApplication.getInstance()?.admobNativeIdForHomeBig,
                object : AdEventListener {

                    // Moves the loaded ad view into the home container. A view can have only one
                    // parent, so it is first removed from any earlier one; otherwise addView would
                    // throw.
                    override fun logLoad(tag: String?) {
                        MyApplication.getInstance()?.logEvent("Native_Big_Loaded", Bundle())
                        try {
                            if (nativeAd != null) {
                                val adView = nativeAd!!.nativeView!!
                                if (binding.rlNativeAdContainer != null) {
                                    binding.rlNativeAdContainer.visibility = View.VISIBLE
                                    if (adView.parent != null) {
                                        AdLogger.log("HomeNativeAds", "Load Method ad View Set")
                                        (adView.parent as ViewGroup).removeView(adView)
                                    }
                                    AdLogger.log("HomeNativeAds", "Load Method  ad View Set one")
                                    // Clearing the container first keeps repeated loads from
                                    // stacking several ad views.
                                    binding.rlNativeAdContainer.removeAllViews()

                                    binding.rlNativeAdContainer.addView(adView)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        AdLogger.log("HomeNativeAds", "nativeAdLoadedSuccessfully Home")
                    }

                    // A failed load is only logged. The container's visibility is left unchanged.
                    override fun logFailure(tag: String?) {
                        AdLogger.log("HomeNativeAds", "nativeAdFailedToLoad Home : $tag")
                        MyApplication.getInstance()
                            ?.logEvent("Native_Big_Failed_to_Loaded", Bundle())
                    }

                    override fun logEvent(tag: String?) {
                    }
                }
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showPermissionDialog() {
        // The positive button cancels this dialog and opens app settings. The negative button only
        // cancels.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                openAppSettings()
            })
        builder.setNegativeButton("Cancel",
            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
        builder.show()
    }



}
