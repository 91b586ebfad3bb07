/*
 * Shows a swipeable pager of the user's favourite designs and lets them remove, download or share
 * the one on screen. setupPager decodes the list and start page from the launching Intent, and a
 * page callback keeps currentPosition on the visible page. Every action reads
 * favouriteImages[currentPosition]. handleAction uses the local copy in the app's Downloads folder
 * if it exists, or downloads it first and then acts. Removing a favourite updates the database,
 * this list and the hosting favourites screen, and closes this screen once the list is empty.
 */
package com.example.mehndidesigns.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2

import app.ads.AdConfig
import app.ads.CustomInterstitialListener
import app.core.FavouriteDatabase
import app.welritec.adapter.FavouriteImagePagerAdapter
import ads.AdLogger
import ads.AdManager
import ui.binding.ActivityWelritecDesignViewPagerBinding
import data.FavouriteImage
import favourite.FavouriteFragment

import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.example.mehndidesigns.MyApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mahendisimulatorapp.happymodssdesign.R

import java.io.File

class  FavouriteDesignViewPagerActivity : AppCompatActivity() {
    /**
     * Created in setupPager, so it is null until then. onRemoveClick uses it to delete a favourite
     * by its imagePath.
     */
    var favouriteStore: FavouriteDatabase? = null
    /**
     * Index of the page on screen. It starts from the Intent, moves to the entry whose imagePath
     * matches NAME, and then follows onPageSelected. Every button action reads the entry at this
     * index.
     */
    var currentPosition = 0
    /**
     * Decoded from the FAVOURITE_IMAGE_LIST extra. The adapter gets this same list, so
     * onRemoveClick's removeAt followed by notifyDataSetChanged is what the pager shows.
     */
    var favouriteImages = ArrayList<FavouriteImage>()
    var adapter: FavouriteImagePagerAdapter? = null
    var currentIndex = 0
    lateinit var binding: ActivityWelritecDesignViewPagerBinding
    /**
     * Shown only while a download runs. Both download callbacks dismiss it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Compared with each entry's imagePath to find the start page.
     */
    private var imageName: String? = null
    /**
     * Taken from the CAT_NAME extra and used with !!, so the extra must be present. It is stripped
     * from URLs in handleAction and passed to the adapter and to FavouriteFragment.updateCategory.
     */
    private var categoryName: String? = null
    private lateinit var uri: Uri
    lateinit var downloadedFile: File
    lateinit var downloadDir: File
    /**
     * Tab of the favourites screen that opened this pager. It picks the fragment to refresh after
     * a removal.
     */
    private var tabPosition: Int = 0
    var downloadStarted = true
    private val placeholderListener: CustomInterstitialListener = object : CustomInterstitialListener() {}


    /**
     * The subclass keeps the generic type ArrayList<FavouriteImage> past erasure, so Gson builds
     * FavouriteImage elements instead of untyped maps.
     */
    class FavouriteImageListToken : TypeToken<ArrayList<FavouriteImage>>()

    /**
     * Turns a file path into a content URI under this app's FileProvider authority, so another app
     * can read it through the granted read permission. FileProvider throws
     * IllegalArgumentException when the file lies outside the paths the provider declares.
     */
    private fun getFileUri(filePath: String, activity: FavouriteDesignViewPagerActivity): Uri {
        return FileProvider.getUriForFile(
            activity, "com.mahendisimulatorapp.happymodssdesign.fileprovider", File(filePath)
        )
    }

