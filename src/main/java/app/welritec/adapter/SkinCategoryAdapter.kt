/*
 * Lists skin and face themes in a RecyclerView, each row showing a name, a remote thumbnail and a
 * premium badge. Tapping a free theme, or a premium one already unlocked, logs a click event,
 * bumps the shared ad counter, asks the application to load an ad and opens
 * SkinCategoryDetailActivity with the theme's bundle and title. Tapping a locked premium theme
 * opens a dialog. Choosing to watch stores the tapped position and title, then showRewardAd shows
 * a wait dialog and loads a rewarded ad. When that ad is dismissed or fails to show, a per-theme
 * preference is saved, the list is refreshed and the detail screen opens. The context must be a
 * SkinAndFaceCategoryActivity, because showRewardAd casts it.
 */
package app.welritec.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.PreferenceStore
import ads.AdLogger
import app.util.WaitDialogFragment
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.activity.SkinAndFaceCategoryActivity
import com.example.mehndidesigns.activity.SkinCategoryDetailActivity
import com.example.mehndidesigns.model.WelritecTheme
import com.mahendisimulatorapp.happymodssdesign.R

/**
 * Every member reaches themes through !!, so binding, counting and the ad callbacks all need a
 * non-null list.
 */
class SkinCategoryAdapter(
    val context: Context,
    val themes: ArrayList<WelritecTheme>?
) : RecyclerView.Adapter<SkinCategoryAdapter.CategoryViewHolder>() {

    /**
     * Position and title of the premium theme whose watch button was pressed. The ad callbacks run
     * after the click handler has returned, so they read the theme from these fields, not from the
     * captured position.
     */
    var selectedIndex: Int = 0
    var selectedTitle: String = ""



    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.nameText.text = themes!![position].getThemeName()

        // Premium themes stay locked until a rewarded video has been watched for them
        if (themes!![position].getIsPreimum().equals("1", true)) {
            // Unlock state is keyed by theme id. For example, a theme with id 12 counts as
            // unlocked once the boolean "WATCH_ID_12" is true. A missing key reads as false, so
            // the badge shows. The premium flag "1" is compared ignoring case.
            if (!PreferenceStore.getInstance(context)
                    .getBoolean("WATCH_ID_" + themes!![position].getId(), false)
            )
                holder.premiumBadge.visibility = View.VISIBLE
            else
                holder.premiumBadge.visibility = View.GONE
         } else
            holder.premiumBadge.visibility = View.GONE

        // The image address is thumbBigPath followed by the theme's thumbnail path.
        com.bumptech.glide.Glide.with(context)
            .load(MyApplication.getInsatnce()!!.thumbBigPath + themes!![position].getThumnailBig()
            ).into(holder.thumbnail)


        // The listener captures position at bind time. notifyDataSetChanged after an unlock
        // rebinds every row, so each row gets a listener that sees the new state.
        holder.itemView.setOnClickListener {


            AdLogger.log(
                "RewardVideo",
                "Is Already Unloack" + PreferenceStore.getInstance(context)
                    .getBoolean("WATCH_ID_" + themes!![position].getId(), false)
            )

            if (themes!![position].getIsPreimum().equals("1", true)) {
                if (!PreferenceStore.getInstance(context)
                        .getBoolean("WATCH_ID_" + themes!![position].getId(), false)
                ) {
                    // The dialog is not cancelable, so only the close icon or the watch row can
                    // dismiss it.
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.dialog_premium)
                    dialog.setCancelable(false)

                    val closeDailog = dialog.findViewById<ImageView>(R.id.imgClose)
                    val relWatchAds = dialog.findViewById<RelativeLayout>(R.id.relWatchAds)

                    // selectedIndex and selectedTitle are set before showRewardAd, so the
                    // full-screen callbacks open the theme that was tapped.
                    relWatchAds!!.setOnClickListener { view ->
                        MyApplication.getInsatnce()!!.loadSkinFaceCatDetailsAd()
                        selectedIndex = position
                        selectedTitle = (holder.nameText.getText() as String?).toString()
                        showRewardAd()
                        dialog.dismiss()
                    }

                    closeDailog!!.setOnClickListener { view ->
                        dialog.dismiss()
                    }
                    // Clears the window background so that only the inflated dialog layout is
                    // drawn.
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

                    dialog.show()
                } else {
                    // An unlocked premium theme takes the same path as a free one.
                    MyApplication.getInsatnce()!!.logEvent(themes!![position].getThemeName() + "_Click", Bundle())
                    MyApplication.intAdCount++
                    MyApplication.getInsatnce()!!.loadSkinFaceCatDetailsAd()
                    val intent = Intent(context, SkinCategoryDetailActivity::class.java)
                    intent.putExtra("THEME_BUNDLE", themes!![position].getThemeBundle())
                    intent.putExtra("TITLE", holder.nameText.getText())
                    context.startActivity(intent)
                }
            } else {
                MyApplication.getInsatnce()!!.logEvent(themes!![position].getThemeName() + "_Click", Bundle())
                MyApplication.intAdCount++

                MyApplication.getInsatnce()!!.loadSkinFaceCatDetailsAd()
                val intent = Intent(context, SkinCategoryDetailActivity::class.java)
                intent.putExtra("THEME_BUNDLE", themes!![position].getThemeBundle())
                intent.putExtra("TITLE", holder.nameText.getText())
                context.startActivity(intent)
            }
        }
    }


    var adDialog: WaitDialogFragment? = null
    private var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
    private var rewardEarned: Boolean = false
    private fun showRewardAd() {
        (context as SkinAndFaceCategoryActivity).adShown = false
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        // Showing the fragment is wrapped, so a failure only prints the trace and the ad load
        // still goes ahead.
        try {
            adDialog = WaitDialogFragment()
            adDialog!!.show(
                (context as AppCompatActivity).supportFragmentManager,
                "adsWaitingDailog"
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Starts the progress on a later main-thread message, 10 ms on, instead of straight after
        // show().
        Handler(Looper.getMainLooper()).postDelayed({
            adDialog?.startProgress()
        }, 10)
        val application = MyApplication.getInsatnce()
        // Without an application instance, no ad is requested.
        if (application != null) {
            com.google.android.gms.ads.rewarded.RewardedAd.load(
                context,
                application.admobRewardedIdForSkinCare,
                adRequest,
                object : com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    // On a load failure the wait dialog is dismissed only if it is still attached.
                    // The theme stays locked and no screen opens.
                    override fun onAdFailedToLoad(p0: com.google.android.gms.ads.LoadAdError) {
                        super.onAdFailedToLoad(p0)

                        try {
                            if (adDialog != null && adDialog!!.isAdded) {
                                adDialog!!.dismiss()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        try {
                            AdLogger.log("RewardVideo", "onAdFailedToLoad WatchAdDailog")
                            rewardedAd = null
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAdLoaded(p0: com.google.android.gms.ads.rewarded.RewardedAd) {
                        super.onAdLoaded(p0)
                        AdLogger.log("RewardVideo", "onAdLoaded Filter Transition")
                        rewardedAd = p0
                        // The full-screen callbacks are registered before show() is called, so
                        // dismissal and show failure are both handled.
                        rewardedAd!!.setFullScreenContentCallback(object : com.google.android.gms.ads.FullScreenContentCallback() {
                            // After the ad closes, the theme at selectedIndex is marked as
                            // watched, every row is rebound so its badge hides, and the detail
                            // screen opens with the stored title.
                            override fun onAdDismissedFullScreenContent() {
                                rewardedAd = null
                                AdLogger.log("RewardVideo", "Video Ads Dismissed : $selectedIndex")
                                MyApplication.getInsatnce()!!.logEvent(themes!![selectedIndex].getThemeName() + "_Click", Bundle())
                                PreferenceStore.getInstance(context)
                                    .saveBoolean("WATCH_ID_" + themes!![selectedIndex].getId(), true)
                                notifyDataSetChanged()
                                val intent = Intent(context, SkinCategoryDetailActivity::class.java)
                                intent.putExtra("THEME_BUNDLE", themes!![selectedIndex].getThemeBundle())
                                intent.putExtra("TITLE", selectedTitle)
                                context.startActivity(intent)
                            }

                            // A failure to show takes the same path as a dismissal: the theme is
                            // marked as watched and then opened.
                            override fun onAdFailedToShowFullScreenContent(p0: com.google.android.gms.ads.AdError) {
                                AdLogger.log("RewardVideo", "Failed To Load Video Ads")
                                MyApplication.getInsatnce()!!.logEvent(themes!![selectedIndex].getThemeName() + "_Click", Bundle())
                                PreferenceStore.getInstance(context)
                                    .saveBoolean("WATCH_ID_" + themes!![selectedIndex].getId(), true)
                                notifyDataSetChanged()
                                val intent = Intent(context, SkinCategoryDetailActivity::class.java)
                                intent.putExtra("THEME_BUNDLE", themes!![selectedIndex].getThemeBundle())
                                intent.putExtra("TITLE", selectedTitle)
                                context.startActivity(intent)
                            }

                            override fun onAdShowedFullScreenContent() {
                                AdLogger.log("RewardVideo", "Video Ads Open")
                            }
                        })

                        // show() needs an Activity, so the context is cast to one here.
                        val activityContext: Activity = context as Activity
                        AdLogger.log(
                            "RewardVideo",
                            "Is Dailog Close From User : " + ((context) as SkinAndFaceCategoryActivity).adShown
                        )
                        // The ad is shown only while adShown is still false. Otherwise the loaded
                        // ad is kept in rewardedAd and nothing is shown.
                        if (!((context) as SkinAndFaceCategoryActivity).adShown) {
                            try {
                                if (adDialog != null && adDialog!!.isAdded) {
                                    adDialog!!.dismiss()
                                }
                            } catch (e2: java.lang.Exception) {
                                e2.printStackTrace()
                            }

                            AdLogger.log("RewardVideo", "Video Ad Loading Progress Complate")
                            // The reward callback only logs and sets rewardEarned. Unlocking and
                            // navigation happen in onAdDismissedFullScreenContent.
                            rewardedAd!!.show(activityContext) { rewardItem ->

                                val rewardAmount = rewardItem.amount //this is rewardAmount
                                val rewardType = rewardItem.type // this is type
                                AdLogger.log(
                                    "RewardVideo",
                                    "OnUserEarnedReward : $rewardAmount $rewardType"
                                )
                                rewardEarned = true

                            }

                        } else {
                            AdLogger.log("RewardVideo", "User Close Video Ad Loading Progress")
                        }

                    }
                })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_skin_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int = themes!!.size

    /**
     * Each view is looked up once per holder. The !! throws if item_skin_category lacks any of
     * these ids.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.imgCategory)!!
        val nameText: TextView = itemView.findViewById(R.id.txtCatName)!!
        val premiumBadge: ImageView = itemView.findViewById(R.id.imgPremium)!!
    }
}
