/*
 * Shows a notification opened from the intent extras: a title, an expandable description, and
 * either an image loaded with Glide or an ExoPlayer that plays the given URL, chosen by the TYPE
 * extra. A small native ad is placed in its container. If MyApplication already holds a loaded
 * notification ad, that ad is shown; if not, the container is handed to MyApplication to fill. The
 * back icon and the back press both go through goToHome, which releases the player, opens
 * HomeActivity and finishes. onDestroy also releases the player, for exits that bypass goToHome.
 */
package com.example.mehndidesigns.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.bumptech.glide.Glide
import com.example.mehndidesigns.MyApplication
import base.BaseActivity
import ads.AdLogger
import ads.AdManager
import ui.binding.NotificationBinding

class NotificationActivity : BaseActivity(){
    lateinit var binding: NotificationBinding
    private var player: ExoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        loadNativeAd()
        MyApplication.instance!!.logEvent("Notification_Screen_View", Bundle())
        // Every extra is read as nullable, so a missing bundle leaves type, title, description and
        // URL all null.
        val bundle = intent.extras
        val type = bundle?.getString("TYPE")
        val title = bundle?.getString("TITLE")
        val des = bundle?.getString("DES")
        val mediaUrl = bundle?.getString("URL")
        binding.apply {
            txtTitle.text = title
            txtDes.text = des
            txtDes.setCollapsedText("Read More")
            txtDes.setExpandedText("Read Less")
            ivBack.setOnClickListener { onCloseClicked(it) }
        }
        // String?.equals returns false for null, so only the exact value "image" shows the
        // picture. A null type, "video" or "Image" all take the player branch.
        if (type.equals("image")) {
            binding.imgNotification.visibility = View.VISIBLE
            binding.playerView.visibility = View.GONE
            Glide.with(this).load(mediaUrl).into(binding.imgNotification)
        } else {
            binding.imgNotification.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
            // Kept in the field so goToHome and onDestroy can release it; it stays null on the image
            // branch, hence the safe calls.
            player = ExoPlayer.Builder(this).build()
            binding.playerView.player = player
            // A null URL is replaced by an empty string so that Uri.parse always gets a non-null
            // argument.
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaUrl ?: ""))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.play()
        }
    }

    private fun onCloseClicked(view: View) {
        goToHome()
    }

   /**
    * The player is released before HomeActivity starts, so playback stops before this screen
    * leaves. Any exception here is caught and ignored; if startActivity throws, finish is skipped
    * and the screen stays open.
    */
   private fun goToHome() {
        try {
            player?.release()
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } catch (e: Exception) {
        }
    }
    override fun onBackPressed() {
        goToHome()
    }
    /**
     * Covers exits that do not go through goToHome, such as the system finishing the activity.
     */
    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
    /**
     * This runs on every focus gain, so the system bars are hidden again whenever the window comes
     * back into focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            MyApplication.instance?.hideSystemBars(this)
        }
    }
    /**
     * There are three outcomes. With no network, the container is hidden. If the notification ad
     * is not loaded yet, MyApplication gets the container to fill later. Otherwise showAdView runs
     * on the main thread one second later.
     */
    override fun loadNativeAd() {
        val isInternetConnected = AdManager.getInstance(this)?.isNetworkAvailable(this, false)!!
        if (!isInternetConnected) {
            binding.rlNativeAdConatinerSmall.visibility = View.GONE
            AdLogger.log("HomeNativeAds", "Int No Internet Connection SubCategory")
            return
        }
        if (!MyApplication.instance?.isNotificationAdLoaded!!) {
            AdLogger.log("HomeNativeAds", " SubCategory : ${MyApplication.instance?.isNotificationAdLoaded}")
            MyApplication.instance?.setNotificationLayout(binding.rlNativeAdConatinerSmall)
            return
        }
        Handler(Looper.getMainLooper()).postDelayed({ showAdView(this) }, 1000)
    }

    /**
     * Reuses the ad view held by MyApplication: it is detached from any current parent and then
     * made the only child of the container. A null ad or any exception hides the container
     * instead.
     */
    private fun showAdView(activity: NotificationActivity) {
        try {
            val nativeAd = MyApplication.instance?.notificationSmallAd
            if (nativeAd != null) {
                val adView = nativeAd.view!!
                if (activity.binding.rlNativeAdConatinerSmall != null && adView != null) {
                    activity.binding.rlNativeAdConatinerSmall.visibility = View.VISIBLE
                    // A View can have only one parent, so addView would throw if the shared ad
                    // view were still attached to another container.
                    if (adView.parent != null) {
                        AdLogger.log("HomeNativeAds", "ad View Set OnBoarding")
                        (adView.parent as ViewGroup).removeView(adView)
                    }
                    AdLogger.log("HomeNativeAds", "ad View Set one OnBoarding")
                    // Clearing the container first means it holds just this ad, even if it already
                    // had a child.
                    activity.binding.rlNativeAdConatinerSmall.removeAllViews()
                    activity.binding.rlNativeAdConatinerSmall.addView(adView)
                } else {
                    AdLogger.log("HomeNativeAds", "ad View Not Set OnBoarding")
                    activity.binding.rlNativeAdConatinerSmall.visibility = View.GONE
                }
            } else {
                AdLogger.log("HomeNativeAds", "ad View Not Set 1 OnBoarding")
                activity.binding.rlNativeAdConatinerSmall.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            activity.binding.rlNativeAdConatinerSmall.visibility = View.GONE
            e.printStackTrace()
        }
    }
}
