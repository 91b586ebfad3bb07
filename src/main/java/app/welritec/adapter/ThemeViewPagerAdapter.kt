/*
 * Binds a list of theme entries to pages that show either a zoomable image or a shared native ad.
 * Entries whose thumnailBig equals "AD" get the ad; every other entry's image is loaded with Glide
 * from the application's thumb path plus that name. onCreateViewHolder always inflates the image
 * page. onBindViewHolder routes each position to bindImage, or to bindAdHolder when the view type
 * is 4. The retry path relies on the activity's loadError flag and its loadMoreThemes call.
 */
package app.welritec.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.activity.WelritecDesignViewPagerActivity
import com.example.mehndidesigns.model.WelritecTheme
import com.github.chrisbanes.photoview.PhotoView
import com.mahendisimulatorapp.happymodssdesign.R
import ads.AdLogger

/**
 * bindImage reads items from images, while getItemCount takes its size from activity.themes.
 */
class ThemeViewPagerAdapter(val activity: WelritecDesignViewPagerActivity, var images: ArrayList<WelritecTheme>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        Log.d("IMAGE_DATA", "VPAdapter image list ==> "+images.size)
    }
    
    /**
     * Both views live in one item layout, so every bind must set both visibilities, because a
     * recycled holder may have shown the other one.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: PhotoView = itemView.findViewById(R.id.iv_view_pager_image)!!
        val adContainer: RelativeLayout = itemView.findViewById(R.id.rlNativeAdsContainer)!!
    }

    class AdViewHolder protected constructor() : RecyclerView.ViewHolder((null as View?)!!) {
        lateinit var retryButton: Button
        lateinit var progressBar: ProgressBar
    }

    /**
     * A spinner shows while loading and a retry button shows after a load error. Tapping retry
     * brings the spinner back before the activity is asked for more themes.
     */
    private fun bindAdHolder(adViewHolder: AdViewHolder) {
        if(activity.loadError){
            //Load error
            adViewHolder!!.retryButton.visibility = View.VISIBLE
            adViewHolder.progressBar.visibility = View.GONE
        }else{
            adViewHolder!!.retryButton.visibility = View.GONE
            adViewHolder.progressBar.visibility = View.VISIBLE
        }
        adViewHolder.retryButton.setOnClickListener {
            adViewHolder.retryButton.visibility = View.GONE
            adViewHolder.progressBar.visibility = View.VISIBLE
            activity.loadMoreThemes()
        }
    }

    fun bindImage(imgPos: Int, imageHolder: ImageViewHolder) {
        // An "AD" entry is a marker for the native ad, not an image file name.
        if (images[imgPos].thumnailBig == "AD") {
            imageHolder!!.imageView.visibility = View.GONE
            imageHolder.adContainer.visibility = View.VISIBLE
            if (MyApplication.instance?.exitNativeAd != null) {
                // takeView hands out one view held by the application. A View can have only one
                // parent, so it is first removed from any earlier container, or addView would
                // throw IllegalStateException.
                val nativeAd = MyApplication.instance?.exitNativeAd!!.takeView()
                if (nativeAd.parent != null) {
                    AdLogger.log("HomeNativeAds", "ad View Set")
                    (nativeAd.parent as ViewGroup).removeView(nativeAd)
                }
                AdLogger.log("HomeNativeAds", "ad View Set one")
                // Removes any ad left in this recycled holder by an earlier bind.
                imageHolder.adContainer.removeAllViews()
                imageHolder.adContainer.addView(nativeAd)
            }
        } else {
            imageHolder!!.imageView.visibility = View.VISIBLE
            imageHolder.adContainer.visibility = View.GONE
            // The full image address is thumbBigPath with thumnailBig appended.
            // Glide.with(activity) ties the request to the activity's lifecycle.
            Glide.with(activity)
                    .load(MyApplication.instance!!.getThumbBigPath() + images[imgPos].thumnailBig)
                    .into(imageHolder.imageView)
            Log.d("IMAGE_DATA", "VPAdapter Position -- "+imgPos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports type 0, so onCreateViewHolder builds only ImageViewHolder.
        return 0
    }

    override fun getItemCount(): Int {
        return activity.themes!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An exception thrown while binding is printed and swallowed, which leaves the page as it
        // was last bound.
        try {
            if (getItemViewType(position) == 4) {
                bindAdHolder(holder as AdViewHolder)
            } else {
                bindImage(position, holder as ImageViewHolder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With attachToRoot false, parent supplies the layout params and RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_pager_iimage, parent, false)
        )
    }
}
