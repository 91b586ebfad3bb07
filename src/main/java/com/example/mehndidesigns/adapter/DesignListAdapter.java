package com.example.mehndidesigns.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.mehndidesigns.R;
import com.example.mehndidesigns.activity.DesignListActivity;
import com.example.mehndidesigns.activity.DesignViewPagerActivity;
import com.example.mehndidesigns.databinding.RecyclerItemListBinding;
import app.core.FavouriteDatabase;

import java.util.ArrayList;

/**
 * Grid cells for asset image names. Each cell loads its image and like icon, and a tap either
 * opens the pager or toggles the like.
 */
public class DesignListAdapter extends RecyclerView.Adapter<DesignListAdapter.ViewHolder> {
    public ArrayList<String> designPaths;
    DesignListActivity context;
    FavouriteDatabase dbHelper;
    public String folderName;
    public Boolean isLiked = true;


    public DesignListAdapter(ArrayList<String> designPaths, DesignListActivity imageActivity) {
        this.designPaths = designPaths;
        // The list must be non-null, since size() is read here.
        Log.d("IMAGE_DATA", "" + designPaths.size());
        context = imageActivity;
        // One FavouriteDatabase is opened with the activity as its context and serves every bind
        // and tap of this adapter.
        dbHelper = new FavouriteDatabase(imageActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerItemListBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The key is the asset URI built the same way the like tap stores it, so a design liked
        // earlier shows the liked icon on its next bind.
        if (dbHelper.hasRecord("file:///android_asset/" + designPaths.get(position))) {
            Glide.with(context).load(R.drawable.ic_liked_item).into(holder.binding.ivLicked);
        } else {
            Glide.with(context).load(R.drawable.ic_un_liked_item).into(holder.binding.ivLicked);
        }

        Log.d("IMAGE_DATA", "PATH ==> " + folderName + "/" + designPaths.get(position));
        // Both caches are bypassed, so every bind reads the asset again.
        Glide.with(context)
                .load("file:///android_asset/" + designPaths.get(position))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.binding.ivImage);

        holder.binding.ivImage.setOnClickListener(v -> {
            // Passes the whole list and this cell's index so the pager can swipe through the whole
            // category.
            context.startActivity(new Intent(context, DesignViewPagerActivity.class)
                    .putExtra("IMAGE", designPaths)
                    .putExtra("POSITION", position));
            Log.d("IMAGE_DATA", "DesignListAdapter Position -- " + position);
        });

        holder.binding.ivLicked.setOnClickListener(v -> {
            // The branch follows the stored record rather than the icon, so each tap flips what
            // the database holds: a liked design is removed and an unliked one is added.
            if (!dbHelper.hasRecord("file:///android_asset/" + designPaths.get(position))) {
                dbHelper.addRecord("file:///android_asset/" + designPaths.get(position));
                isLiked = false;
                Glide.with(context).load(R.drawable.ic_liked_item).into(holder.binding.ivLicked);
            } else {
                isLiked = true;
                holder.binding.ivLicked.setImageResource(R.drawable.ic_un_liked_item);

                dbHelper.removeRecord("file:///android_asset/" + designPaths.get(position));
            }
            // Rebinds the cell, which re-reads the database and sets the icon from stored state.
            notifyItemChanged(position);
        });
    }

    /**
     * The id equals the index, e.g. the fourth cell has id 3, so ids shift if the list is
     * reordered or shortened.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused at a different position.
        return position;
    }

    /**
     * Reads the live list, so a caller that changes designPaths must notify the adapter for the
     * new size to take effect.
     */
    @Override
    public int getItemCount() {
        return designPaths.size();
    }


    /**
     * Keeps the generated binding so bind code reaches ivImage and ivLicked directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerItemListBinding binding;

        public ViewHolder(RecyclerItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
