/*
 * Shows a two-column staggered grid of themes for one category, filled either from a JSON list
 * passed in the launching Intent or from a cached or freshly fetched server response.
 * checkNetworkAndLoad builds the progress dialog and calls initFromIntent, which reads the extras.
 * It either binds the passed list directly or hands off to loadData, which picks between the
 * cached "<type>.json" file and fetchFromNetwork; a fetch writes that cache and then binds it.
 * setupRecycler installs the adapter and a ScrollListener that calls loadMoreThemes near the end
 * of the list. The fields loading, pagingStopped, themeTotal, catId and themes are shared by the
 * activity and the listener and together gate paging.
 */
package com.example.mehndidesigns.activity

import app.ads.AdConfig
import app.ads.CustomInterstitialListener
import app.welritec.adapter.ThemeListAdapter
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ui.binding.WelritecListBinding
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.WelritecRes
import com.example.mehndidesigns.model.WelritecTheme
import com.example.mehndidesigns.utils.APIClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mahendisimulatorapp.happymodssdesign.R
import app.core.NetworkUtils
import app.core.PreferenceStore
import base.BaseActivity
import ads.AdLogger
import ads.AdManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date
import java.util.concurrent.TimeUnit

class WelritecListActivity : BaseActivity() {
    /**
     * Set in initFromIntent; loadData and fetchFromNetwork dereference it with !!, so they must
     * only run after initFromIntent.
     */
    var prefs: PreferenceStore? = null
    lateinit var binding: WelritecListBinding
    var adapter: ThemeListAdapter? = null
    private var progressDialog: ProgressDialog? = null
    var catName: String? = null
    /**
     * appendPage adds to this list in place, and ScrollListener compares its size with themeTotal
     * to decide whether more pages exist.
     */
    var themes: ArrayList<WelritecTheme>? = null
    /**
     * Starts true, so the scroll listener does nothing until a bind step works out whether more
     * themes remain.
     */
    var pagingStopped = true
    private var exitCode = 0
    /**
     * True while a loadMoreThemes request is in flight, so further scroll events cannot send a
     * second request.
     */
    private var loading = false
    /**
     * Set true on a failed page and false on a good one; after a failure,
     * notifyItemChanged(themes.size) rebinds the position just past the last theme.
     */
    var loadError = false
    /**
     * From the "cat_id" extra (default 0) or the response; the scroll listener never pages while
     * this is -1.
     */
    private var catId = 0
    /**
     * A value of -1 means the total is unknown, and paging stays off.
     */
    private var themeTotal = 0
    private var lastPosition = -1
    /**
     * From the "TYPE" extra; it names the cache file "<type>.json" and suffixes the last-load
     * preference key, so each type keeps its own cache and timestamp.
     */
    private var type: String? = ""
    private var welritecRes: WelritecRes? = null
    var lastCheck: String? = null
    private var appId: String? = null
    private var langId: String? = null

    @SuppressLint("SuspiciousIndentation")
    fun bindCachedData() {
        welritecRes = Gson().fromJson(
            readCachedJson(),
            WelritecRes::class.java
        )
        themes = welritecRes!!.data[0].getThemes() as ArrayList<WelritecTheme>
        // Lengha choli favourites are stored under the tab's key, as from the lengha category grid.
        catName = if (type == "lengha_choli") "Lengha Choli" else welritecRes!!.data[0].getCatName()

        themeTotal = welritecRes!!.data[0].getThemesTotalCount().toInt()
        catId = welritecRes!!.data[0].getId().toInt()


        // Publishes the response's path values on the MyApplication singleton, replacing any
        // values set earlier.
        MyApplication.instance!!.setThumbBigPath(welritecRes!!.thumbBigPath)
        MyApplication.instance!!.setThumbSmallPath(welritecRes!!.thumbSmallPath)
        MyApplication.instance!!.setCategoryPath(welritecRes!!.categoryPath)

        // A known total (not -1) that differs from the loaded count sets pagingStopped false, which lets
        // the scroll listener page. A total of -1 or an exact match disables paging.
        if (themeTotal != -1 && themes!!.size != themeTotal) {
            pagingStopped = false
        } else {
            pagingStopped = true
        }

        // setupRecycler also dismisses the progress dialog shown by initFromIntent.
        setupRecycler()
    }

