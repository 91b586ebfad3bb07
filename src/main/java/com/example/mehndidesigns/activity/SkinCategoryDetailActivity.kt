/*
 * Fills a two-column grid with designs parsed from a JSON bundle and fills a small native ad slot
 * above it. onCreate must set up the binding, the downloader and the progress dialog before
 * loadNativeAd and loadDesigns run, since both use them. The design data either comes straight
 * from the cached file or is downloaded into the same path and then read back through
 * readCachedFile. Both branches end the same way, by parsing into StatusModel and attaching
 * SkinInnerCategoryAdapter with skinDataList.
 */
package com.example.mehndidesigns.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.SkinCategoryDetailBinding
import app.core.PreferenceStore
import app.welritec.adapter.SkinInnerCategoryAdapter
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.SkinDataModel
import com.example.mehndidesigns.model.StatusModel
import com.google.gson.Gson
import com.mahendisimulatorapp.happymodssdesign.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import ads.AdLogger
import ads.AdManager

/**
 * Shows a two-column grid of designs. The designs are read from a JSON bundle named by the
 * "THEME_BUNDLE" extra and cached under cacheDir/WelritecDesign, so later visits skip the download.
 */
class SkinCategoryDetailActivity : AppCompatActivity() {

    lateinit var binding: SkinCategoryDetailBinding
    /**
     * Holds the parsed design list handed to the adapter; loadDesigns replaces it, so the initial
     * empty list is only seen before parsing finishes.
     */
    var skinDataList: List<SkinDataModel>? = ArrayList()
    lateinit var mProgressDialog: ProgressDialog
    private lateinit var preferenceStore: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkinCategoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)


        PRDownloader.initialize(this)
        MyApplication.instance!!.hideSystemBars(this)

        preferenceStore = PreferenceStore.getInstance(this)
        // The dialog cannot be cancelled by the user, so it stays up until a download callback
        // dismisses it.
        mProgressDialog = ProgressDialog(this).apply {
            setMessage(resources.getString(R.string.please_wait))
            isIndeterminate = false
            max = 100
            setCancelable(false)
        }


        // Showing Native Ads
        loadNativeAd()


        // Building Design List and Setting Data Into Recycler View
        loadDesigns()


        // Listeners
        setupListeners()
    }

    /**
     * Chooses between three outcomes: with no network the ad slot is hidden. If the shared ad is
     * not loaded yet, the container is handed to MyApplication to fill. Otherwise the ready ad is
     * shown one second later on the main thread.
     */
    private fun loadNativeAd() {
        val networkState = AdManager.getInstance(this)?.isNetworkAvailable(this, false)
        if (!networkState!!) {
            binding.rlNativeAdContainerSmall.visibility = View.GONE
            AdLogger.log(
                "HomeNativeAds",
                "Int No Internet Connection SubCategory Details"
            )
            return
        }

        if (!MyApplication.instance?.isSkinFaceCatDetailsAdLoaded!!) {
            AdLogger.log(
                "HomeNativeAds",
                " SubCategory Details : " + MyApplication.instance?.isSkinFaceCatDetailsAdLoaded
            )
            MyApplication.instance?.setSkinFaceCatDetailsLayout(binding.rlNativeAdContainerSmall)
        } else {
            // Show the already loaded native ad after a delay
            Handler(Looper.getMainLooper()).postDelayed({ showNativeAdView(this) }, 1000L)
        }
    }

    /**
     * Moves the ad view held by MyApplication into this screen's container, and hides the
     * container whenever there is no ad or any step throws.
     */
    private fun showNativeAdView(activity: SkinCategoryDetailActivity) {
        try {
            if (MyApplication.instance?.skinFaceCatDetailsAd != null) {
                val adView = MyApplication.instance?.skinFaceCatDetailsAd!!.takeView()!!
                if (activity.binding.rlNativeAdContainerSmall != null && adView != null) {
                    activity.binding.rlNativeAdContainerSmall.visibility = View.VISIBLE
                    // A View can have only one parent, and addView throws if it is still attached
                    // elsewhere, such as to an earlier screen that showed the same ad.
                    if (adView.parent != null) {
                        AdLogger.log(
                            "HomeNativeAds",
                            "ad View Set SubCategory Details"
                        )
                        (adView.parent as ViewGroup).removeView(adView)
                    }
                    AdLogger.log(
                        "HomeNativeAds",
                        "ad View Set one SubCategory Details"
                    )
                    // Clearing the container first keeps exactly one ad view in it even if this
                    // runs again.
                    activity.binding.rlNativeAdContainerSmall.removeAllViews()
                    activity.binding.rlNativeAdContainerSmall.addView(adView)
                    return
                }
                AdLogger.log(
                    "HomeNativeAds",
                    "ad View Not Set SubCategory Details"
                )
                activity.binding.rlNativeAdContainerSmall.visibility = View.GONE
            } else {
                AdLogger.log(
                    "HomeNativeAds",
                    "ad View Not Set 1 SubCategory Details"
                )
                activity.binding.rlNativeAdContainerSmall.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.binding.rlNativeAdContainerSmall.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * Builds the list from the "THEME_BUNDLE" extra, which is both the remote file name and the
     * cache file name. The "TITLE" extra becomes the header.
     */
    private fun loadDesigns() {
        binding.txtHeader.text = intent.getStringExtra("TITLE")
        // Resetting the list first means a failed download leaves it empty rather than holding old
        // data.
        skinDataList = ArrayList()

        // The download URL is bundlePath with the bundle name appended. The same name is used as
        // the cache file name.
        val url = MyApplication.instance!!.bundlePath + intent.getStringExtra("THEME_BUNDLE")
        val fileName = intent.getStringExtra("THEME_BUNDLE")
        val storage = File("${cacheDir.absolutePath}/WelritecDesign")

        // mkdir creates only this one folder, which is enough because cacheDir itself already
        // exists.
        if (!storage.exists()) {
            storage.mkdir()
        }

        val file = File(storage, fileName!!)
        // An existing file with content is read as is, with no age check, so the network is only
        // used on the first visit or when the cached file is empty or unreadable.
        val cachedJson = readCachedFile(fileName)
        // A missing or blank cache file triggers a download. For example, an empty file left by an
        // earlier run reads as "" and is fetched again.
        if (!file.exists() || cachedJson.isBlank()) {
            mProgressDialog.show()
            // The downloader writes into the same folder and file name that readCachedFile reads,
            // so onDownloadComplete can reuse it to load the fresh JSON.
            PRDownloader.download(url, storage.toString(), fileName)
                .build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        val jsonFileString = readCachedFile(fileName)
                        val model: StatusModel = Gson().fromJson(jsonFileString, StatusModel::class.java)
                        skinDataList = model.data
                        mProgressDialog.dismiss()
                        binding.rvInnerCategory.layoutManager = GridLayoutManager(this@SkinCategoryDetailActivity, 2)
                        binding.rvInnerCategory.adapter = SkinInnerCategoryAdapter(this@SkinCategoryDetailActivity, skinDataList)
                    }
                    // On error only the dialog is closed, so no layout manager or adapter is set
                    // and the grid stays blank.
                    override fun onError(error: Error?) { mProgressDialog.dismiss() }
                })
        } else {
            val model: StatusModel = Gson().fromJson(cachedJson, StatusModel::class.java)
            skinDataList = model.data
            binding.rvInnerCategory.layoutManager = GridLayoutManager(this, 2)
            binding.rvInnerCategory.adapter = SkinInnerCategoryAdapter(this, skinDataList)
        }
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { handleBackClick(it) }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        MyApplication.intAdCount++
        super.onBackPressed()
    }

    /**
     * Returns the file text with line breaks dropped, or "" when the file is missing or reading
     * fails. For example, the lines `{"data":` and `[]}` come back as `{"data":[]}`, which Gson
     * still parses, because the breaks were only whitespace.
     */
    private fun readCachedFile(fileName: String): String {
        return try {
            val cacheFile = File("${cacheDir.absolutePath}/WelritecDesign/$fileName")
            if (cacheFile.exists()) {
                val inputStream: InputStream = FileInputStream(cacheFile)
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                inputStream.close()
                stringBuilder.toString()
            } else {
                ""
            }
        } catch (e: IOException) {
            ""
        }
    }
}
