/*
 * Shows a vertical list of eleven category items and sends the user to the home screen when they
 * leave. onCreate inflates and stores the view binding, logs a screen-view event if the
 * application instance exists, fills the list through populateCategories and wires the back icon.
 * The back icon and the system back both go through onBackPressed, which opens HomeActivity and
 * finishes this activity.
 */
package com.example.mehndidesigns.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.welritec.adapter.HomeAdapter;

import ui.binding.AllCategoryBinding;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.model.OnBoardingItem;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AllCategoryActivity extends AppCompatActivity {
   public HomeAdapter adapter;
   /**
    * Set once in onCreate and read only through getBinding, which throws if it is read before
    * then.
    */
   public AllCategoryBinding binding;

   /**
    * Static handler used by the back icon's listener; it routes the tap through onBackPressed, so
    * the icon and the system back behave the same way.
    */
   public static final void onBackButtonClick(AllCategoryActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }

   /**
    * Lateinit-style accessor: throwUninitializedPropertyAccessException always throws, so the null
    * return is never reached and callers get either the binding or an exception.
    */
   public final AllCategoryBinding getBinding() {
      AllCategoryBinding value = this.binding;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   public final void setBinding(AllCategoryBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   /**
    * Builds eleven items from string and drawable resources, passes them to a new HomeAdapter and
    * attaches that adapter to rvCategory. It reads getBinding, so it must run after setBinding in
    * onCreate.
    */
   public final void populateCategories() {
      List<OnBoardingItem> onBoardingItemArrayList = new ArrayList<>();
      OnBoardingItem skinFaceCare = new OnBoardingItem();
      skinFaceCare.setTitle(this.getResources().getString(R.string.skin_face_care));
      skinFaceCare.setDescription(this.getResources().getString(R.string.skin_care_des));
      skinFaceCare.setImage(R.drawable.ic_home_welritec_design);
      OnBoardingItem bridalWelritec = new OnBoardingItem();
      bridalWelritec.setTitle(this.getResources().getString(R.string.bridal_welritec));
      bridalWelritec.setDescription(this.getResources().getString(R.string.bridal_welritec_des));
      bridalWelritec.setImage(R.drawable.ic_home_welritec_design);
      // Unlike the other items, this one takes a literal title and an empty description instead of
      // string resources, and it shares its drawable with the first two items.
      OnBoardingItem ad = new OnBoardingItem();
      ad.setTitle("Ads");
      ad.setDescription("");
      ad.setImage(R.drawable.ic_home_welritec_design);
      OnBoardingItem fancyBlouse = new OnBoardingItem();
      fancyBlouse.setTitle(this.getResources().getString(R.string.fancy_blouse));
      fancyBlouse.setDescription(this.getResources().getString(R.string.fancy_blouse_des));
      fancyBlouse.setImage(R.drawable.home_fancy_blouse);
      OnBoardingItem hairStyle = new OnBoardingItem();
      hairStyle.setTitle(this.getResources().getString(R.string.hair_style));
      hairStyle.setDescription(this.getResources().getString(R.string.hair_style_home_des));
      hairStyle.setImage(R.drawable.home_hair_style);
      OnBoardingItem tatooDesign = new OnBoardingItem();
      tatooDesign.setTitle(this.getResources().getString(R.string.tatoo_design));
      tatooDesign.setDescription(this.getResources().getString(R.string.tatoo_design_des_home));
      tatooDesign.setImage(R.drawable.home_tattoo_design);
      OnBoardingItem photoPose = new OnBoardingItem();
      photoPose.setTitle(this.getResources().getString(R.string.photo_pose));
      photoPose.setDescription(this.getResources().getString(R.string.photo_pose_des));
      photoPose.setImage(R.drawable.home_photo_pose);
      OnBoardingItem lenghaCholi = new OnBoardingItem();
      lenghaCholi.setTitle(this.getResources().getString(R.string.lengha_choli));
      lenghaCholi.setDescription(this.getResources().getString(R.string.lengha_choli_des));
      lenghaCholi.setImage(R.drawable.home_lengha_choli);
      OnBoardingItem nailPolish = new OnBoardingItem();
      nailPolish.setTitle(this.getResources().getString(R.string.nail_polish));
      nailPolish.setDescription(this.getResources().getString(R.string.nail_polish_des));
      nailPolish.setImage(R.drawable.home_nail_art);
      OnBoardingItem eyeLiner = new OnBoardingItem();
      eyeLiner.setTitle(this.getResources().getString(R.string.eye_liner));
      eyeLiner.setDescription(this.getResources().getString(R.string.eye_liner_des));
      eyeLiner.setImage(R.drawable.home_eye_liner);
      OnBoardingItem eyeBrow = new OnBoardingItem();
      eyeBrow.setTitle(this.getResources().getString(R.string.eyebrow));
      eyeBrow.setDescription(this.getResources().getString(R.string.eyebrow_des));
      eyeBrow.setImage(R.drawable.home_eyebrow);
      // Items are added in a different order than they are built, and this add order is the
      // display order. For example, fancyBlouse is built fourth but added last, so it shows as row
      // eleven, while the "Ads" item shows as row two.
      onBoardingItemArrayList.add(skinFaceCare);
      onBoardingItemArrayList.add(ad);
      onBoardingItemArrayList.add(bridalWelritec);
      onBoardingItemArrayList.add(tatooDesign);
      onBoardingItemArrayList.add(hairStyle);
      onBoardingItemArrayList.add(nailPolish);
      onBoardingItemArrayList.add(photoPose);
      onBoardingItemArrayList.add(eyeBrow);
      onBoardingItemArrayList.add(lenghaCholi);
      onBoardingItemArrayList.add(eyeLiner);
      onBoardingItemArrayList.add(fancyBlouse);
      this.adapter = new HomeAdapter(onBoardingItemArrayList, this);
      // A LinearLayoutManager given only a context lays out rows vertically.
      this.getBinding().rvCategory.setLayoutManager(new LinearLayoutManager(this));
      this.getBinding().rvCategory.setAdapter(this.adapter);
   }

   @Override
   public void onBackPressed() {
      // Back always opens a fresh HomeActivity rather than returning to whatever screen is below
      // in the task. finish removes this activity so it does not stay on the back stack.
      this.startActivity(new Intent(this, HomeActivity.class));
      this.finish();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding is stored before setContentView and populateCategories because both read it
      // through getBinding.
      AllCategoryBinding inflated = AllCategoryBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      this.setBinding(inflated);
      this.setContentView(this.getBinding().getRoot());
      // The application instance is read statically and may be null, in which case no event is
      // logged.
      MyApplication application = MyApplication.instance;
      if (application != null) {
         application.logEvent("Recommended_Screen_View", new Bundle());
      }

      this.populateCategories();
      AllCategoryActivity activity = this;
      this.getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            AllCategoryActivity.onBackButtonClick(activity, view);
         }
      });
   }
}
