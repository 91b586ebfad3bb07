/*
 * Shows a swipeable full-screen pager of saved images passed in by intent, with two ad banners and
 * a delete flow. onCreate binds the layout, configures the banners, loads the IMAGE, POSITION and
 * PATH extras into a ViewPager2, and wires the back and delete icons. Page changes keep
 * currentPosition up to date. Delete opens a confirm dialog; confirming tries a direct
 * ContentResolver delete, and on SecurityException it goes through deleteLauncher, so the item is
 * removed later in onDeleteResult at pendingDeletePosition. Back, the delete tap and the confirm
 * tap each increment the shared MyApplication.intAdCount.
 */
package com.example.mehndidesigns.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdConfig;
import app.ads.CustomInterstitialListener;
import app.core.MediaFileDeleter;
import app.welritec.adapter.ImagePagerAdapter;

import ui.binding.MyCreationViewPagerBinding;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.customAd.CustomMediumBanner;
import com.example.mehndidesigns.model.ImageListModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"InflateParams"})
public final class CreationViewerActivity extends AppCompatActivity {
   // Index of the page on screen. It starts at initialPosition and is updated by onPageSelected,
   // and both delete handlers read it to choose the image.
   public int currentPosition;
   public int initialPosition;
   // Index saved before the confirmation round trip, because onDeleteResult receives no position
   // of its own.
   public int pendingDeletePosition;
   // Registered in the constructor because AndroidX requires registerForActivityResult to be
   // called before the activity is STARTED; registering it later, for example inside a click
   // handler, would throw.
   public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
   public MyCreationViewPagerBinding binding;
   // Filled from the IMAGE extra. Both delete paths remove from it and then call
   // notifyDataSetChanged on pagerAdapter.
   public ArrayList<ImageListModel> imageList;
   public ImagePagerAdapter pagerAdapter;
   public String path;
   public ProgressDialog progressDialog;
   public final CustomInterstitialListener adCallback;

   public static final void handleBackClick(CreationViewerActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }

   // Counts the tap for the ad counter, then opens the confirm dialog for the image at
   // currentPosition. The second log prints the item object itself, not its index, and the third
   // prints the PATH extra.
   public static final void handleDeleteClick(CreationViewerActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      MyApplication.intAdCount++;
      activity.showDeleteDialog(activity.currentPosition, activity.getImageList().get(activity.currentPosition).getUri());
      Log.d("DESIGN", "DELETE_CLICK");
      Log.d("DESIGN", "IMAGE_POSITION ==> " + String.valueOf(activity.getImageList().get(activity.currentPosition)));
      Log.d("DESIGN", "IMAGE_URL ==> " + activity.getPath());
   }

