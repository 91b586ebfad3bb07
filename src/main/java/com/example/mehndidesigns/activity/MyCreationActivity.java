package com.example.mehndidesigns.activity;

import app.ads.AdConfig;
import app.ads.CustomInterstitialListener;
import app.welritec.adapter.ImageListAdapter;
import app.core.MediaFileDeleter;
import ui.binding.MyCreationBinding;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.model.ImageListModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the saved images in a 2-column grid, read through MediaStore,
 * and supports deleting them.
 */
public final class MyCreationActivity extends AppCompatActivity {

    public MyCreationBinding binding;
    public MyApplication application;
    public ArrayList<ImageListModel> imageList;
    public ImageListAdapter adapter;
    public Uri collection;
    public int selectedPosition;
    public Uri currentUri;

    /**
     * The launcher is registered in a field initialiser because registerForActivityResult must run
     * before the activity is started. Only an OK result removes an entry, and selectedPosition
     * must still index imageList or remove throws.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {

                    // The result arrives before onResume, which then reloads the list from
                    // MediaStore through refreshGrid.
                    imageList.remove(selectedPosition);
                    Toast.makeText(
                            MyCreationActivity.this,
                            getString(R.string.delete),
                            Toast.LENGTH_SHORT).show();
                }
            });

    public final CustomInterstitialListener adCallback = new CustomInterstitialListener() {
    };

    /**
     * imageList is non-null from construction, so updateEmptyState can read its size before any
     * load.
     */
    public MyCreationActivity() {
        imageList = new ArrayList<>();
    }

    /**
     * Inflates the layout binding and sets up application instances and ads upon creation.
     *
     * @param savedInstanceState the saved instance state from a previous session
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyCreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
        loadAds();
        setupApplication();
        setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshGrid must run first because updateEmptyState reads imageList's size. refreshGrid
        // only ever switches to the placeholder, so updateEmptyState is what shows the grid again
        // once images exist.
        refreshGrid();
        updateEmptyState();
    }

    /** Handles the Android back navigation via the button press. */
    @Override
    public void onBackPressed() {
        MyApplication.intAdCount++;
        if (AdConfig.helper.isInterstitialClickAllowed()) {
            if (MyApplication.instance != null) {
                MyApplication.instance.showInterstitialAd(this, "1");
            }
        } else {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (MyApplication.instance != null) {
                MyApplication.instance.hideSystemBars(this);
            }
        }
    }

    /** Registers the current screen inside the shared application holder and loads the grid. */
    public void setupApplication() {
        application = MyApplication.instance;
        // MyApplication.instance must already be set, since it is used here without a null check.
        application.setMyCreationActivity(this);
        refreshGrid();
    }

    /**
     * Remembers the position and hands the uri to the delete helper.
     *
     * @param uri uri of the image to delete
     * @param pos position of the image in the list
     */
    public void requestDelete(Uri uri, int pos) {
        // Only one pending delete is remembered. A second request before the result arrives
        // overwrites the position that the launcher callback removes.
        selectedPosition = pos;
        MediaFileDeleter.create()
                .setContext(this)
                .deleteMediaFile(deleteLauncher, uri);
    }

    /** Attaches click listeners for the toolbar back navigation. */
    public void setupClickListeners() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Shows or hides the no-images placeholder and the recycler depending on list size.
     */
    public void updateEmptyState() {
        if (imageList.size() == 0) {
            binding.rlNoImage.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.rlNoImage.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        refreshGrid();
    }

    public MyCreationBinding getBinding() {
        return binding;
    }

    /** Queries MediaStore for the saved images, newest first. */
    public ArrayList<ImageListModel> loadImages() {
        // This local list shadows the field; refreshGrid assigns the returned list to the field.
        ArrayList<ImageListModel> imageList = new ArrayList<>();

        // Collection will contain the URI for the images fetched
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the external volume uri is used; older versions use the legacy
            // constant.
            collection = MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL);
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        // Projection will contain the projection of
        // the collection array
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE
        };

        // Declare a string variable for the
        // external path
        String externalPath = "";
        // Declare a string variable for the
        // selection clause
        String selectionClause = "";

        // If the build version is greater than or
        // equal to ten, then
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the match runs on RELATIVE_PATH, for example "Pictures/<app
            // name>/". Below that it runs on the absolute path in DATA.
            externalPath = Environment.DIRECTORY_PICTURES
                    + File.separator
                    + getString(com.downloader.R.string.app_name);
            selectionClause = MediaStore.Images.Media.RELATIVE_PATH
                    + " like ? ";
            // Else
        } else {
            externalPath = Environment
                    .getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator +
                    Environment.DIRECTORY_PICTURES + File.separator +
                    getString(com.downloader.R.string.app_name);
            selectionClause = MediaStore.Images.Media.DATA + " like ?";
        }

        // The wildcards on both sides let the pattern match the trailing slash of RELATIVE_PATH
        // and any leading path parts.
        String[] selectionArgs = new String[]{"%" + externalPath + "%"};
        // Query Builder
        try {
            // The cursor closes automatically. If the query returns null, moveToNext throws and
            // the outer catch returns an empty list. An exception midway keeps the rows added so
            // far.
            try (Cursor cursor = getContentResolver().query(
                    collection,
                    projection,
                    selectionClause,
                    selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
            )) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(
                            cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    );
                    String displayName = cursor.getString(
                            cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    );
                    String path = cursor.getString(
                            cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    );
                    // new File(path) sits outside the inner try, so a null DATA value ends the
                    // whole loop through the outer catch.
                    File file = new File(path);

                    currentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    try {
                        // Rows whose file is no longer on disk are skipped.
                        if (file.exists()) {

                            ImageListModel imageListModel = new ImageListModel();
                            imageListModel.setFileName(displayName);
                            imageListModel.setImagePath(path);
                            imageListModel.setUri(currentUri);
                            imageList.add(imageListModel);
                            Log.d("DESIGN", "IMAGE_LIST_MODEL" + imageList.size());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("DESIGN", "inner catch --> " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DESIGN", "outer catch --> " + e.getMessage());
        }
        return imageList;
    }

    /** Loads top and bottom banner creation ads dynamically via the custom banner wrapper. */
    public void loadAds() {
        binding.customBannerTop.init(
                this,
                AdConfig.helper.getCreationTopBannerTypeKey(),
                "remote_banner_id",
                "remote_native_id",
                "remote_fb_banner_id",
                "remote_fb_native_id"
        );

        binding.customBannerBottom.init(
                this,
                AdConfig.helper.getCreationBottomBannerTypeKey(),
                "remote_banner_id",
                "remote_native_id",
                "remote_fb_banner_id",
                "remote_fb_native_id"
        );
    }

    /** Populates or hides the 2-column image grid based on MediaStore state. */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshGrid() {
        // Each call builds a new list, layout manager and adapter, so the adapter is always
        // created over the current imageList.
        imageList = loadImages();

        if (!imageList.isEmpty()) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            adapter = new ImageListAdapter(this, imageList);
            binding.recyclerView.setAdapter(adapter);
            Log.d("DESIGN", "MyCreation --> " + imageList.size());
        } else {
            binding.rlNoImage.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    public void setBinding(MyCreationBinding myCreationBinding) {
        this.binding = myCreationBinding;
    }
}