    fun fetchFromNetwork() {
        val apiService = APIClient.getClient(this@WelritecListActivity).create(APIClient.ApiInterface::class.java)
        apiService.doGetWelritec(
            appId,
            "0",
            langId
        ).enqueue(object : Callback<WelritecRes?> {
            override fun onResponse(
                call: Call<WelritecRes?>,
                response: Response<WelritecRes?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // Re-serializes the parsed body with Gson, so the cache holds the same JSON
                    // shape that bindCachedData parses back.
                    val responseString = Gson().toJson(response.body())
                    saveJsonCache(responseString)
                    // Stores the fetch time in milliseconds under the type-specific key that
                    // loadData reads to judge the cache's age.
                    prefs!!.saveStringNoResult(
                        "pref_last_load_keyboard$type",
                        System.currentTimeMillis().toString() + ""
                    )
                    lastCheck = System.currentTimeMillis().toString()
                    PreferenceStore.getInstance(applicationContext)!!
                        .saveString("last_check", lastCheck)
                    // Passing false means loadData never fetches again, so there is no loop: it
                    // binds the new cache, or shows the no-internet panel if the write failed.
                    loadData(false)
                } else {
                    try {
                        Log.e("error", response.errorBody()!!.string())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // An unsuccessful response falls back to any older cache, as onFailure does.
                    loadData(false)
                }
            }

            // A failed fetch binds the cache if there is one, else shows the no-internet panel.
            override fun onFailure(
                call: Call<WelritecRes?>,
                t: Throwable
            ) {
                loadData(false)
            }
        })
    }

    /*LOAD MORE THEMES*/
    fun loadMoreThemes() {
        // Set before enqueueing so scroll events that arrive while waiting for the response are
        // ignored.
        loading = true
        val apiService = APIClient.getClient(this).create(APIClient.ApiInterface::class.java)
        apiService.loadMoreList(
            appId, "1", langId, catId.toString()
        ).enqueue(object : Callback<WelritecRes?> {
            // On failure, pagingStopped false and loading false let the next scroll retry.
            override fun onFailure(call: Call<WelritecRes?>, t: Throwable) {
                loading = false
                pagingStopped = false
                loadError = true
                adapter!!.notifyItemChanged(themes!!.size)
            }

            override fun onResponse(
                call: Call<WelritecRes?>,
                response: Response<WelritecRes?>
            ) {
                // A non-successful response is handled as a failure, so the next scroll retries.
                if (response.isSuccessful) {
                    try {
                        loadError = false
                        // An exception here resets loading but leaves pagingStopped unchanged.
                        appendPage(response)
                    } catch (e: Exception) {
                        loading = false
                        e.printStackTrace()
                    }
                } else onFailure(call, Throwable(response.message()))
            }
        })
    }

    private fun appendPage(response: Response<WelritecRes?>) {
        // Only the first data element's themes are appended.
        themes!!.addAll(response.body()!!.data[0].getThemes())
        // Setting pagingStopped true after one appended page stops the scroll listener. Only
        // bindCachedData or initFromIntent set it false again.
        pagingStopped = true
        loading = false
        adapter!!.notifyDataSetChanged()
    }

    fun refreshAdapter() {
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }

