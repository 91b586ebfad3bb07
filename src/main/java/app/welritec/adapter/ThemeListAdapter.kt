/*
 * Displays theme thumbnails from the hosting WelritecListActivity's themes list in a RecyclerView,
 * with an optional footer row that shows a progress bar or a retry button while more themes load.
 * getItemViewType sorts positions into footer and theme rows, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands each row to bindLoadingItem or onBindItem. A single
 * tap on a theme opens WelritecDesignViewPagerActivity, either directly or through the launcher
 * after an interstitial ad closes, so selectedPosition must be written before the ad is shown. A
 * double tap or a click on the heart icon toggles a favourite record in FavouriteDatabase and then
 * rebinds that row.
 */
package app.welritec.adapter

import android.annotation.SuppressLint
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
import ads.AdClosedListener
import app.ads.AdConfig
import app.core.FavouriteDatabase
import app.core.GestureListenerAdapter
import app.core.LanguageUtils
import app.core.PreferenceStore
import com.bumptech.glide.Glide
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.activity.WelritecDesignViewPagerActivity
import com.example.mehndidesigns.activity.WelritecListActivity
import com.google.gson.Gson
import com.mahendisimulatorapp.happymodssdesign.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Requires context to be a WelritecListActivity. Every themes lookup goes through `?.themes!!`, so
 * any other context throws NullPointerException.
 */
