/*
 * Shows video theme thumbnails in a RecyclerView, scaling each row in the first time scrolling
 * reaches a new position. Every touch on a row goes to one shared GestureDetector, and its
 * double-tap listener is replaced on each touch with one bound to that row's position. A confirmed
 * single tap records selectedIndex. If AdConfig allows an interstitial, it hands playListener to
 * the application and requests the ad; otherwise it opens PlayerViewActivity at once. playListener
 * opens the same activity for the theme at selectedIndex when the ad closes, so selectedIndex must
 * be set before the ad is requested.
 */
package app.welritec.adapter

import ads.AdClosedListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.core.FavouriteDatabase
import app.core.GestureListenerAdapter
import app.core.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.activity.PlayerViewActivity
import com.example.mehndidesigns.model.WelritecTheme
import com.mahendisimulatorapp.happymodssdesign.R

class VideoListAdapter(
    val context: Context,
    val themes: List<WelritecTheme>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val loadingViewType = 1

    /**
     * Highest position animated so far. For example, after positions 0 to 5 have animated,
     * scrolling back to 3 shows no animation, while reaching 6 does.
     */
    private var lastAnimatedPosition = -1
    private val prefs = PreferenceStore.getInstance(context)
    /**
     * One detector is shared by all rows. bindVideoHolder swaps its double-tap listener on every
     * touch.
     */
    private val gestureDetector = GestureDetector(context, GestureListenerAdapter())
    private var playEnabled = true
    var selectedIndex = -1
    private val cacheHelper = FavouriteDatabase(context)


    /**
     * Returns 0 for every row; onCreateViewHolder builds a loading holder only for view type 4.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != 4) {
            VideoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_video_list, parent, false)
            )
        } else {
            LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = themes.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder that is not a VideoViewHolder throws ClassCastException. The exception is
        // caught and printed, and the row is left unbound.
        try {
            bindVideoHolder(position, holder as VideoViewHolder)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun bindVideoHolder(position: Int, holder: VideoViewHolder) {
        animateEntry(holder.itemView, position)
        Glide.with(context)
            .load(MyApplication.getInstance()!!.thumbBigPath + themes[position].getThumnailBig()
            ).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon)
            .into(holder.thumbnail)
        // The handler returns true, so the row consumes every touch event. It sets the listener
        // before feeding the event, so a tap is reported for this row's position.
        holder.itemView.setOnTouchListener { v, event ->
            v.performClick()
            gestureDetector.setOnDoubleTapListener(
                VideoTapListener(
                    this,
                    position
                )
            )
            gestureDetector.onTouchEvent(event)
            true
        }


        // The click rebinds only this row. animateEntry then skips it, because its position is not
        // beyond lastAnimatedPosition.
        holder.likedIcon.setOnClickListener {
            MyApplication.intAdCount++
            notifyItemChanged(position)
        }
    }

    /**
     * Scales the view from 0 to 1 on both axes around its centre over 400 ms.
     */
    private fun animateEntry(viewToAnimate: View, position: Int) {
        if (position > lastAnimatedPosition) {

            val anim: Animation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f
            )

            anim.setDuration(400L)
            viewToAnimate.startAnimation(anim)
            lastAnimatedPosition = position
        }
    }

    /**
     * Clears any running entry animation so the reused view does not keep scaling in its next
     * position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }


    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_welritec_design)!!
        val likedIcon: ImageView = itemView.findViewById(R.id.iv_licked)!!
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)!!
        val retryButton: Button = itemView.findViewById(R.id.btnRetry)!!
    }


    /**
     * Reads selectedIndex when the ad closes, not when the listener is created.
     */
    val playListener: AdClosedListener = object : AdClosedListener {
        override fun onAdClosed() {
            val intent = Intent(context, PlayerViewActivity::class.java)
            intent.putExtra("BUNDLE", themes[selectedIndex].getThemeBundle())
            context.startActivity(intent)
        }
    }

    class VideoTapListener(
        private val adapter: VideoListAdapter,
        private val position: Int
    ) : GestureDetector.OnDoubleTapListener {
        /**
         * Fires only once the detector is sure no second tap follows, so a double tap never opens
         * the player.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            MyApplication.intAdCount++
            adapter.selectedIndex = position

            if (AdConfig.helper.isInterstitialClickAllowed()) {
                // The close listener is installed before the ad is requested, so it is in place
                // when the ad closes.
                MyApplication.getInstance()?.adCloseListener = adapter.playListener
                MyApplication.getInstance()?.showInterstitialAd(adapter.context as Activity, "0")
            } else {
                val intent = Intent(adapter.context, PlayerViewActivity::class.java)
                intent.putExtra("BUNDLE", adapter.themes[adapter.selectedIndex].getThemeBundle())
                adapter.context.startActivity(intent)
            }

            return true
        }

        /**
         * Double taps are consumed and do nothing.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return true
        }

    }
}