    /**
     * Concatenates the lines of "<type>.json" without line breaks, which is harmless for the
     * single-line JSON that Gson.toJson writes. A missing file or read error returns "", which
     * callers treat as no cache.
     */
    fun readCachedJson(): String {
        try {
            val fis: FileInputStream = openFileInput("$type.json")
            val bufferedReader: BufferedReader = BufferedReader(InputStreamReader(fis))
            val sb: StringBuilder = StringBuilder()
            var line: String?
            try {
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    sb.append(line)
                }
            } finally {
                fis.close()
            }
            return sb.toString()
        } catch (e: IOException) {
        }
        return ""
    }

    var myApplication : MyApplication? = null
    /**
     * Also run by the retry button, so each call registers this activity with MyApplication again
     * and, when online, builds a new ProgressDialog.
     */
    fun checkNetworkAndLoad() {
        myApplication = MyApplication.instance
        myApplication!!.setWelritecListActivity(this)
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(resources.getString(R.string.please_wait))
            progressDialog!!.isIndeterminate = false
            progressDialog!!.max = 100
            progressDialog!!.setCancelable(false)
            initFromIntent()
        } else {
            // Offline, no dialog is created and nothing is bound; the retry button repeats this
            // check.
            binding.incNoInternet.layoutNoInternet.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupRecycler() {
        binding.rvWelritecList.visibility = View.VISIBLE
        binding.incNoInternet.layoutNoInternet.visibility = View.GONE
        // Requires the dialog created in checkNetworkAndLoad.
        progressDialog!!.dismiss()
        // Two vertical spans; ScrollListener reads the last visible position in each of them.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvWelritecList.layoutManager = layoutManager
        binding.rvWelritecList.itemAnimator = null
        binding.rvWelritecList.setHasFixedSize(true)
        adapter = ThemeListAdapter(
            this, catName, themeTotal, catId, appId, langId
        )
        binding.rvWelritecList.adapter = adapter
        binding.rvWelritecList.invalidateItemDecorations()
        binding.rvWelritecList.addOnScrollListener(ScrollListener(layoutManager, this))
    }

    fun saveJsonCache(jsonText: String?) {
        try {
            // MODE_PRIVATE replaces any earlier file for this type. A write failure is only
            // logged, so the next read returns the old cache or "".
            val outputStreamWriter = OutputStreamWriter(openFileOutput("$type.json", MODE_PRIVATE))
            outputStreamWriter.write(jsonText)
            outputStreamWriter.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

    // ----------->     Scroll Listener for Recycler.
    private class ScrollListener : RecyclerView.OnScrollListener {
        var activity: WelritecListActivity
        var staggeredLayoutManager: StaggeredGridLayoutManager

        constructor(
            staggeredLayoutManager: StaggeredGridLayoutManager,
            activity: WelritecListActivity
        ) {
            this.staggeredLayoutManager = staggeredLayoutManager
            this.activity = activity
        }

        /**
         * Takes the largest last-visible position over both spans. For example, if the spans end
         * at 17 and 18 and themes holds 19 items, 18 >= 18 calls loadMoreThemes.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = recyclerView.layoutManager as StaggeredGridLayoutManager?
            staggeredLayoutManager.itemCount
            val lastVisibleItem = IntArray(staggeredLayoutManager.spanCount)
            val lastPositions = staggeredLayoutManager.findLastVisibleItemPositions(lastVisibleItem)
            val maxEntry: Int = lastPositions.maxOrNull() ?: 0
            // Paging runs only when no request is in flight, pagingStopped is false and catId is not -1.
            if (!activity.loading && !activity.pagingStopped && activity.catId != -1) {
                // Once themes.size reaches themeTotal, no further request is made.
                if (activity.themeTotal != activity.themes!!.size) {
                    Log.e("loadMore", "true : " + maxEntry + "   " + (activity.themes!!.size - 1))
                    if (manager != null && maxEntry >= (activity.themes!!.size - 1)) {
                        activity.loadMoreThemes()
                    }
                }
            }
        }
    }

    val adListener: CustomInterstitialListener = object : CustomInterstitialListener() {}

    companion object

    /**
     * The binding must be inflated first, because showNativeAd, checkNetworkAndLoad and
     * setClickListeners all reach views through it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelritecListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e("intent","onCreate")
        MyApplication.instance!!.logEvent("Welritec_List_Screen_View", Bundle())
        MyApplication.instance!!.loadResultSmallAd()
        MyApplication.instance?.loadViewWallpaperAd()
        showNativeAd()
        checkNetworkAndLoad()
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on each resume; refreshAdapter skips this while the adapter is still
        // null before setupRecycler.
        refreshAdapter()
    }

    /**
     * With ads enabled, this method neither finishes nor calls super; only the ads-disabled branch
     * calls finish here.
     */
    override fun onBackPressed() {
        this.exitCode = 101
        MyApplication.intAdCount++
        if (AdConfig.isAdEnabled()) {
            val app = MyApplication.instance
            if (app != null) {
                app.showInterstitialAd(this, "1")
            }
        } else {
            finish()
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Hides the system bars again whenever the window regains focus.
            MyApplication.instance?.hideSystemBars(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setClickListeners() {
        binding.incNoInternet.btnRetry.setOnClickListener(View.OnClickListener { checkNetworkAndLoad() })
        // Routes the on-screen back button through onBackPressed, so it gets the same ad counting
        // and interstitial handling.
        binding.ivBack.setOnClickListener(View.OnClickListener { onBackPressed() })
        binding.ivFav.setOnClickListener(View.OnClickListener {
            MyApplication.intAdCount++
            startActivity(
                Intent(
                    this@WelritecListActivity,
                    FavouriteDesignCollectionActivity::class.java
                )
            )
        })
    }

    /**
     * refresh is true only from initFromIntent; calls after a fetch pass false. With a cache, a
     * refetch happens only when refresh is true, the device is online and the saved time is at
     * least 3 hours old. For example, 4 hours since the last load fetches, while 2 hours binds the
     * cache.
     */
    fun loadData(refresh: Boolean) {
        if (readCachedJson() != "") {
            val currentTime = System.currentTimeMillis().toString()
            // Without a saved time, the default string is parsed as the last-load time.
            val lastLoadedTime = prefs!!.getString(
                "pref_last_load_keyboard$type",
                "1668160604687"
            )
            val currentDate: Date = Date(currentTime.toLong())
            val lastLoadedDate: Date = Date(lastLoadedTime!!.toLong())
            val differenceMs = currentDate.time - lastLoadedDate.time
            // toHours truncates, so 2 h 59 min gives 2 and keeps the cache.
            val differenceHours = TimeUnit.MILLISECONDS.toHours(differenceMs)
            if (differenceHours >= 3 && refresh && NetworkUtils.isNetworkAvailable(this)
            ) {
                fetchFromNetwork()
            } else {
                bindCachedData()
            }
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                progressDialog!!.dismiss()
                binding.incNoInternet.layoutNoInternet.visibility = View.VISIBLE
                Toast.makeText(this, "Internet not available", Toast.LENGTH_SHORT).show()
                return
            }
            // With no cache and refresh false (the path after a failed fetch), the empty panel is
            // shown instead of fetching again.
            if (!refresh) {
                progressDialog!!.dismiss()
                binding.incNoInternet.layoutNoInternet.visibility = View.VISIBLE
                return
            }
            fetchFromNetwork()
        }
    }

    fun initFromIntent() {
        binding.rvWelritecList.visibility = View.GONE
        // The list stays hidden behind the dialog until setupRecycler makes it visible.
        progressDialog!!.show()
        binding.incNoInternet.layoutNoInternet.visibility = View.GONE
        prefs = PreferenceStore.getInstance(this)

        val launchIntent = intent
        type = launchIntent.getStringExtra("TYPE")
        appId = launchIntent.getStringExtra("APP_ID")
        langId = launchIntent.getStringExtra("LANG_ID")
        catName = launchIntent.getStringExtra("CATEGORY_NAME")
        // The header is set from CATEGORY_NAME here; the later reassignments of catName only
        // change what the adapter receives.
        binding.tvHeaderText.text = catName
        // These types come with their list in IMAGE_LIST and are bound without a server call;
        // lengha_choli goes this way only when IMAGE_LIST is present.
        if (type == "welritec" || type == "nail" || type == "hair" || type == "tatoo" || type == "photo_pose" || (type == "lengha_choli" && launchIntent.hasExtra("IMAGE_LIST"))
        ) {
            themes = Gson().fromJson<ArrayList<WelritecTheme>>(
                launchIntent.getStringExtra("IMAGE_LIST"), ThemeListTypeToken().type
            )
            catName = if (type == "welritec") {
                "Welritec Design"
            } else if (type == "nail") {
                "Nails"
            } else if (type == "hair") {
                "Hair Style"
            } else if (type == "tatoo") {
                "Tattoo Design"
            } else if (type == "photo_pose") {
                "Photo Pose"
            } else if (type == "lengha_choli") {
                "Lengha Choli"
            } else {
                ""
            }

            // Both extras default to 0. For example, with 12 passed themes and no count extra, 12
            // != 0 sets pagingStopped false, and catId 0 allows paging.
            themeTotal = launchIntent.getIntExtra("CategoryThemeCount", 0)
            catId = launchIntent.getIntExtra("cat_id", 0)

            if (themeTotal != -1 && themes!!.size != themeTotal) {
                pagingStopped = false
            } else {
                pagingStopped = true
            }
            setupRecycler()
        } else {
            // For other types, the type string is a placeholder name until bindCachedData replaces
            // it with the response's name.
            catName = type
            loadData(true)
        }
        if (!PreferenceStore.getInstance(this)
                .getBoolean("DIALOG_SHOW_DOUBLE", false)
        ) {
            // The double-tap hint shows only until the flag is saved, and the flag is written only
            // after the 5 s delay, so leaving the screen sooner shows the hint again next time.
            binding.linDoubleTap.visibility = View.VISIBLE

            Handler().postDelayed(Runnable {
                binding.linDoubleTap.visibility = View.GONE
                PreferenceStore.getInstance(this)
                    .saveBoolean("DIALOG_SHOW_DOUBLE", true)
            }, 5000) // Delay in milliseconds


        }
    }

    /**
     * Three outcomes: offline hides the container, an ad not yet loaded leaves the container with
     * MyApplication through setHomeSmallLayout, and a loaded ad has its view moved into the
     * container. Any exception hides the container.
     */
    fun showNativeAd() {
        val adManager = AdManager.getInstance(this)
        val isConnected: Boolean? = if (adManager == null) {
            null
        } else {
            adManager.isNetworkAvailable(this, false)
        }

        if (!isConnected!!) {
            binding.rlNativeAdConatinerSmall.visibility = View.GONE
            AdLogger.log(
                "IntMediation",
                "Int No Internet Connection SubCategory"
            )
            return
        }

        val app = MyApplication.instance
        val isHomeSmallLoaded: Boolean? = if (app == null) {
            null
        } else {
            app.isHomeSmallLoaded()
        }

        if (!isHomeSmallLoaded!!) {
            AdLogger.log(
                "IntMediation",
                " SubCategory : " + MyApplication.instance?.isHomeSmallLoaded()
            )
            MyApplication.instance?.setHomeSmallLayout(binding.rlNativeAdConatinerSmall)
            return
        }

        try {
            if (MyApplication.instance?.getHomeSmallAd() != null) {
                val adView = MyApplication.instance?.getHomeSmallAd()!!.takeView()!!
                if (binding.rlNativeAdConatinerSmall != null && adView != null) {
                    binding.rlNativeAdConatinerSmall.visibility = View.VISIBLE
                    if (adView.parent != null) {
                        AdLogger.log(
                            "HomeNativeAds",
                            "ad View Set"
                        )
                        (adView.parent as ViewGroup).removeView(adView)
                    }
                    AdLogger.log(
                        "HomeNativeAds",
                        "ad View Set one"
                    )
                    binding.rlNativeAdConatinerSmall.removeAllViews()
                    binding.rlNativeAdConatinerSmall.addView(adView)
                    return
                }
                AdLogger.log(
                    "HomeNativeAds",
                    "ad View Not Set"
                )
                binding.rlNativeAdConatinerSmall.visibility = View.GONE
            } else {
                AdLogger.log(
                    "HomeNativeAds",
                    "ad View Not Set 1"
                )
                binding.rlNativeAdConatinerSmall.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.rlNativeAdConatinerSmall.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * A subclass keeps the generic ArrayList<WelritecTheme> type available to Gson at runtime.
     */
    private class ThemeListTypeToken : TypeToken<ArrayList<WelritecTheme>>()
}
