/*
 * Settings screen with an auto-scrolling pager of design categories, plus rows for share, rate,
 * privacy, feedback, two category shortcuts and language change. setupViewPager builds the items
 * and the SettingAdapter, adds one indicator dot per page and starts a Timer. Every two seconds a
 * SettingTimerTask posts autoSlide to a Handler on the thread that created it. currentPage is
 * advanced only by autoSlide; swipes only repaint the dots through onPageSelected. The activity is
 * its own click listener, and onClick tells views apart by identity; onDestroy cancels the timer.
 */
package com.example.mehndidesigns.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.core.LanguageUtils
import app.welritec.adapter.SettingAdapter
import base.BaseActivity
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.OnBoardingItem
import com.mahendisimulatorapp.happymodssdesign.R
import androidx.core.content.ContextCompat
import java.util.Timer
import ui.binding.SettingBinding

class SettingActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: SettingBinding
    private var adapter: SettingAdapter? = null
    /**
     * Index of the next page autoSlide will show. Swipes do not change it, so after a manual swipe
     * the next tick jumps to this index.
     */
    private var currentPage = 0
    /**
     * Replaced entirely in loadOnBoardingItems; its size is the point where currentPage wraps
     * around.
     */
    private var onBoardingItems: MutableList<OnBoardingItem?> = ArrayList()
    private var timer: Timer? = null
    /**
     * Shows currentPage and then advances it (post-increment). With 10 items the ticks show pages
     * 0 to 9, then the equality check resets the counter so the next tick shows 0 again.
     */
    private fun autoSlide() {
        if (currentPage == onBoardingItems.size) {
            currentPage = 0
        }
        try {
            binding.vpSetting.setCurrentItem(currentPage++, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPageChanged(position: Int) {
        updateIndicators(position)
    }

    private fun addIndicators() {

        // Reads adapter, so it must run after loadOnBoardingItems. The array length equals the
        // page count, giving one dot per page.
        val indicators = arrayOfNulls<ImageView>(adapter!!.itemCount)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes raw pixels, so the 8 px gap does not scale with screen density.
        layoutParams.setMargins(8, 0, 8, 0)
        for (i in indicators.indices) {
            // Every dot starts inactive; updateIndicators marks the active one afterwards.
            indicators[i] = ImageView(applicationContext)
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.bl_onboarding_indicator_inactive
                )
            )
            indicators[i]?.layoutParams = layoutParams
            binding.layoutOnboardingIndicators.addView(indicators[i])
        }
    }

    /**
     * Builds ten items from string and drawable resources. The order of the add calls below, not
     * the order of creation, sets the page order.
     */
    fun loadOnBoardingItems() {
        onBoardingItems = ArrayList()
        val onBoardingItem1 = OnBoardingItem()
        onBoardingItem1.title = resources.getString(R.string.bridal_welritec)
        onBoardingItem1.description = resources.getString(R.string.bridal_welritec_des)
        onBoardingItem1.image = R.drawable.ic_home_welritec_design
        val onBoardingItem2 = OnBoardingItem()
        onBoardingItem2.title = resources.getString(R.string.fancy_blouse)
        onBoardingItem2.description = resources.getString(R.string.fancy_blouse_des)
        onBoardingItem2.image = R.drawable.home_fancy_blouse
        val onBoardingItem3 = OnBoardingItem()
        onBoardingItem3.title = resources.getString(R.string.lengha_choli)
        onBoardingItem3.description = resources.getString(R.string.lengha_choli_des)
        onBoardingItem3.image = R.drawable.home_lengha_choli

        val onBoardingItem4 = OnBoardingItem()
        onBoardingItem4.title = resources.getString(R.string.nail_polish)
        onBoardingItem4.description = resources.getString(R.string.nail_polish_des)
        onBoardingItem4.image = R.drawable.home_nail_art

        val onBoardingItem5 = OnBoardingItem()
        onBoardingItem5.title = resources.getString(R.string.eye_liner)
        onBoardingItem5.description = resources.getString(R.string.eye_liner_des)
        onBoardingItem5.image = R.drawable.home_eye_liner

        val onBoardingItem6 = OnBoardingItem()
        onBoardingItem6.title = resources.getString(R.string.eyebrow)
        onBoardingItem6.description = resources.getString(R.string.eyebrow_des)
        onBoardingItem6.image = R.drawable.home_eyebrow

        val onBoardingItem7 = OnBoardingItem()
        onBoardingItem7.title = resources.getString(R.string.hair_style)
        onBoardingItem7.description = resources.getString(R.string.hair_style_home_des)
        onBoardingItem7.image = R.drawable.home_hair_style

        val onBoardingItem8 = OnBoardingItem()
        onBoardingItem8.title = resources.getString(R.string.tatoo_design)
        onBoardingItem8.description = resources.getString(R.string.tatoo_design_des_home)
        onBoardingItem8.image = R.drawable.home_tattoo_design

        val onBoardingItem9 = OnBoardingItem()
        onBoardingItem9.title = resources.getString(R.string.photo_pose)
        onBoardingItem9.description = resources.getString(R.string.photo_pose_des)
        onBoardingItem9.image = R.drawable.home_photo_pose

        val onBoardingItem10 = OnBoardingItem()
        onBoardingItem10.title = resources.getString(R.string.skin_face_care)
        onBoardingItem10.description = resources.getString(R.string.skin_care_des)
        onBoardingItem10.image = R.drawable.home_photo_pose

        // The first page shown is the tenth item created; items 9 and 10 use the same image.
        onBoardingItems.add(onBoardingItem10)
        onBoardingItems.add(onBoardingItem8)
        onBoardingItems.add(onBoardingItem7)
        onBoardingItems.add(onBoardingItem9)
        onBoardingItems.add(onBoardingItem3)
        onBoardingItems.add(onBoardingItem4)
        onBoardingItems.add(onBoardingItem5)
        onBoardingItems.add(onBoardingItem2)
        onBoardingItems.add(onBoardingItem6)
        onBoardingItems.add(onBoardingItem1)

        adapter = SettingAdapter(onBoardingItems,this)
    }

    /**
     * Order matters here. The adapter must exist before setAdapter and addIndicators, and the dots
     * must exist before updateIndicators(0) marks the first one.
     */
    private fun setupViewPager() {
        loadOnBoardingItems()
        binding.vpSetting.setAdapter(adapter)
        addIndicators()
        updateIndicators(0)
        startAutoSlide()
        // Both timer-driven and manual page changes arrive here, and they only repaint the dots.
        binding.vpSetting.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageChanged(position)
            }
        })
    }
    private fun startAutoSlide() {
        // The no-argument Handler binds to the current thread's looper. Called from onCreate, that
        // is the main thread, so autoSlide changes views there even though the Timer fires on its
        // own thread.
        val handler = Handler()
        val runnable = Runnable { autoSlide() }
        timer = Timer()
        // First tick after 100 ms, then every 2000 ms, until onDestroy cancels the timer.
        timer!!.schedule(SettingTimerTask(handler, runnable), 100, 2000)
    }

    @SuppressLint("SetTextI18n")
    fun updateIndicators(position: Int) {
        val childCount = binding.layoutOnboardingIndicators.childCount
        for (i in 0 until childCount) {
            val imageView = binding.layoutOnboardingIndicators.getChildAt(i) as ImageView
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        if (i == position) R.drawable.bl_onboarding_indicator_active else R.drawable.bl_onboarding_indicator_inactive
                    )
                )
            }
    }
    /**
     * All eight views go to onClick, which tells them apart by identity.
     */
    fun setClickListeners() {
        binding.ivBack.setOnClickListener(this@SettingActivity)
        binding.rlShare.setOnClickListener(this@SettingActivity)
        binding.rlRateUs.setOnClickListener(this@SettingActivity)
        binding.rlPrivacy.setOnClickListener(this@SettingActivity)
        binding.rlFeedback.setOnClickListener(this@SettingActivity)
        binding.txtNailCheck.setOnClickListener(this@SettingActivity)
        binding.txtWelritecCheck.setOnClickListener(this@SettingActivity)
        binding.rlChangeLanguage.setOnClickListener(this@SettingActivity)
    }

    /**
     * The dialog cannot be cancelled, so only Submit or Later closes it. The !! operators require
     * dialog_feedback to contain these four ids.
     */
    private fun showFeedbackDialog() {
        val dialog = Dialog(this@SettingActivity)
        dialog.setContentView(R.layout.dialog_feedback)
        dialog.setCancelable(false)

        val submitBTN = dialog.findViewById<Button>(R.id.btnSubmit)!!
        val laterText = dialog.findViewById<TextView>(R.id.txtLater)!!

        val edtEmail = dialog.findViewById<TextView>(R.id.edtEmail)!!
        val edtMessage = dialog.findViewById<TextView>(R.id.edtMessage)!!

        edtEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        edtMessage.setImeOptions(EditorInfo.IME_ACTION_DONE)
        edtMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)

        submitBTN.setOnClickListener { submitFeedback(edtEmail, edtMessage, dialog,it) }
        laterText.setOnClickListener { dismissDialog(dialog,it) }

        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Checks the email first, then the message, so only the first empty field is reported;
     * whitespace alone counts as filled. On success the dialog closes and a chooser opens for a
     * send intent whose body is the message, a blank line, then the email.
     */
    private fun submitFeedback(edtEmail: TextView, edtMessage: TextView, dialog: Dialog,view: View) {
        var message: String? = null
        if (edtEmail.getText().toString().length == 0) {
            message = "Please enter your email"
        } else if (edtMessage.getText().toString().length == 0) {
            message = "Please enter your feedback"
        }

        if (message != null) {
            Toast.makeText(this@SettingActivity, message, Toast.LENGTH_LONG).show()
        } else {
            dialog.dismiss()
            val emailIntent = Intent()
            emailIntent.setAction(Intent.ACTION_SEND)
            emailIntent.setType("message/rfc822")
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bridal Welritec Design")
            emailIntent.putExtra(Intent.EXTRA_TEXT, edtMessage.getText().toString() + "\n\n" + edtEmail.getText().toString())
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf<String>("feedback@mail.example")
            )
            // setPackage limits the intent to that one mail app package.
            emailIntent.setPackage("com.google.android.gm")
            emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(emailIntent, null))
        }
    }

    private fun dismissDialog(dialog: Dialog,view: View) {
        dialog.dismiss()
    }

    /**
     * Back goes to HomeActivity rather than to the previous screen.
     */
    public override fun onBackPressed() {
        goHome()
    }

    /**
     * Matched by reference identity (===) against the binding views; a view not listed here does
     * nothing.
     */
    public override fun onClick(v: View) {
        if (binding.rlRateUs === v) {
            showRateDialog()
        } else if (binding.rlPrivacy === v) {
            openPrivacyPolicy()
        } else if (binding.rlShare === v) {
            shareApp()
        } else if (binding.ivBack === v) {
            onBackPressed()
        } else if (binding.rlFeedback === v) {
            showFeedbackDialog()
        } else if (binding.txtWelritecCheck === v) {
            // CAT_CLICK tells WelritecCategoryActivity which entry was chosen: 1 here, 2 for the
            // nail row.
            startActivity(Intent(this@SettingActivity, WelritecCategoryActivity::class.java)
                .putExtra("CAT_CLICK", 1))
        } else if (binding.txtNailCheck === v) {
            startActivity(Intent(this@SettingActivity, WelritecCategoryActivity::class.java)
                .putExtra("CAT_CLICK", 2))
        } else if (binding.rlChangeLanguage === v) {
            // TYPE "2" makes SelectLanguageActivity use the header layout, request its small ad
            // and return here on back; finish removes this screen from the stack.
            val intent = Intent(this, SelectLanguageActivity::class.java)
            intent.putExtra("TYPE", "2")
            startActivity(intent)
            finish()
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtils.applySavedLocale(this@SettingActivity)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
        overridePendingTransition(R.anim.ltr,R.anim.rtl)

        setClickListeners()
    }

    /**
     * Cancelling stops further ticks; otherwise the timer thread keeps posting autoSlide after the
     * views are gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * With the empty catch, a device with no app for the link leaves the tap without effect.
     */
    private fun openPrivacyPolicy() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://policy.example/privacy"))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }


    /**
     * Uses the same non-cancellable dialog pattern as feedback; Submit leads to rateApp, and Later
     * only dismisses.
     */
    private fun showRateDialog() {
        val dialog = Dialog(this@SettingActivity)
        dialog.setContentView(R.layout.dialog_rate_us)
        dialog.setCancelable(false)
        val submitBTN = dialog.findViewById<Button>(R.id.btnSubmit)!!
        val laterText = dialog.findViewById<TextView>(R.id.txtLater)!!
        submitBTN.setOnClickListener( { rateApp(dialog,it) })
        laterText.setOnClickListener { dismissRateDialog(dialog,it) }
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }


    /**
     * The app name comes from com.downloader.R, and the store link is built from this app's
     * package name. The intent is started directly, without a chooser.
     */
    private fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Get free  " + getString(com.downloader.R.string.app_name) + " at here : " + "https://play.google.com/store/apps/details?id=" + getPackageName()
        )
        shareIntent.setType("text/plain")
        startActivity(shareIntent)
    }

    private fun goHome() {
        // A counter held in MyApplication, also incremented by the language buttons and by
        // rateApp.
        MyApplication.intAdCount++
        startActivity(Intent(this@SettingActivity, HomeActivity::class.java))
        finish()
        // Called after finish so the left-slide animations apply to this exit.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
    }


    /**
     * Increments the shared counter and dismisses the dialog before opening the store page; dialog
     * must be non-null.
     */
    private fun rateApp(dialog: Dialog?, view: View?) {
        MyApplication.intAdCount++
        dialog!!.dismiss()
        val goToMarket =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))
        // Without an app-store app nothing can open the link, and the tap does nothing.
        try {
            startActivity(goToMarket)
        } catch (e: Exception) {
        }
    }

    private fun dismissRateDialog(dialog: Dialog,view: View) {
        dialog.dismiss()
    }
}
