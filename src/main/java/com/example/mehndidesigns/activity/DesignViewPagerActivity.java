package com.example.mehndidesigns.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.R;
import com.example.mehndidesigns.adapter.VPAdapter;
import app.core.FavouriteDatabase;
import com.example.mehndidesigns.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DesignViewPagerActivity extends AppCompatActivity {
    ViewPager2 vpImageView;
    ImageView ivBack, ivFavourite, ivShare, ivSwipe;
    TextView tvHeaderText;
    VPAdapter viewPagerAdapter;
    ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * imagePosition is the starting index from the intent and does not change; vpImagePosition
     * follows the page currently shown.
     */
    public int imagePosition, vpImagePosition;
    FavouriteDatabase dbHelper;
    /**
     * Holds the decoded bitmap of the starting image, set by openImage.
     */
    Bitmap bit = null;
    ImageView iv_view_pager_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        bindView();
        init();
        addListener();
    }

    private void bindView() {
        vpImageView = findViewById(R.id.vpImageView);
        ivBack = findViewById(R.id.ivBack);
        tvHeaderText = findViewById(R.id.tvHeaderText);
        ivFavourite = findViewById(R.id.ivFavourite);
        ivShare = findViewById(R.id.ivShare);
        ivSwipe = findViewById(R.id.ivSwipe);
        iv_view_pager_image = vpImageView.findViewById(R.id.iv_view_pager_image);

    }

    public void init() {
        // Must be created before passDataToAdapter, which queries it to pick the starting heart
        // icon.
        dbHelper = new FavouriteDatabase(DesignViewPagerActivity.this);
        // Same code-to-title mapping as DesignListActivity; unknown codes leave the layout's
        // header text.
        if (MyApplication.clickedActivity == 1) {
            tvHeaderText.setText(R.string.arm);
        } else if (MyApplication.clickedActivity == 2) {
            tvHeaderText.setText(R.string.back_hand);
        } else if (MyApplication.clickedActivity == 3) {
            tvHeaderText.setText(R.string.bridal);
        } else if (MyApplication.clickedActivity == 4) {
            tvHeaderText.setText(R.string.finger);
        } else if (MyApplication.clickedActivity == 5) {
            tvHeaderText.setText(R.string.gol_tikki);
        } else if (MyApplication.clickedActivity == 6) {
            tvHeaderText.setText(R.string.front_hand);
        } else if (MyApplication.clickedActivity == 7) {
            tvHeaderText.setText(R.string.foot);
        } else if (MyApplication.clickedActivity == 8) {
            tvHeaderText.setText(R.string.eid_special);
        }
        // POSITION defaults to 0 when absent. passDataToAdapter and openImage both index
        // stringArrayList with it, so the list must be present and hold that index.
        stringArrayList = getIntent().getStringArrayListExtra("IMAGE");
        imagePosition = getIntent().getIntExtra("POSITION", 0);
        passDataToAdapter();

        // Only onPageSelected does work here: it keeps vpImagePosition and the heart icon matched
        // to the page the user lands on. The other two overrides just call super.
        vpImageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                vpImagePosition = position;
                // Like state is keyed by the full asset URI, the same form DesignListAdapter stores, so
                // both screens see one record per image.
                if (dbHelper.hasRecord("file:///android_asset/" + stringArrayList.get(position))) {
                    Glide.with(DesignViewPagerActivity.this).load(R.drawable.ic_liked_item).into(ivFavourite);
                } else {
                    Glide.with(DesignViewPagerActivity.this).load(R.drawable.ic_un_liked_item).into(ivFavourite);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Toggles the current page's like. With no record, it adds one and shows the filled heart;
        // otherwise it shows the hollow heart and removes the record. A second tap therefore
        // undoes the first.
        ivFavourite.setOnClickListener(v -> {
            if (!dbHelper.hasRecord("file:///android_asset/" + stringArrayList.get(vpImagePosition))) {
                dbHelper.addRecord("file:///android_asset/" + stringArrayList.get(vpImagePosition));
                Glide.with(DesignViewPagerActivity.this).load(R.drawable.ic_liked_item).into(ivFavourite);
            } else {
                Glide.with(DesignViewPagerActivity.this).load(R.drawable.ic_un_liked_item).into(ivFavourite);

                dbHelper.removeRecord("file:///android_asset/" + stringArrayList.get(vpImagePosition));
            }
        });

        // Decodes the current page's asset, writes it as PNG to image.png in the cache directory
        // and exposes it through FileProvider so the receiving app can read it. Every share
        // overwrites that same file.
        ivShare.setOnClickListener(v -> {
            AssetManager assetManager = getAssets();
            InputStream istr = null;
            try {
                istr = assetManager.open(stringArrayList.get(vpImagePosition));
            } catch (IOException e) {
                e.printStackTrace();
            }

            Bitmap bitmap = BitmapFactory.decodeStream(istr);

            //Save the bitmap to a file in the cache directory
            Uri bmpUri = null;
            try {
                File file = new File(getCacheDir(), "image.png");
                FileOutputStream fOut = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality argument of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                istr.close();
                // The authority string must match a FileProvider declared for this package, or
                // getUriForFile throws IllegalArgumentException.
                bmpUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Welritec Designs "
                    + "\n Hey please check this application https://play.google.com/store/apps/details?id=" + getPackageName());
            // The chooser lets the user pick any app that handles ACTION_SEND for image/png.
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        });
    }


    private void addListener() {
        ivBack.setOnClickListener(v -> onBackPressed());
        ivSwipe.setOnClickListener(v -> {
            AssetManager assetManager = getAssets();
            InputStream istr = null;
            try {
                istr = assetManager.open(stringArrayList.get(vpImagePosition));
            } catch (IOException e) {
                e.printStackTrace();
            }
            BitmapFactory.decodeStream(istr);

        });
    }


    private void passDataToAdapter() {
        Log.d("IMAGE_DATA", "ImageView Position -- " + imagePosition);
        vpImagePosition = imagePosition;
        openImage();
        viewPagerAdapter = new VPAdapter(DesignViewPagerActivity.this, stringArrayList);
        Log.d("IMAGE_DATA", "ImageView image list ==> " + stringArrayList.size());
        vpImageView.setAdapter(viewPagerAdapter);
        vpImageView.setCurrentItem(imagePosition, false);
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves page retention to the RecyclerView's own caching
        // instead of keeping a fixed number of neighbour pages.
        vpImageView.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        if (dbHelper.hasRecord("file:///android_asset/" + stringArrayList.get(imagePosition))) {
            Glide.with(this).load(R.drawable.ic_liked_item).into(ivFavourite);
        } else {
            Glide.with(this).load(R.drawable.ic_un_liked_item).into(ivFavourite);
        }

    }

    /**
     * Any IOException is rethrown unchecked, so a starting path with no matching asset stops
     * onCreate with a RuntimeException.
     */
    private void openImage() {
        try {
            AssetManager assetManager = getAssets();
            InputStream istr = assetManager.open(stringArrayList.get(imagePosition));
            bit = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reruns the list screen's addListener so its grid rebinds through notifyDataSetChanged.
        // This depends on designListActivityInstance having been set by DesignListActivity.init.
        MyApplication.getMyApplicationInstance().designListActivityInstance.addListener();
        finish();
    }
}