    /**
     * Fills the small ad container in one of three ways. With no network it is hidden. If
     * MyApplication reports no loaded ad, the container is handed to setResultLayout. Otherwise
     * the preloaded view is moved into it.
     */
    private fun loadNativeAd() {

        val adNetworkManager = AdManager.getInstance(this)


        // The !! means a null AdManager throws here instead of skipping the check.
        if (!adNetworkManager?.isNetworkAvailable(this, false)!!) {
               binding.rlNativeAdContainerSmall.visibility = View.GONE
               AdLogger.log(
                   "IntMediation",
                   "Int No Internet Connection SubCategory"
               )
               return
           }

        // If the ad is not loaded yet, the container goes to setResultLayout instead of being
        // filled here.
        if (!MyApplication.instance?.isResultAdLoaded!!) {
            AdLogger.log(
                    "IntMediation",
                    " SubCategory : " + MyApplication.instance?.isResultAdLoaded
                )
            MyApplication.instance?.setResultLayout(binding.rlNativeAdContainerSmall)

        } else {
            try {

                if (MyApplication.instance?.resultSmallAd != null) {


                    // Ensure takeView() is not null and show the ad view
                    val nativeAdView = MyApplication.instance?.resultSmallAd!!.takeView()!!
                    if (binding.rlNativeAdContainerSmall != null && nativeAdView != null) {
                        binding.rlNativeAdContainerSmall.visibility = View.VISIBLE
                        // A View can have only one parent, and addView throws
                        // IllegalStateException otherwise, so the ad view is first detached from
                        // any earlier container.
                        if (nativeAdView.parent != null) {
                            AdLogger.log(
                                "HomeNativeAds",
                                "ad View Set"
                            )
                            (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
                        }
                        AdLogger.log(
                            "HomeNativeAds",
                            "ad View Set one"
                        )
                        // Clearing first leaves the ad as the container's only child.
                        binding.rlNativeAdContainerSmall.removeAllViews()
                        binding.rlNativeAdContainerSmall.addView(nativeAdView)
                    } else {
                        AdLogger.log(
                            "HomeNativeAds",
                            "ad View Not Set"
                        )
                        binding.rlNativeAdContainerSmall.visibility = View.GONE
                    }
                } else {
                    AdLogger.log(
                        "HomeNativeAds",
                        "ad View Not Set 1"
                    )

                    binding.rlNativeAdContainerSmall.visibility = View.GONE

                }
            } catch (e: Exception) {
                // Any failure while attaching, including a null from takeView, ends with the
                // container hidden.
                binding.rlNativeAdContainerSmall.visibility = View.GONE
                e.printStackTrace()
            }
        }
    }

    /**
     * Registers the saved file with the media scanner so gallery apps can list it.
     */
    private fun scanMediaFile(dirPath: String) {
        // The scan result is not used
        MediaScannerConnection.scanFile(
            this, arrayOf(dirPath), null
        ) { _, _ -> }
    }

    /**
     * Must run after binding is set and before setupClickListeners, because the handlers depend on
     * favouriteStore, favouriteImages and adapter made here.
     */
    fun setupPager() {

        // Retrieve integer values from Intent

        tabPosition = intent.getIntExtra("TAB_POS", 0)


        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Downloading Image ...")
        // Not indeterminate with a max of 100, but no progress is ever set here, so the bar stays
        // at 0 until dismissed.
        progressDialog!!.isIndeterminate = false
        progressDialog!!.max = 100
        progressDialog!!.setCancelable(false)
        favouriteStore = FavouriteDatabase(this)
        // Gson returns null for a missing extra, and the cast to a non-null ArrayList then throws,
        // so FAVOURITE_IMAGE_LIST is required.
        favouriteImages =
            Gson().fromJson<Any>(intent.getStringExtra("FAVOURITE_IMAGE_LIST"),
                FavouriteImageListToken().getType()
            ) as ArrayList<FavouriteImage>
        currentPosition = intent.getIntExtra("FAVOURITE_IMAGE_POSITION", 0)
        this.imageName = intent.getStringExtra("NAME")
        categoryName = intent.getStringExtra("CAT_NAME")
        // A name match overrides FAVOURITE_IMAGE_POSITION, and the last match wins. With paths [a,
        // b, c], NAME "b" and position 0, the pager opens at 1. With no match the Intent position
        // stays.
        for (i in 0 until favouriteImages.size) {
            if (imageName.equals(favouriteImages[i].imagePath)) {
                currentPosition = i
            }
        }
        this.adapter = FavouriteImagePagerAdapter(this, favouriteImages, categoryName!!)
        binding.vpImageView.setAdapter(adapter)
        // false jumps straight to the page without a scroll animation.
        binding.vpImageView.setCurrentItem(currentPosition, false)
        binding.vpImageView.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
        // Every page here is a favourite, so the heart always shows the liked icon. onPageSelected
        // reloads the same icon.
        binding.ivFavourite.let {
            Glide.with(this).load(R.drawable.ic_liked)
                .into(it)
        }

        binding.vpImageView.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the actions and removal pointed at the page the user swiped to.
                currentPosition = position
                binding.ivFavourite.let {
                    Glide.with(this@FavouriteDesignViewPagerActivity)
                        .load(R.drawable.ic_liked).into(it)
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The shared counter goes up before either path.
        MyApplication.intAdCount= MyApplication.intAdCount+1

        // With ads enabled, this method does not call finish. It passes this activity and "1" to
        // showInterstitialAd.
        if (AdConfig.isAdEnabled()) {
            MyApplication.instance?.showInterstitialAd(this,"1")
        } else {
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding is inflated first, because loadNativeAd, setupPager and setupClickListeners
        // all read it.
        binding = ActivityWelritecDesignViewPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.instance!!.logEvent("Favorite_Pager_Screen_View", Bundle())
        loadNativeAd()
        setupPager()
        setupClickListeners()
    }


       override fun onResume() {
           super.onResume()
       }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system bars are hidden again each time the window regains focus, for example after
        // the share chooser or a dialog closes.
        if (hasFocus) {
            if (MyApplication.instance != null) {
                MyApplication.instance!!.hideSystemBars(this)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupClickListeners() {

        binding.ivFavourite.setOnClickListener { onRemoveClick(this, it) }
        binding.ivBack.setOnClickListener { onBackClick(this, it) }
        binding.ivShare.setOnClickListener { onShareClick(this, it) }
        binding.relShareWhat.setOnClickListener { onWhatsAppClick(this, it) }
        binding.ivDownload.setOnClickListener { onDownloadClick(this, it) }
    }

    /**
     * "download" and "share" name their actions. Any other value, such as "sharew", sends to a
     * single fixed package. All of them read or write the same file name, so an existing download
     * is reused instead of fetched again.
     */
    private fun handleAction(actionType: String) {
        try {
            val imageUrl = favouriteImages[currentPosition].imagePath!!

            // Replace unwanted parts of the URL
            val modifiedUrl = imageUrl.replace(categoryName!!, "")
            Log.e("STR_RPL", modifiedUrl)


            // The local file name is the stored URL with the category name and then thumbBigPath
            // stripped out. For example, "S/C/x.jpg" with categoryName "C/" and thumbBigPath "S/"
            // gives "x.jpg".
            val fileName = MyApplication.instance?.thumbBigPath?.let { modifiedUrl.replace(it, "") }

            // Prepare download directory
            val downloadDirPath = Environment.getExternalStorageDirectory().absolutePath + "/" +
                    Environment.DIRECTORY_DOWNLOADS + "/" +
                    getString(com.downloader.R.string.app_name)
            downloadDir = File(downloadDirPath)

            downloadedFile = File(downloadDir.absolutePath + File.separator + fileName)

            // If the file is already on disk, it is used at once and no dialog or download starts.
            if (downloadedFile.exists()) {
                if (actionType == "download") {
                    Toast.makeText(this, "This image already downloaded", Toast.LENGTH_SHORT).show()
                } else if (actionType == "share") {
                    uri = getFileUri("$downloadDirPath/$fileName", this)

                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        Log.e("SEND_URI", uri.toString())
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Get free  " + getString(com.downloader.R.string.app_name) +
                                    " at here : https://play.google.com/store/apps/details?id=" + packageName
                        )
                        intent.setType("text/plain")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // The chooser lets the user pick any app that accepts ACTION_SEND.
                    startActivity(Intent.createChooser(shareIntent, "Share Image"))
                } else {
                    uri = getFileUri("$downloadDirPath/$fileName", this)

                    val whatsAppIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        setPackage("com.whatsapp")
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Get free  " + getString(com.downloader.R.string.app_name) +
                                    " at here : https://play.google.com/store/apps/details?id=" + packageName
                        )
                        putExtra(Intent.EXTRA_STREAM, uri)
                        setType("text/plain")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // If no activity in the chosen package handles the Intent, the call re-enters
                    // as "share". The file already exists, so the user gets the chooser instead.
                    try {
                        startActivity(whatsAppIntent)
                    } catch (e: ActivityNotFoundException) {
                        handleAction("share")
                    }
                }
            } else {
                // The dialog is not cancelable, so the screen stays blocked until a download
                // callback, on completion or on error, dismisses it.
                progressDialog!!.show()
                downloadStarted = true
                // This is the same value as fileName whenever thumbBigPath is set, so the download
                // lands exactly where the exists check looks.
                val shortUrl = modifiedUrl.replace(MyApplication.instance!!.thumbBigPath!!, "")

                // PRDownloader fetches modifiedUrl into downloadDirPath under the name shortUrl,
                // and reports back through the listener below.
                PRDownloader.download(modifiedUrl, downloadDirPath, shortUrl).build()
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            // The dialog is dismissed before any Toast or Intent, so the chooser
                            // is not hidden behind a blocking dialog.
                            progressDialog!!.dismiss()
                            // The scan runs for every action, so the image is listed in galleries
                            // even when it was only shared.
                            scanMediaFile("$downloadDirPath/$fileName")
                            if (actionType == "download") {
                                Toast.makeText(
                                    this@FavouriteDesignViewPagerActivity,
                                    "Image Saved.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (actionType == "share") {
                                uri = getFileUri(
                                    "$downloadDirPath/$fileName",
                                    this@FavouriteDesignViewPagerActivity
                                )
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "image/*"
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                    putExtra(
                                        Intent.EXTRA_TEXT,
                                        "Get free  " + getString(com.downloader.R.string.app_name) +
                                                " at here : https://play.google.com/store/apps/details?id=" + packageName
                                    )
                                    this@FavouriteDesignViewPagerActivity.intent.setType("text/plain")
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                startActivity(Intent.createChooser(shareIntent, "Share Image"))
                            } else {
                                uri = getFileUri(
                                    "$downloadDirPath/$fileName",
                                    this@FavouriteDesignViewPagerActivity
                                )
                                val whatsAppIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "image/*"
                                    this.setPackage("com.whatsapp")
                                    putExtra(
                                        Intent.EXTRA_TEXT,
                                        "Get free  " + getString(com.downloader.R.string.app_name) +
                                                " at here : https://play.google.com/store/apps/details?id=" + packageName
                                    )
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                    setType("text/plain")
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                try {
                                    startActivity(whatsAppIntent)
                                } catch (e: ActivityNotFoundException) {
                                    // By now the file exists, so the retry as "share" goes
                                    // straight to the chooser without downloading again.
                                    handleAction("share")
                                }
                            }
                        }

                        // On failure the dialog closes and nothing is shared or scanned.
                        override fun onError(error: com.downloader.Error) {
                            progressDialog!!.dismiss()
                            Toast.makeText(
                                this@FavouriteDesignViewPagerActivity,
                                "Download failed",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            }
        } catch (ignored: Exception) {
        }
    }


    /**
     * Handlers take the activity as a parameter, so they reach its state only through that
     * reference.
     */
    companion object {
        /**
         * The database record is removed before the list entry, because its key is read from that
         * entry. The removed index is kept, because setCurrentItem can move currentPosition (on the
         * last page the pager clamps and selects the page before).
         */
        fun onRemoveClick(activity: FavouriteDesignViewPagerActivity, view: View) {
            // Every button except back increments the shared counter.
            MyApplication.intAdCount++
            val removedPosition = activity.currentPosition
            activity.favouriteStore!!.removeRecord(activity.favouriteImages[activity.currentPosition].imagePath)
            activity.favouriteImages.removeAt(activity.currentPosition)
            activity.binding.vpImageView.setCurrentItem(activity.currentPosition)
            // Removing the last favourite refreshes the category list of the pager's tab and closes
            // this screen. Otherwise the hosting activity is told the tab and the removed position.
            if (activity.favouriteImages.isEmpty()) {
                (MyApplication.instance!!.favouriteActivity!!.supportFragmentManager
                    .findFragmentByTag("f" + activity.tabPosition) as FavouriteFragment?)
                    ?.updateCategory(activity.categoryName!!)
                activity.finish()
            } else {
                MyApplication.instance!!.favouriteActivity!!.updateFavouriteFragment(
                    activity.tabPosition,
                    removedPosition
                )

            }
            // This runs after the list changed on both paths, so the pager rebinds to the shorter
            // list. For [a, b, c] with b removed at 1, page 1 then shows c.
            activity.adapter!!.notifyDataSetChanged()
        }

        fun onBackClick(activity: FavouriteDesignViewPagerActivity, view: View) {
            // Back goes through onBackPressed, so the arrow and the system back button count and
            // show ads the same way.
            activity.onBackPressed()
        }

        /**
         * Shares through the chooser, downloading first if needed.
         */
        fun onShareClick(activity: FavouriteDesignViewPagerActivity, view: View) {
            MyApplication.intAdCount++
            activity.handleAction("share")
        }

        /**
         * Sends to the fixed package and falls back to the chooser when it is missing.
         */
        fun onWhatsAppClick(activity: FavouriteDesignViewPagerActivity, view: View) {
            MyApplication.intAdCount++
            activity.handleAction("sharew")
        }

        /**
         * Saves the image. A Toast reports whether it was saved now or already existed.
         */
        fun onDownloadClick(activity: FavouriteDesignViewPagerActivity, view: View) {
             MyApplication.intAdCount++
            activity.handleAction("download")
        }

    }
}
