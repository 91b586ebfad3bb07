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
import app.util.AdLogger
import app.util.WaitDialogFragment
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.activity.SkinAndFaceCategoryActivity
import com.example.mehndidesigns.activity.SkinCategoryDetailActivity
import com.example.mehndidesigns.model.WelritecTheme
import com.mahendisimulatorapp.happymodssdesign.R

class SkinCategoryAdapter(
    val context: Context,
    val themes: ArrayList<WelritecTheme>?
) : RecyclerView.h_2<SkinCategoryAdapter.CategoryViewHolder>() {

    var selectedIndex: Int = 0
    var selectedTitle: String = ""



    override fun p(holder: CategoryViewHolder, position: Int) {
        // A null theme list throws here and in the count below.
        holder.nameText.text = themes!![position].getThemeName()

        // Premium themes stay locked until a rewarded video has been watched for them
        if (themes!![position].getIsPreimum().equals("1", true)) {
            // The unlock flag is stored per theme id and defaults to false, so a theme never
            // watched shows the badge.
            if (!PreferenceStore.getInstance(context)
                    .getBoolean("WATCH_ID_" + themes!![position].getId(), false)
            )
                holder.premiumBadge.visibility = View.VISIBLE
            else
                holder.premiumBadge.visibility = View.GONE
         } else
            holder.premiumBadge.visibility = View.GONE

        // The image address is the session prefix followed by the theme's thumbnail path.
        com.bumptech.glide.b_2.u(context)
            .r(MyApplication.getInsatnce()!!.sessionRef + themes!![position].getThumnailBig()
            ).C0(holder.thumbnail)


        // The listener keeps the position from bind time, so it goes stale if the list changes
        // without the row being bound again.
        holder.a.setOnClickListener {


            AdLogger.log(
                "RewardVideo",
                "Is Already Unloack" + PreferenceStore.getInstance(context)
                    .getBoolean("WATCH_ID_" + themes!![position].getId(), false)
            )

            if (themes!![position].getIsPreimum().equals("1", true)) {
                if (!PreferenceStore.getInstance(context)
                        .getBoolean("WATCH_ID_" + themes!![position].getId(), false)
                ) {
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.dialog_premium)
                    dialog.setCancelable(false)

                    val closeDailog = dialog.findViewById<ImageView>(R.id.imgClose)
                    val relWatchAds = dialog.findViewById<RelativeLayout>(R.id.relWatchAds)

                    relWatchAds.setOnClickListener { view ->
                        MyApplication.getInsatnce()!!.loadSkinFaceCatDetailsAd()
                        // The ad callbacks read these fields, not the captured position, so a
                        // later tap on another premium row overwrites the row that gets unlocked.
                        selectedIndex = position
                        selectedTitle = (holder.nameText.getText() as String?).toString()
                        showRewardAd()
                        dialog.dismiss()
                    }

                    closeDailog.setOnClickListener { view ->
                        dialog.dismiss()
                    }
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

                    dialog.show()
                } else {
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
    private var rewardedAd: x7.b_2? = null
    private var rewardEarned: Boolean = false
    private fun showRewardAd() {
        (context as SkinAndFaceCategoryActivity).setAdShown(false)
        val adRequest = f7.f_2.a_2().c()
        try {
            adDialog = WaitDialogFragment()
            adDialog!!.d2(
                (context as AppCompatActivity).supportFragmentManager,
                "adsWaitingDailog"
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Started on the main looper after at least 10 ms, not inline. The safe call covers a null
        // adDialog.
        Handler(Looper.getMainLooper()).postDelayed({
            adDialog?.startProgress()
        }, 10)
        val application = MyApplication.getInsatnce()
        if (application != null) {
            x7.b_2.a(
                context,
                application.admobRewardedIdForSkinCare,
                adRequest,
                object : x7.c_2() {
                    // On load failure only the wait dialog is closed; nothing is saved, so the
                    // theme stays locked and the badge stays.
                    override fun a(p0: f7.m_2) {
                        super.a(p0)

                        try {
                            if (adDialog != null && adDialog!!.j0()) {
                                adDialog!!.Q1()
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

                    override fun b(p0: x7.b_2) {
                        super.b(p0)
                        AdLogger.log("RewardVideo", "onAdLoaded Filter Transition")
                        rewardedAd = p0
                        rewardedAd!!.b(object : f7.l_2() {
                            // Dismissal saves the same "WATCH_ID_" key read when binding, so this
                            // theme shows no badge and opens directly from then on, then opens the
                            // details screen with the saved title.
                            override fun b() {
                                rewardedAd = null
                                AdLogger.log("RewardVideo", "Video Ads Dismissed : $selectedIndex")
                                MyApplication.getInsatnce()!!.logEvent(themes!![selectedIndex].getThemeName() + "_Click", Bundle())
                                PreferenceStore.getInstance(context)
                                    .saveBoolean("WATCH_ID_" + themes!![selectedIndex].getId(), true)
                                l()
                                val intent = Intent(context, SkinCategoryDetailActivity::class.java)
                                intent.putExtra("THEME_BUNDLE", themes!![selectedIndex].getThemeBundle())
                                intent.putExtra("TITLE", selectedTitle)
                                context.startActivity(intent)
                            }

                            // A show failure takes the same path as dismissal: the theme is marked
                            // unlocked and opened.
                            override fun c(p0: f7.a_2) {
                                AdLogger.log("RewardVideo", "Failed To Load Video Ads")
                                MyApplication.getInsatnce()!!.logEvent(themes!![selectedIndex].getThemeName() + "_Click", Bundle())
                                PreferenceStore.getInstance(context)
                                    .saveBoolean("WATCH_ID_" + themes!![selectedIndex].getId(), true)
                                l()
                                val intent = Intent(context, SkinCategoryDetailActivity::class.java)
                                intent.putExtra("THEME_BUNDLE", themes!![selectedIndex].getThemeBundle())
                                intent.putExtra("TITLE", selectedTitle)
                                context.startActivity(intent)
                            }

                            override fun e() {
                                AdLogger.log("RewardVideo", "Video Ads Open")
                            }
                        })

                        // The show call needs an Activity; any other context throws
                        // ClassCastException here.
                        val activityContext: Activity = context as Activity
                        AdLogger.log(
                            "RewardVideo",
                            "Is Dailog Close From User : " + ((context) as SkinAndFaceCategoryActivity).getAdShown()
                        )
                        // If the user closed the wait dialog before loading finished, the loaded
                        // ad is kept in rewardedAd but not shown.
                        if (!((context) as SkinAndFaceCategoryActivity).getAdShown()) {
                            try {
                                if (adDialog != null && adDialog!!.j0()) {
                                    adDialog!!.Q1()
                                }
                            } catch (e2: java.lang.Exception) {
                                e2.printStackTrace()
                            }

                            AdLogger.log("RewardVideo", "Video Ad Loading Progress Complate")
                            rewardedAd!!.c(activityContext) { rewardItem ->

                                val rewardAmount = rewardItem.b() //this is rewardAmount
                                val rewardType = rewardItem.a() // this is type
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

    override fun r(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_skin_category, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * Throws on a null list instead of reporting zero rows.
     */
    override fun g(): Int = themes!!.size

    class CategoryViewHolder(itemView: View) : RecyclerView.f0_2(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.imgCategory)
        val nameText: TextView = itemView.findViewById(R.id.txtCatName)
        val premiumBadge: ImageView = itemView.findViewById(R.id.imgPremium)
    }
}
