/*
 * Binds liked images, held as ViewPagerModel items, into the favourites screen's RecyclerView,
 * loading each one by its stored path. Tapping the heart deletes that path's FavouriteDatabase
 * record and removes the item from the list. It then shows the grid or the empty layout depending
 * on what is left. Tapping an image sets MyApplication.clickedActivity to 101 and opens
 * FavouriteDesignViewPagerActivity with the whole list and the tapped index.
 */
package com.example.mehndidesigns.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.R;
import com.example.mehndidesigns.ViewPagerModel;
import com.example.mehndidesigns.activity.FavouriteDesignCollectionActivity;
import com.example.mehndidesigns.activity.FavouriteDesignViewPagerActivity;
import ui.binding.LikedImageItemBinding;
import app.core.FavouriteDatabase;
import com.example.mehndidesigns.MyApplication;

import java.util.ArrayList;

public class FavouriteImageAdapter extends RecyclerView.Adapter<FavouriteImageAdapter.viewHolder> {

    ArrayList<ViewPagerModel> imageList;
    FavouriteDesignCollectionActivity context;
    FavouriteDatabase dbHelper;
    /**
     * Both views come from the hosting activity so the adapter can switch between the grid and the
     * empty state itself when items are removed.
     */
    RecyclerView rvFavouriteImg;
    RelativeLayout rlEmptyLayout;

    public FavouriteImageAdapter(ArrayList<ViewPagerModel> imageList, FavouriteDesignCollectionActivity context, RecyclerView rvFavouriteImg, RelativeLayout rlEmptyLayout) {
        this.imageList = imageList;
        this.rlEmptyLayout = rlEmptyLayout;
        this.rvFavouriteImg = rvFavouriteImg;
        Log.d("IMAGE_LIST", "ImageList ==>" + imageList.size());
        this.context = context;
        // The adapter opens its own FavouriteDatabase instance on the activity's context.
        dbHelper = new FavouriteDatabase(context);
    }

    @Override
    public FavouriteImageAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LikedImageItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.liked_image_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(FavouriteImageAdapter.viewHolder holder, int position) {

        // Stored paths are passed to Glide as they are, with no asset prefix added here.
        Glide.with(context).load(imageList.get(position).getImagePath()).into(holder.binding.ivImage);


        holder.binding.ivLicked.setOnClickListener(v -> {
            // position is the index captured at bind time. notifyDataSetChanged afterwards rebinds
            // every row, so each visible row's listener picks up its new index.
            dbHelper.removeRecord(imageList.get(position).getImagePath());
            imageList.remove(position);
            notifyDataSetChanged();
            // Example: removing the last remaining item leaves size 0, which hides the grid and
            // shows rlEmptyLayout.
            if (imageList.size() == 0) {
                rvFavouriteImg.setVisibility(View.GONE);
                rlEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                rvFavouriteImg.setVisibility(View.VISIBLE);
                rlEmptyLayout.setVisibility(View.GONE);
            }
        });

        holder.binding.ivImage.setOnClickListener(v -> {
            // 101 lies outside the category codes 1 to 8 that the design screens map to titles.
            MyApplication.clickedActivity = 101;
            // The whole list goes with the intent so the favourites pager can page through every
            // like, starting at the tapped one.
            context.startActivity(new Intent(context, FavouriteDesignViewPagerActivity.class)
                    .putExtra("FAVOURITE_IMAGE_LIST", imageList)
                    .putExtra("FAVOURITE_IMAGE_POSITION", position));
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        LikedImageItemBinding binding;

        public viewHolder(LikedImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
