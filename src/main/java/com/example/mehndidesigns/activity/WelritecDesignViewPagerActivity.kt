/*
 * Shows a swipeable full-screen pager of one category's theme images, which arrive as a JSON list
 * in the launching intent, and lets the user favourite, download or share the page in view.
 * onCreate calls setupScreen. setupScreen parses the extras, inserts "AD" placeholder entries into
 * the themes list, builds the adapter through setupPager and registers a page callback. That
 * callback keeps currentPosition up to date, toggles the ad and bottom-menu views, and may call
 * loadMoreThemes when the last page is reached. The adapter, the paging code and saveOrShareImage
 * all index the same shared themes list, placeholders included, so their positions always agree.
 */
package com.example.mehndidesigns.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2

import app.ads.AdConfig
import app.ads.CustomInterstitialListener
import app.core.FavouriteDatabase
import app.core.StackPageTransformer
import app.core.PreferenceStore
import app.welritec.adapter.ThemeViewPagerAdapter
import ui.binding.ActivityWelritecDesignViewPagerBinding

import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.WelritecRes
import com.example.mehndidesigns.model.WelritecTheme
import com.example.mehndidesigns.utils.APIClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mahendisimulatorapp.happymodssdesign.R

import ads.AdLogger
import ads.AdManager

import java.io.File
import java.util.ArrayList

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every user action (favourite, share, download, back) first increments MyApplication.intAdCount
 * before doing its own work.
 */
class WelritecDesignViewPagerActivity : AppCompatActivity() {
    /**
     * Favourites store keyed by categoryName + thumbBigPath + the theme's thumnailBig. It is
     * created in setupScreen, so touching it earlier throws, because it is lateinit.
     */
    lateinit var dbHelper: FavouriteDatabase
    /**
     * Index of the opened item. It is read from the POSITION extra, then moved in setupScreen to
     * where the opened thumbnail sits once AD placeholders have shifted the list.
     */
    var startPosition = 0
    /**
     * Page now on screen. It is set by setupPager and onPageSelected, and the favourite and
     * save/share actions use it to pick the theme.
     */
    var currentPosition = 0
    var pagerAdapter: ThemeViewPagerAdapter? = null
    lateinit var binding: ActivityWelritecDesignViewPagerBinding
    var progressDialog: ProgressDialog? = null
    private var fileUri: Uri? = null
    lateinit var categoryName: String
    lateinit var imageName: String
    lateinit var imageFile: File
    lateinit var downloadDir: File
    lateinit var externalStorageDirectory: File
    private var categoryId = 0
    private var categoryThemeCount = 0
    var apiId: String? = null
    var lanId: String? = null
    /**
     * Index where the next AD placeholder goes while setupScreen walks the list. -1 means the
     * opened item has not been met yet, so no placeholder is added before it.
     */
    var adPosition = -1
    var downloadPending = true
   /**
    * Shared list behind the adapter. It holds real themes plus entries whose thumnailBig is "AD",
    * and it grows when loadMoreThemes succeeds.
    */
   var themes: ArrayList<WelritecTheme>? = null




    /**
     * Toggles the favourite state of the current page. If the key is absent, it is added and the
     * filled icon and a toast are shown; otherwise the key is removed and the outline icon is
     * shown.
     */
    fun onFavouriteClicked(view: View) {
        MyApplication.intAdCount++
        if (!dbHelper.hasRecord(categoryName.toString() + MyApplication.instance!!.thumbBigPath+themes!![currentPosition].thumnailBig)) {
            dbHelper.addRecord(categoryName.toString() + MyApplication.instance!!.thumbBigPath+themes!![currentPosition].thumnailBig)
            Glide.with(this).load(R.drawable.ic_liked).into(binding.ivFavourite)
            Toast.makeText(this, "Image added to Favourite", Toast.LENGTH_SHORT).show()
        } else {
            Glide.with(this).load(R.drawable.ic_like).into(binding.ivFavourite)
            dbHelper.removeRecord(categoryName.toString() + MyApplication.instance!!.thumbBigPath+themes!![currentPosition].thumnailBig)
        }
    }

    fun onShareClicked(view: View) {
        MyApplication.intAdCount++
        try {
            saveOrShareImage("share")
        } catch (e: Exception) {
        }
    }