   public static final void onDeleteResult(CreationViewerActivity activity, ActivityResult result) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(result, "result");
      // -1 is Activity.RESULT_OK. Any other result leaves the list untouched. The 0 passed to
      // Toast is LENGTH_SHORT. The pager drops the page, and the screen closes after the last one;
      // My Creations reloads its grid when it resumes.
      if (result.getResultCode() == Activity.RESULT_OK) {
         activity.getImageList().remove(activity.pendingDeletePosition);
         activity.pagerAdapter.notifyDataSetChanged();
         Toast.makeText(activity, activity.getString(R.string.delete), Toast.LENGTH_SHORT).show();
         if (activity.getImageList().isEmpty()) {
            activity.finish();
         }
      }
   }

   // Runs when Yes is tapped. If the list is empty after deleteImage, it asks the application's
   // MyCreationActivity to run setupApplication and then closes; the checkNotNull calls throw if
   // either of those is unset. When deletion falls back to the permission request, the list is not
   // shorter yet, so this check does not fire and onDeleteResult handles closing instead.
   public static final void handleConfirmDelete(CreationViewerActivity activity, int position, AlertDialog alertDialog, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
      MyApplication.intAdCount++;
      activity.deleteImage(position, activity.getImageList().get(activity.currentPosition).getUri());
      alertDialog.dismiss();
      if (activity.getImageList().isEmpty()) {
         MyApplication application = MyApplication.instance;
         Intrinsics.checkNotNull(application);
         MyCreationActivity creationActivity = application.getMyCreationActivity();
         Intrinsics.checkNotNull(creationActivity);
         creationActivity.setupApplication();
         activity.finish();
      }

   }

   public static final void handleCancelDelete(AlertDialog alertDialog, View view) {
      Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
      alertDialog.dismiss();
   }

   public final void setPath(String path) {
      Intrinsics.checkNotNullParameter(path, "<set-?>");
      this.path = path;
   }

   public final void setCurrentPosition(int position) {
      this.currentPosition = position;
   }

   // Sets up a progress dialog with a 0–100 range that the user cannot cancel, then reads the
   // intent extras and builds the pager.
   public final void initViewer() {
      this.progressDialog = new ProgressDialog(this);
      ProgressDialog dialog = this.progressDialog;
      Intrinsics.checkNotNull(dialog);
      dialog.setMessage("Downloading Image ...");
      dialog = this.progressDialog;
      Intrinsics.checkNotNull(dialog);
      dialog.setIndeterminate(false);
      dialog = this.progressDialog;
      Intrinsics.checkNotNull(dialog);
      dialog.setMax(100);
      dialog = this.progressDialog;
      Intrinsics.checkNotNull(dialog);
      dialog.setCancelable(false);
      // The IMAGE extra is required: checkNotNull throws if it is missing, before any page is
      // built.
      ArrayList<ImageListModel> images = this.getIntent().getParcelableArrayListExtra("IMAGE");
      Intrinsics.checkNotNull(images);
      this.setImageList(images);
      // POSITION defaults to 0 when the extra is absent.
      this.initialPosition = this.getIntent().getIntExtra("POSITION", 0);
      // String.valueOf turns a missing PATH extra into the text "null" rather than a null
      // reference, so the null check in setPath always passes.
      this.setPath(String.valueOf(this.getIntent().getStringExtra("PATH")));
      this.currentPosition = this.initialPosition;
      this.setupPager();
      this.getBinding().vpImageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
         }

         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps currentPosition in step with swipes, since the delete handlers read that field
            // rather than the pager.
            CreationViewerActivity.this.setCurrentPosition(position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
         }

      });
   }

   // Saves the index first because the outcome arrives later in onDeleteResult, which is the
   // callback registered on the launcher handed to MediaFileDeleter.
   public final void requestDeletePermission(Uri uri, int position) {
      this.pendingDeletePosition = position;
      MediaFileDeleter.create().setContext(this).deleteMediaFile(this.deleteLauncher, uri);
   }

   public final void setupClickListeners() {
      CreationViewerActivity activity = this;
      this.getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            CreationViewerActivity.handleBackClick(activity, view);
         }
      });
      this.getBinding().ivDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            CreationViewerActivity.handleDeleteClick(activity, view);
         }
      });
   }

   public final MyCreationViewPagerBinding getBinding() {
      MyCreationViewPagerBinding value = this.binding;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         return null;
      }
   }

   // Same lateinit pattern as getBinding; its error message uses the name creImageArrayList.
   public final ArrayList<ImageListModel> getImageList() {
      ArrayList<ImageListModel> value = this.imageList;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("creImageArrayList");
         return null;
      }
   }

   // Every back press increments intAdCount. When AdConfig allows an interstitial, the application
   // is asked to show one tagged "1" and this method does not call finish itself. Otherwise it
   // just finishes. If the application instance is null in the first case, nothing happens at all.
   @Override
   public void onBackPressed() {
      MyApplication.intAdCount++;
      if (AdConfig.helper.isInterstitialClickAllowed()) {
         MyApplication application = MyApplication.instance;
         if (application != null) {
            application.showInterstitialAd(this, "1");
         }
      } else {
         this.finish();
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The binding must be set first, because loadBanners, initViewer and setupClickListeners all
      // read it through getBinding. initViewer runs before the listeners are wired, so the image
      // list exists before any delete tap.
      MyCreationViewPagerBinding inflated = MyCreationViewPagerBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
      this.setBinding(inflated);
      this.setContentView(this.getBinding().getRoot());
      this.loadBanners();
      this.initViewer();
      this.setupClickListeners();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Each time the window regains focus, for example after the delete dialog closes, the
      // application hides the system bars again.
      if (hasFocus) {
         MyApplication application = MyApplication.instance;
         if (application != null) {
            application.hideSystemBars(this);
         }
      }

   }

   public final String getPath() {
      String value = this.path;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("path");
         return null;
      }
   }

   public CreationViewerActivity() {
      CreationViewerActivity activity = this;
      ActivityResultLauncher<IntentSenderRequest> launcher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
         @Override
         public void onActivityResult(ActivityResult result) {
            CreationViewerActivity.onDeleteResult(activity, result);
         }
      });
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026 ).show()\n        }\n    }");
      this.deleteLauncher = launcher;
      this.adCallback = new CustomInterstitialListener() {
      };
   }

   // Both banners use type keys from AdConfig.helper and the same four remote id key names; only
   // the type key differs between top and bottom.
   public final void loadBanners() {
      CustomMediumBanner topBanner = this.getBinding().customBannerTop;
      AdConfig.AdConfigHelper helper = AdConfig.helper;
      topBanner.configure(this, helper.getCreationViewerTopBannerTypeKey(), "remote_banner_id", "remote_native_id", "remote_fb_banner_id", "remote_fb_native_id");
      this.getBinding().customBannerBottom.configure(this, helper.getCreationViewerBottomBannerTypeKey(), "remote_banner_id", "remote_native_id", "remote_fb_banner_id", "remote_fb_native_id");
   }

   // Builds a dialog from dialog_delete that cannot be dismissed by tapping outside, with a
   // transparent window background. The buttons are looked up only after show(), because the
   // dialog creates its content view when shown; before that, findViewById returns null and the
   // checkNotNull calls would throw.
   public final void showDeleteDialog(int position, Uri uri) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setView(R.layout.dialog_delete);
      builder.setCancelable(false);
      AlertDialog alertDialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
      Window window = alertDialog.getWindow();
      Intrinsics.checkNotNull(window);
      window.setBackgroundDrawableResource(R.color.transparent);
      alertDialog.show();
      Button confirmDelete = alertDialog.findViewById(R.id.btnYes);
      Button cancelDelete = alertDialog.findViewById(R.id.btnNo);
      Intrinsics.checkNotNull(confirmDelete);
      CreationViewerActivity activity = this;
      confirmDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            CreationViewerActivity.handleConfirmDelete(activity, position, alertDialog, view);
         }
      });
      Intrinsics.checkNotNull(cancelDelete);
      cancelDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            CreationViewerActivity.handleCancelDelete(alertDialog, view);
         }
      });
   }

   public final void setupPager() {
      // setCurrentItem with false jumps straight to initialPosition without animating. For
      // example, POSITION 3 opens on the fourth image with currentPosition 3.
      // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves off-screen page retention to RecyclerView's own
      // caching.
      this.currentPosition = this.initialPosition;
      this.pagerAdapter = new ImagePagerAdapter(this, this.getImageList(), this.getPath());
      this.getBinding().vpImageView.setAdapter(this.pagerAdapter);
      this.getBinding().vpImageView.setCurrentItem(this.initialPosition, false);
      this.getBinding().vpImageView.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void deleteImage(int position, Uri uri) {
      try {
         Log.d("DESIGN", "DELETE_IMAGE_URI ==> " + uri);
         ContentResolver contentResolver = this.getContentResolver();

         try {
            Intrinsics.checkNotNull(uri);
            contentResolver.delete(uri, null, null);
            this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            this.getImageList().remove(position);
            // After the removal, this index holds the image that followed the deleted one. For
            // example, deleting page 2 of 5 leaves the old page 3 showing as the new page 2.
            this.getBinding().vpImageView.setCurrentItem(position);
            RecyclerView.Adapter<?> adapter = this.pagerAdapter;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
         } catch (SecurityException securityException) {
            // Direct deletion is not allowed; ask the user to confirm it instead
            this.requestDeletePermission(uri, position);
         }
      } catch (Exception exception) {
         exception.printStackTrace();
         Log.d("DESIGN", "removeAtPosition --> " + exception.getMessage());
      }

   }

   public final void setBinding(MyCreationViewPagerBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "<set-?>");
      this.binding = binding;
   }

   public final void setImageList(ArrayList<ImageListModel> imageList) {
      Intrinsics.checkNotNullParameter(imageList, "<set-?>");
      this.imageList = imageList;
   }
}
