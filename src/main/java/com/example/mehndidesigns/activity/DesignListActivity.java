/*
 * Shows a two-column grid of design asset paths passed in through the IMAGE_ARRAY extra, with a
 * header title chosen by the category code in MyApplication.clickedActivity. onCreate must bind
 * views before init, because init fills the header and builds the adapter, and addListener then
 * calls notifyDataSetChanged on that adapter. init also registers this activity as MyApplication's
 * designListActivityInstance. DesignViewPagerActivity uses that reference to call addListener
 * again when it closes. The back icon finishes this screen and the heart icon opens
 * FavouriteDesignCollectionActivity.
 */
package com.example.mehndidesigns.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.R;
import com.example.mehndidesigns.adapter.DesignListAdapter;
import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.utils.SpacingItemDecoration;

import java.util.ArrayList;

public class DesignListActivity extends AppCompatActivity {
    ImageView ivBack, ivLikedImage;
    TextView tvHeaderText;
    RecyclerView rvImageItem;
    public String folderName;
    MyApplication application;
    public ArrayList<String> designPaths = new ArrayList<>();
    /**
     * Filled only through addLikedImage; nothing in this class reads it back.
     */
    public ArrayList<String> likedImageArrayList = new ArrayList<>();
    DesignListAdapter designListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_recycler);
        bindView();
        init();
        addListener();
    }


    public void init() {
        // Codes 1 to 8 each pick a category title; any other value leaves the header with the text
        // set in the layout.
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

        application = MyApplication.getMyApplicationInstance();
        // DesignViewPagerActivity.onBackPressed calls addListener through this reference, so the
        // pager only works after a list screen has passed through init.
        application.designListActivityInstance = this;

        // This replaces the empty list. Without the IMAGE_ARRAY extra it is null, and
        // DesignListAdapter's constructor fails on size().
        designPaths = getIntent().getStringArrayListExtra("IMAGE_ARRAY");
        rvImageItem.setLayoutManager(new GridLayoutManager(this, 2));
        // Spreads 12 dp of spacing across the two grid columns, converted to pixels for this
        // screen's density.
        rvImageItem.addItemDecoration(new SpacingItemDecoration(2, SpacingItemDecoration.dpToPx(this, 12), true));
        designListAdapter =
                new DesignListAdapter(designPaths, this);
        rvImageItem.setAdapter(designListAdapter);
    }

    private void bindView() {
        rvImageItem = findViewById(R.id.rvImageItem);
        ivBack = findViewById(R.id.ivBack);
        tvHeaderText = findViewById(R.id.tvHeaderText);
        ivLikedImage = findViewById(R.id.ivLikedImage);
    }

    /**
     * Public because the pager screen calls it again on its way back. Each call rebinds the grid
     * and sets both click listeners again, replacing the earlier ones.
     */
    public void addListener() {
        designListAdapter.notifyDataSetChanged();
        ivBack.setOnClickListener(view -> onBackPressed());
        ivLikedImage.setOnClickListener(view -> {
            startActivity(new Intent(DesignListActivity.this, FavouriteDesignCollectionActivity.class));
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * pos must be a valid index into images. The same path can be appended more than once, since
     * nothing checks for duplicates.
     */
    public void addLikedImage(ArrayList<String> images, int pos) {
        likedImageArrayList.add(images.get(pos));
    }
}