    /**
     * Passes "sharew"; saveOrShareImage treats any type other than "download" or "share" as the
     * package-specific send.
     */
    fun onShareWhatsAppClicked(view: View) {
        MyApplication.intAdCount++
        try {
            saveOrShareImage("sharew")
        } catch (e: Exception) {
        }
    }

    fun onDownloadClicked(view: View) {
        MyApplication.intAdCount++
        try {
            saveOrShareImage("download")
        } catch (e: Exception) {

        }
    }


    /**
     * Moves the application's preloaded small native ad view into rlNativeAdContainerSmall. With
     * no ad, a null view or any exception, the container is hidden instead.
     */
    fun showNativeAd() {
        try {
            if (MyApplication.instance?.resultSmallAd != null) {
                val adView: View = MyApplication.instance?.resultSmallAd!!.view!!
                val adContainer: RelativeLayout? = binding.rlNativeAdContainerSmall
                if (adContainer != null && adView != null) {
                    adContainer.visibility = View.VISIBLE
                    // Detach the ad view from any previous parent before adding it here
                    if (adView.parent != null) {
                        AdLogger.log("HomeNativeAds", "ad View Set Result")
                        (adView.parent as ViewGroup).removeView(adView)
                    }
                    AdLogger.log("HomeNativeAds", "ad View Set one Result")
                    adContainer.visibility = View.VISIBLE
                    // Clearing first leaves the container holding only this one ad view.
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                } else {
                    AdLogger.log("HomeNativeAds", "ad View Not Set Result")
                    binding.rlNativeAdContainerSmall.visibility = View.GONE
                }
            } else {
                AdLogger.log("HomeNativeAds", "ad View Not Set 1 Result")
                binding.rlNativeAdContainerSmall.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            AdLogger.log("HomeNativeAds", "ad View Not Set Error ${e.message}")
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * Runs 4 seconds after onCreate shows the double-tap hint. Saving DIALOG_SHOW as true stops
     * onCreate from showing the hint on later launches.
     */
    private fun hideIntroHint() {
        binding.linDoubleTap.visibility = View.GONE
        PreferenceStore.getInstance(this).saveBoolean("DIALOG_SHOW", true)
    }

    /**
     * A subclass is needed so Gson receives the full ArrayList<WelritecTheme> type at runtime; a
     * plain class literal would lose the element type to erasure.
     */
    class WelritecThemeListToken : TypeToken<ArrayList<WelritecTheme>>()

    /**
     * PRDownloader.initialize must run before saveOrShareImage starts a download. setupScreen must
     * run before setupBackListener, because the binding views it configures are used by both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelritecDesignViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.instance!!.logEvent("Welritec_Pager_Screen_View", Bundle())
        PRDownloader.initialize(this)
        loadAdsIfAvailable()
        setupScreen()
        if (!PreferenceStore.getInstance(this).getBoolean("DIALOG_SHOW", false)) {
            binding.linDoubleTap.visibility = View.VISIBLE
            // Handler() with no argument binds to the calling thread's looper, which here is the
            // main thread, so hideIntroHint can touch views.
            Handler().postDelayed({ hideIntroHint() }, 4000)
        }
        setupBackListener()
    }


    /**
     * Wraps a file path in a content URI so a receiving app can read it through the grant flag.
     * The authority string must match the FileProvider declared in the manifest, or getUriForFile
     * throws IllegalArgumentException.
     */
    private fun createContentUri(path: String?, context: WelritecDesignViewPagerActivity): Uri {
        return FileProvider.getUriForFile(
            context,
            "com.mahendisimulatorapp.happymodssdesign.fileprovider",
            File(path)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupScreen() {
        // The dialog is non-cancelable, so it stays up until the download listener dismisses it on
        // completion or error.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Downloading Image ...")
        progressDialog!!.isIndeterminate = false
        progressDialog!!.max = 100
        progressDialog!!.setCancelable(false)
        dbHelper = FavouriteDatabase(this)
        try {
            apiId = intent.getStringExtra("API_ID")
            lanId = intent.getStringExtra("LAN_ID")
            startPosition = intent.getIntExtra("POSITION", 0)
            // Calling toString on a missing extra yields the text "null", so categoryName is never
            // null itself.
            categoryName = intent.getStringExtra("NAME").toString()
            categoryThemeCount = intent.getIntExtra("CategoryThemeCount", 0)
            categoryId = intent.getIntExtra("CategoryId", 0)
            themes =
                Gson().fromJson(intent.getStringExtra("IMAGE"), WelritecThemeListToken().type)
            // A categoryThemeCount of -1 disables paging. Otherwise pagingStopped is false when the
            // list is shorter than the count, and onPageScrolled only fetches more while
            // pagingStopped is false. This runs before AD entries are added to the list.
            if (categoryThemeCount != -1) {
                // Example: a count of 30 with 20 themes received gives false (paging allowed); a
                // count of 20 with 20 received gives true.
                if (themes!!.size != categoryThemeCount) {
                    pagingStopped = false
                } else {
                    pagingStopped = true
                }
            } else {
                pagingStopped = true
            }


            // The opened item's thumbnail is remembered by value, so the item can be found again
            // as placeholders shift indices.
            val openedThumbnail = themes!![startPosition].thumnailBig.toString()
            // Insert "AD" placeholder pages after the opened item and then every few pages
            if (!AdManager.getInstance(this)
                    .getString("tag_admob_fan_native_mediation_for_view_wallpaper", "on")
                    .equals("off", ignoreCase = true)
            ) {
                // The index range is fixed at the original size even as items are inserted.
                // Example with 10 themes opened at 2: AD entries land at 3, 6 and 9, and the loop
                // ends at 9.
                for (i in themes!!.indices) {
                    // Each item whose thumbnail equals the opened one resets startPosition and
                    // restarts the spacing from there.
                    if (openedThumbnail == themes!!.get(i).thumnailBig) {
                        startPosition = i
                        adPosition = startPosition
                        val adTheme = WelritecTheme()
                        adTheme.thumnailBig = "AD"
                        themes!!.add(startPosition + 1, adTheme)
                        // The next placeholder goes 4 past the opened item: one slot for the AD
                        // just added plus three real pages.
                        adPosition += 4
                        Log.d("IntMediation", "Ad Display at Position : " + (startPosition + 1))
                    } else if (adPosition != -1 && i == adPosition) {
                        Log.d("IntMediation", "Ad Display at Position : $adPosition")
                        val adTheme = WelritecTheme()
                        adTheme.thumnailBig = "AD"
                        // Inserting at i pushes the real item at i to i+1. Adding 3 then leaves
                        // two real pages between placeholders; e.g. an AD at 6 means the next AD
                        // goes at 9.
                        themes!!.add(i, adTheme)
                        adPosition += 3
                    }
                }
            }
            // Maps known category names to localized header strings. Any other name falls back to
            // the favourite string.
            if (categoryName == "Fancy Blouse") {
                binding.tvHeaderText.text = resources.getString(R.string.fancy_blouse)
            } else if (categoryName == "Lengha Choli") {
                binding.tvHeaderText.text = resources.getString(R.string.lengha_choli)
            } else if (categoryName == "Eye Liner") {
                binding.tvHeaderText.text = resources.getString(R.string.eye_liner)
            } else if (categoryName == "Eyebrow") {
                binding.tvHeaderText.text = resources.getString(R.string.eyebrow)
            } else if (categoryName == "Nails") {
                binding.tvHeaderText.text = resources.getString(R.string.nails)
            } else if (categoryName == "Welritec Design") {
                binding.tvHeaderText.text = resources.getString(R.string.welritec_design)
            } else if (categoryName == "Hair Style") {
                binding.tvHeaderText.text = resources.getString(R.string.hair_style)
            } else if (categoryName == "Photo Pose") {
                binding.tvHeaderText.text = resources.getString(R.string.photo_pose)
            } else if (categoryName == "Tattoo Design") {
                binding.tvHeaderText.text = resources.getString(R.string.tatoo_design)
            } else {
                binding.tvHeaderText.text = resources.getString(R.string.favourite)
            }

            setupPager()
            // This is registered after setupPager, so the favourite icon for the first page is set
            // in setupPager rather than here.
            binding.vpImageView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // Load the next page of themes when the last item is reached
                    if (!isLoadingMore && !pagingStopped && categoryId != -1) {
                        if (categoryThemeCount != themes!!.size) {
                            // Example: with 12 entries, the fetch starts when page 11 is scrolled.
                            if (position == themes!!.size - 1) {
                                loadMoreThemes()
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        currentPosition = position
                        // Placeholder pages hide both the small native banner and the bottom
                        // action menu.
                        if (themes!![position].thumnailBig.equals("AD")) {
                            setAdVisibility(true)
                        } else {
                            setAdVisibility(false)
                        }
                        // Refreshes the heart icon for the newly selected page using the same key
                        // that onFavouriteClicked writes.
                        if (dbHelper.hasRecord(categoryName.toString() + MyApplication.instance!!.thumbBigPath+themes!![currentPosition].thumnailBig)) {
                            Glide.with(this@WelritecDesignViewPagerActivity)
                                .load(R.drawable.ic_liked).into(binding.ivFavourite)
                        } else {
                            Glide.with(this@WelritecDesignViewPagerActivity)
                                .load(R.drawable.ic_like).into(binding.ivFavourite)
                        }
                    } catch (e: Exception) {
                    }
                }
            })

            // All four action buttons route into the click methods above.
            binding.ivFavourite.setOnClickListener {
                onFavouriteClicked(
                    view = it
                )
            }
            Handler(Looper.getMainLooper())
            binding.ivShare.setOnClickListener { v -> onShareClicked(v) }
            binding.relShareWhat.setOnClickListener { v -> onShareWhatsAppClicked(v) }
            binding.ivDownload.setOnClickListener { v -> onDownloadClicked(v) }
        } catch (e: Exception) {
        }
    }

    /**
     * True from the start of a loadMoreThemes request until its response or failure is handled.
     */
    private var isLoadingMore = false
    /**
     * True means no further fetch will start; setupScreen, appendThemes and onFailure change it.
     */
    var pagingStopped = true
    /**
     * Set to true by onFailure and back to false on a successful response.
     */
    var loadError = false
    /**
     * Requests the next batch asynchronously through Retrofit with apiId, a fixed "1", lanId and
     * categoryId. Retrofit on Android delivers the callbacks on the main thread, so they can
     * update the adapter directly.
     */
    fun loadMoreThemes() {

        isLoadingMore = true
        val apiClient =
            APIClient.getClient(this).create(
                APIClient.ApiInterface::class.java
            )
        apiClient.loadMoreList(apiId, "1", lanId, categoryId.toString()).enqueue(object : Callback<WelritecRes?> {
            override fun onResponse(call: Call<WelritecRes?>, response: Response<WelritecRes?>) {
                // A non-2xx response is handled exactly like a network failure by calling
                // onFailure with a null throwable.
                if (response.isSuccessful) {
                    try {
                        loadError = false
                        appendThemes(response)
                    } catch (e: Exception) {
                        isLoadingMore = false
                        e.printStackTrace()
                    }
                } else onFailure(call, null)
            }

            // Leaves pagingStopped false, so returning to the last page tries again.
            // notifyItemInserted reports a position equal to the list size without adding anything
            // to themes.
            override fun onFailure(call: Call<WelritecRes?>?, t: Throwable?) {
                isLoadingMore = false
                pagingStopped = false
                loadError = true
                pagerAdapter!!.notifyItemInserted(themes!!.size)
            }
        })
    }

    /**
     * Pass true for an AD page: both views are hidden. For a real page, both are shown.
     */
    fun setAdVisibility(isAd: Boolean) {
            binding.rlNativeAdContainerSmall.visibility = if(isAd) View.GONE else View.VISIBLE
            binding.rlManuBottom.visibility = if(isAd) View.GONE else View.VISIBLE
    }

    /**
     * Without network, the native container is hidden. With network and an ad already loaded,
     * showNativeAd runs after 1000 ms on the main looper. Otherwise the container is handed to the
     * application as resultLayout.
     */
    fun loadAdsIfAvailable() {
        val adManager = AdManager.getInstance(this)
        val isInternetPresent = adManager?.isNetworkAvailable(this, false)
        if (isInternetPresent!!) {
            val isAdLoaded = MyApplication.instance?.isResultAdLoaded()
            if (isAdLoaded!!) {

                android.os.Handler(Looper.getMainLooper()).postDelayed({ showNativeAd() }, 1000)
            } else {
                AdLogger.log(
                    "IntMediation",
                    " SubCategory : ${MyApplication.instance?.isResultAdLoaded()}"
                )
                MyApplication.instance?.resultLayout = binding.rlNativeAdContainerSmall
            }
        } else {
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            AdLogger.log("IntMediation", "Int No Internet Connection SubCategory")
        }
    }

    /**
     * Reads only data[0]. A null body or empty data throws, and the catch in onResponse then
     * clears isLoadingMore without appending anything.
     */
    @Throws(JSONException::class)
    private fun appendThemes(response: Response<WelritecRes?>) {
        themes!!.addAll(response.body()!!.data[0].themes)
        // Setting pagingStopped to true stops any further paging. Appended themes get no AD
        // entries.
        pagingStopped = true
        isLoadingMore = false
        // A whole-list refresh, since an unknown number of items was appended at the end.
        pagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Uses startPosition after setupScreen has adjusted it for placeholders, so the pager opens on
     * the item that was tapped.
     */
    private fun setupPager() {
        currentPosition = startPosition
        pagerAdapter = ThemeViewPagerAdapter(
            this,
            themes!!
        )
        binding.vpImageView.adapter = pagerAdapter
        // Passing false jumps straight to the page with no scroll animation.
        binding.vpImageView.setCurrentItem(startPosition, false)
        binding.vpImageView.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.vpImageView.setPageTransformer(StackPageTransformer(-1))
        if (dbHelper.hasRecord(categoryName.toString() + MyApplication.instance!!.thumbBigPath+themes!![startPosition].thumnailBig)) {
            Glide.with(this).load(R.drawable.ic_liked).into(binding.ivFavourite)
        } else {
            Glide.with(this).load(R.drawable.ic_like).into(binding.ivFavourite)
        }
    }

    /**
     * Asks the media scanner to index the saved file so gallery apps list it. The completion
     * callback does nothing.
     */
    fun scanMediaFile(path: String) {
        MediaScannerConnection.scanFile(this, arrayOf(path), null
        ) { scannedPath, uri -> onMediaScanned(scannedPath, uri) }
    }

    fun onMediaScanned(path: String?, uri: Uri?) {}

    /**
     * If an interstitial may be shown, this refreshes the list screen's adapter and hands control
     * to showInterstitialAd with "2". Otherwise it opens AllCategoryActivity and closes every
     * activity in this task.
     */
    override fun onBackPressed() {
        MyApplication.intAdCount++

        MyApplication.instance!!.logEvent("Back_From_Welritec_Pager_List", Bundle())
        if (AdConfig.helper.isInterstitialClickAllowed()) {
            if (MyApplication.instance!!.welritecListActivity != null) {
                MyApplication.instance!!.welritecListActivity!!.refreshAdapter()
            }
            MyApplication.instance?.showInterstitialAd(this, "2")
        } else {
            val intent = Intent(this, AllCategoryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finishAffinity()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only request code 102 is handled here: when its first permission is granted, the
        // download runs again.
        if (requestCode == 102) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveOrShareImage("download")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars each time the window regains focus, such as after the share sheet
        // or a dialog closes.
        if (hasFocus) {
            MyApplication.instance?.hideSystemBars(this);
        }
    }


    var lastPosition: Int = -1
    val welritecPlaceholderCallback: CustomInterstitialListener = object : CustomInterstitialListener() {}

    private fun setupBackListener() {
        binding.ivBack.setOnClickListener { view ->
            onBackButtonClicked(view)
        }
    }

    /**
     * The toolbar back icon follows the same path as the system back action.
     */
    private fun onBackButtonClicked( view: View) {
        onBackPressed();
    }

    /**
     * Works on the current page's thumnailBig file under Download/<app_name> on external storage.
     * If the file is already there, it acts at once; otherwise it downloads the file first and
     * acts in the completion callback. type is "download", "share", or anything else for the
     * package-specific send.
     */
    private fun saveOrShareImage(type: String) {
        imageName = themes!![currentPosition].thumnailBig.toString()
        externalStorageDirectory = Environment.getExternalStorageDirectory()
        val downloadPath: String =
            externalStorageDirectory.absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(
                R.string.app_name
            )
        downloadDir = File(downloadPath)
        // This is the same path PRDownloader writes, so after one download later calls take the
        // exists branch.
        imageFile = File(downloadDir.absolutePath + File.separator + imageName)
        if (imageFile.exists()) {
            if (type == "download") {
                Toast.makeText(this@WelritecDesignViewPagerActivity, "This image already downloaded", Toast.LENGTH_SHORT).show()
            } else if (type == "share") {
                // The read grant flag lets the chosen app open the content URI.
                fileUri = createContentUri(downloadPath + "/" + imageName, this)
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/*"
                share.putExtra(Intent.EXTRA_STREAM, fileUri)
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Get free  " + getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + packageName
                )
                getIntent().type = "text/plain"
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(share, "Share Image"))
            } else {
                // Targets a fixed package. If that app is not installed, startActivity throws
                // ActivityNotFoundException and the fallback opens the general chooser; because
                // the file exists, that call does not download again.
                fileUri = createContentUri(downloadPath + "/" + imageName, this)
                val whatsappIntent = Intent(Intent.ACTION_SEND)
                whatsappIntent.type = "image/*"
                whatsappIntent.setPackage("com.whatsapp")
                whatsappIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Get free  " + getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + packageName
                )
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                whatsappIntent.type = "image/*"
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(whatsappIntent)
                } catch (e: ActivityNotFoundException) {
                    saveOrShareImage("share")
                }
            }
        } else {
            // The dialog stays up until onDownloadComplete or onError dismisses it.
            progressDialog!!.show()
            downloadPending = true
            // The URL is thumbBigPath + thumnailBig, and the file name matches the imageFile path
            // checked above.
            PRDownloader.download(
                MyApplication.instance!!.thumbBigPath + themes!![currentPosition].thumnailBig,
                downloadPath,
                themes!![currentPosition].thumnailBig.toString()
            ).build()
                .start(object : OnDownloadListener {
                    // The dialog is dismissed only while it is showing and the activity is not
                    // finishing, so a closing window is left alone.
                    override fun onDownloadComplete() {

                        if (progressDialog != null) {
                            if (progressDialog!!.isShowing && !this@WelritecDesignViewPagerActivity.isFinishing) {
                                progressDialog!!.dismiss()
                            }
                        }
                        // Indexing happens before the share, so the saved image also appears in
                        // galleries.
                        scanMediaFile(downloadPath + "/" + imageName)
                        if (type == "download") {
                            Toast.makeText(this@WelritecDesignViewPagerActivity, "Image Saved.", Toast.LENGTH_SHORT).show()
                        } else if (type == "share") {
                            fileUri = createContentUri(downloadPath + "/" + imageName, this@WelritecDesignViewPagerActivity)
                            val share = Intent(Intent.ACTION_SEND)
                            share.type = "image/*"
                            share.putExtra(Intent.EXTRA_STREAM, fileUri)
                            share.putExtra(
                                Intent.EXTRA_TEXT,
                                "Get free  " + getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=com.mahendisimulatorapp.happymodssdesign"
                            )
                            getIntent().type = "text/plain"
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            startActivity(Intent.createChooser(share, "Share Image"))
                        } else {
                            fileUri = createContentUri(downloadPath + "/" + imageName, this@WelritecDesignViewPagerActivity)
                            val whatsappIntent = Intent(Intent.ACTION_SEND)
                            whatsappIntent.type = "image/*"
                            whatsappIntent.setPackage("com.whatsapp")
                            whatsappIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Get free  " + getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=com.mahendisimulatorapp.happymodssdesign"
                            )
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                            whatsappIntent.type = "image/*"
                            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            try {
                                startActivity(whatsappIntent)
                            } catch (e: ActivityNotFoundException) {
                                // The file now exists, so this recursive call goes straight to the
                                // chooser share without downloading.
                                saveOrShareImage("share")
                            }
                        }
                    }

                    // The user sees only a toast. Nothing retries, and a later tap starts the
                    // download again because the file check fails.
                    override fun onError(error: com.downloader.Error) {
                        progressDialog!!.dismiss()
                        Toast.makeText(this@WelritecDesignViewPagerActivity, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }
}
