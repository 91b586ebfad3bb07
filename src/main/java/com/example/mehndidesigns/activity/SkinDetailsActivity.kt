/*
 * Shows one design passed in the "MODEL" extra: its image, its HTML content as text, and a like
 * toggle stored in FavouriteDatabase. It also offers plain-text sharing. The "FROM", "TAB_POS" and
 * "MAIN_POS" extras matter only when the screen was opened from the favourites list: there, liking
 * removes the item, refreshes that list and closes this screen. Most actions add one to the shared
 * MyApplication.intAdCount counter.
 */
package com.example.mehndidesigns.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ui.binding.ActivitySkinDetailsBinding
import app.core.FavouriteDatabase
import com.bumptech.glide.Glide
import com.example.mehndidesigns.MyApplication
import com.example.mehndidesigns.model.SkinDataModel
import com.mahendisimulatorapp.happymodssdesign.R
import ads.BannerAdLoader

class SkinDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivitySkinDetailsBinding
    lateinit var skinDataModel: SkinDataModel
    private var dbHelper: FavouriteDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySkinDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        MyApplication.instance!!.hideSystemBars(this)
        BannerAdLoader().loadBanner(this@SkinDetailsActivity, binding.adViewContainer, "0")

        setupDetails()
        setupBackButton()
    }

    private fun setupDetails() {
        val tabPos = intent.getIntExtra("TAB_POS", 0)
        val from = intent.getStringExtra("FROM")
        val mainPos = intent.getIntExtra("MAIN_POS", 0)


        // The caller must supply "MODEL" as a SkinDataModel; a missing extra makes this non-null
        // cast throw.
        skinDataModel = intent.getSerializableExtra("MODEL") as SkinDataModel
        dbHelper = FavouriteDatabase(this)

        Glide.with(this).load(skinDataModel.image).into(binding.imgDetailImage)

        // Both ids are passed through toInt() for the lookup, while removeFavourite below receives
        // them unconverted.
        if (dbHelper!!.isFavourite(skinDataModel.applicationid.toInt(), skinDataModel.id.toInt())) {
            binding.ivFavourite.setImageDrawable(resources.getDrawable(R.drawable.ic_liked))
        } else {
            binding.ivFavourite.setImageDrawable(resources.getDrawable(R.drawable.ic_like))
        }

        binding.txtHeader.text = intent.getStringExtra("TITLE")
        // Removes the font names "Poppins" and "arial" (case-sensitive) from the HTML before
        // rendering. For example, `font-family: Poppins` becomes `font-family: `.
        val contentString = intent.getStringExtra("CONTENT")?.replace("Poppins" ,"")?.replace("arial" ,"")
        Log.e("contentString","" + contentString)
        binding.txtContent.text = Html.fromHtml(contentString)

        binding.relLike.setOnClickListener { onFavouriteClick(from, tabPos, mainPos, it) }
        binding.relShare.setOnClickListener { onShareClick(it) }
        binding.relShareWhat.setOnClickListener { onWhatsAppShareClick(it) }
    }

    private fun setupBackButton() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onFavouriteClick(from: String?, tabPos: Int, mainPos: Int, view: View) {
        // A null "FROM" compares as not equal here, so the toggle branch runs.
        if (from.equals("favourite", ignoreCase = true)) {
            dbHelper!!.removeFavourite(skinDataModel.applicationid, skinDataModel.id)
            // favouriteActivity must be set whenever this screen is opened from favourites,
            // because it is dereferenced with !!.
            MyApplication.instance!!.favouriteActivity!!.updateSkinCareFragment(tabPos, mainPos)
            onBackPressed()
        } else {
            MyApplication.intAdCount++
            if (!dbHelper!!.isFavourite(skinDataModel.applicationid.toInt(), skinDataModel.id.toInt())) {
                dbHelper!!.addFavourite(skinDataModel)
                binding.ivFavourite.setImageDrawable(resources.getDrawable(R.drawable.ic_liked))
            } else {
                dbHelper!!.removeFavourite(skinDataModel.applicationid, skinDataModel.id)
                binding.ivFavourite.setImageDrawable(resources.getDrawable(R.drawable.ic_like))
            }
        }
    }

    private fun onShareClick(view: View) {
        MyApplication.intAdCount++
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "*/*"
            // Shares the rendered text, so HTML tags are already gone from what is sent.
            putExtra(Intent.EXTRA_TEXT, binding.txtContent.text.toString())
            type = "text/plain"
        }
        startActivity(shareIntent)
    }

    private fun onWhatsAppShareClick(view: View) {
        // Targets a single app package first. If startActivity throws, for example because that
        // package is not installed, the catch sends the same text with no package set.
        try {
            MyApplication.intAdCount++
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "*/*"
                setPackage("com.whatsapp")
                putExtra(Intent.EXTRA_TEXT, binding.txtContent.text.toString())
                type = "text/plain"
            }
            startActivity(shareIntent)
        } catch (e: Exception) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_TEXT, binding.txtContent.text.toString())
                type = "text/plain"
            }
            startActivity(shareIntent)
        }
    }

    override fun onBackPressed() {
        MyApplication.intAdCount++
        super.onBackPressed()
    }
}