class ThemeListAdapter(
    val context: Context, val categoryName: String?,
    val categoryThemeCount: Int, val categoryId: Int, val apiId: String?,
    val languageId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to false after a favourite is added and to true after one is removed, so it holds the
     * opposite of the stored state.
     */
    var liked = true
    /**
     * Stays -1 until the first single tap; the launcher reads it only when the ad closes, so the
     * tap handler stores it before showing the ad.
     */
    var selectedPosition = -1
    private val VIEW_TYPE_ITEM = 1
    /**
     * Starts at -1 so that position 0 animates on its first bind.
     */
    private var lastAnimatedPosition = -1
    val dbHelper = FavouriteDatabase(context)
    private val appDatabase: PreferenceStore = PreferenceStore.getInstance(context)
    /**
     * One detector serves every row; each touch sets a new double-tap listener on it, so taps are
     * handled with the position of the row touched last.
     */
    private val gestureDetector: GestureDetector =
        GestureDetector(context, GestureListenerAdapter())

    /**
     * Registered as MyApplication's adCloseListener before an interstitial is shown; on close it
     * opens the viewer with the whole themes list as JSON, the tapped position and the category
     * extras.
     */
    val launcher = object : AdClosedListener {
        override fun onAdClosed() {
            context.startActivity(
                Intent(
                    context,
                    WelritecDesignViewPagerActivity::class.java
                ).putExtra(
                    "IMAGE",
                    Gson().toJson((context as? WelritecListActivity)?.themes!!)
                ).putExtra("POSITION", selectedPosition)
                    .putExtra("NAME", categoryName)
                    .putExtra("CategoryThemeCount", categoryThemeCount)
                    .putExtra("CategoryId", categoryId)
                    .putExtra("API_ID", apiId)
                    .putExtra("LAN_ID", languageId)
            )

        }

    }

    override fun getItemViewType(position: Int): Int {
        // 4 marks the loading footer after the last theme, 0 a theme item
        val isLoading = position >= (context as? WelritecListActivity)?.themes!!.size
        // For example, with 10 themes, position 10 is the footer (4) and positions 0 to 9 are
        // theme rows (0).
        return if (isLoading) 4 else 0
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType, so 4 gets the loading layout and every other
        // value gets a theme row.
        return if (viewType == 4) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            LoadingViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_list, parent, false)
            ThemeViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Any exception thrown while binding, such as a failed cast or a failed `!!`, is only
        // printed, and the row keeps whatever content it showed before.
        try {
            if (getItemViewType(position) == 4) {
                bindLoadingItem(holder as LoadingViewHolder)
            } else {
                onBindItem(position, holder as ThemeViewHolder)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Counts only rows that exist in the activity's themes list, plus one footer row when
     * pagingStopped is false. getItemViewType maps any position at or past themes.size to the footer
     * type 4.
     */
    override fun getItemCount(): Int =
        if ((context as? WelritecListActivity)?.pagingStopped != false) {
            (context as? WelritecListActivity)?.themes!!.size
        } else {
            (context as? WelritecListActivity)?.themes!!.size + 1
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops a scale animation that is still running, so a recycled view is not reused in
        // mid-scale.
        holder.itemView.clearAnimation()
    }

    /**
     * Scales the row from 0 to full size around its centre over 400 ms, but only for positions
     * past the highest one already animated; after rows 0 to 5 have appeared, scrolling back to
     * row 3 shows no animation.
     */
    fun animateItem(viewToAnimate: View, position: Int) {
        if (position > lastAnimatedPosition) {
            val anim: Animation =
                ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
            anim.duration = 400
            viewToAnimate.startAnimation(anim)
            lastAnimatedPosition = position
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both `!!` lookups fail as soon as the holder is built if item_loading lacks either id.
         */
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)!!
        val retryButton: Button = itemView.findViewById(R.id.btnRetry)!!
    }

    fun bindLoadingItem(holder: LoadingViewHolder) {
        // Show either the retry button or the progress bar, depending on the activity's state
        if ((context as? WelritecListActivity)?.loadError == true) {
            holder.retryButton.visibility = View.VISIBLE
            holder.progressBar.visibility = View.GONE
        } else {
            holder.retryButton.visibility = View.GONE
            holder.progressBar.visibility = View.VISIBLE
        }

        // The retry click shows the spinner before loadMoreThemes runs; later binds show retry or
        // spinner again from loadError.
        holder.retryButton.setOnClickListener {
            holder.retryButton.visibility = View.GONE
            holder.progressBar.visibility = View.VISIBLE

            (context as? WelritecListActivity)?.loadMoreThemes()


        }
    }

    fun onBindItem(position: Int, holder: ThemeViewHolder) {

        animateItem(holder.itemView, position)
        // The favourite key is categoryName joined to the thumbnail URL; a null categoryName
        // becomes the text "null", and the same image gets a different key under each category
        // name.
        if (dbHelper.hasRecord(
                categoryName + MyApplication
                    .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
                    position
                )
                    .thumnailBig
            )
        ) {
            holder.likedIcon.setImageResource(R.drawable.ic_liked)
        } else {
            holder.likedIcon.setImageResource(R.drawable.ic_like)
        }

        // Same path and file name as the key, but without the category prefix.
        val url: String = (MyApplication
            .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
            position
        )
            .thumnailBig)

        // Shows the placeholder icon until the image loads, and DiskCacheStrategy.ALL keeps both
        // the source and the resized image on disk.
        Glide.with(this@ThemeListAdapter.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon)
            .into(holder.thumbnailView)

        // Every touch event goes through the shared detector, and returning true consumes it, so
        // the row gets no other touch handling.
        holder.itemView.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            view.performClick()
            gestureDetector.onTouchEvent(motionEvent)
            // Set inside the touch listener, so each event replaces the callbacks, and they close
            // over this bind's position and holder.
            gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // The counter rises on each single tap, double tap and heart click.
                    MyApplication.intAdCount++
                    selectedPosition = position
                    // When an interstitial may be shown, navigation waits for the launcher's
                    // onAdClosed; otherwise the viewer opens at once with the same extras.
                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance?.adCloseListener = launcher
                        MyApplication.instance
                            ?.showInterstitialAd(context as Activity, "0")
                    } else {
                        context.startActivity(
                            Intent(
                                context,
                                WelritecDesignViewPagerActivity::class.java
                            ).putExtra(
                                "IMAGE",
                                Gson().toJson((context as? WelritecListActivity)?.themes!!)
                            ).putExtra(
                                "POSITION",
                                selectedPosition
                            ).putExtra("CategoryThemeCount", categoryThemeCount)
                                .putExtra("CategoryId", categoryId).putExtra("NAME", categoryName)
                                .putExtra("API_ID", apiId)
                                .putExtra("LAN_ID", languageId)
                        )


                    }
                    return true
                }

                // Shows and animates the large like overlay, then adds the favourite if the key is
                // missing and removes it if present.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    MyApplication.intAdCount++
                    holder.likeIcon.visibility = View.VISIBLE
                    LanguageUtils.animateView(
                        holder.likeIcon
                    )
                    if (!dbHelper.hasRecord(
                            categoryName + MyApplication
                                .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
                                position
                            )
                                .thumnailBig
                        )
                    ) {
                        dbHelper.addRecord(
                            categoryName + MyApplication
                                .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
                                position
                            )
                                .thumnailBig
                        )
                        liked = false
                        Glide.with(
                            this@ThemeListAdapter
                                .context
                        )
                            .load(R.drawable.ic_liked)
                            .into(holder.likedIcon)
                    } else {
                        liked = true
                        holder.likedIcon.setImageResource(R.drawable.ic_like)
                        dbHelper.removeRecord(
                            categoryName + MyApplication
                                .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
                                position
                            )
                                .thumnailBig
                        )
                    }
                    // The rebind runs onBindItem again, so the heart icon reflects the database;
                    // animateItem skips it because the position has already animated.
                    notifyItemChanged(position)
                    return true
                }

                // Consumes the events within the double tap.
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return true
                }
            })
            true
        }
        // Same toggle as the double tap, but without showing the overlay icon.
        holder.likedIcon.setOnClickListener { view: View? ->
            MyApplication.intAdCount++
            if (!dbHelper.hasRecord(categoryName + MyApplication
                    .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
                    position
                )
                    .thumnailBig
                )
            ) {
                dbHelper.addRecord(
                    categoryName + MyApplication
                        .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
                        position
                    )
                        .thumnailBig
                )
                liked = false
                Glide.with(
                    context
                )
                    .load(R.drawable.ic_liked)
                    .into(holder.likedIcon)
            } else {
                liked = true
                holder.likedIcon.setImageResource(R.drawable.ic_like)
                dbHelper.removeRecord(
                    categoryName + MyApplication
                        .instance!!.thumbBigPath + (context as? WelritecListActivity)?.themes!!.get(
                        position
                    )
                        .thumnailBig
                )
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Every lookup uses `!!`, so a recycler_item_list layout that lacks any of the three ids fails
     * when the holder is created.
     */
    inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailImage: ImageView = itemView.findViewById(R.id.iv_welritec_design)!!
        val likedImage: ImageView = itemView.findViewById(R.id.iv_licked)!!
        val likeImage: ImageView = itemView.findViewById(R.id.ivLike)!!

        /**
         * Read-only names for the three views; onBindItem uses only these names.
         */
        val thumbnailView get() = thumbnailImage
        val likedIcon get() = likedImage
        val likeIcon get() = likeImage

    }
}
