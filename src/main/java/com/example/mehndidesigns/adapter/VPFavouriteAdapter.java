/*
 * Pager adapter for favourite designs, with one page per ViewPagerModel. Each page loads
 * getImagePath as stored, with no asset prefix, using the same page layout and binding as
 * VPAdapter.
 */
package com.example.mehndidesigns.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.R;
import com.example.mehndidesigns.ViewPagerModel;
import ui.binding.PhotoViewItemBinding;

import java.util.ArrayList;

public class VPFavouriteAdapter extends RecyclerView.Adapter<VPFavouriteAdapter.viewHolder> {
    ArrayList<ViewPagerModel> viewPagerModelArrayList;
    Context context;
    /**
     * Takes a plain Context instead of a specific activity, so any screen can host this pager.
     */
    public VPFavouriteAdapter(Context context, ArrayList<ViewPagerModel> viewPagerModelArrayList) {
        this.context = context;
        this.viewPagerModelArrayList = viewPagerModelArrayList;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        PhotoViewItemBinding binding;

        public viewHolder(PhotoViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public VPFavouriteAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager's RecyclerView attaches the page view itself.
        return new viewHolder(PhotoViewItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_pager_iimage, parent, false)));
    }

    @Override
    public void onBindViewHolder(VPFavouriteAdapter.viewHolder holder, int position) {
        Glide.with(context).load(viewPagerModelArrayList.get(position).getImagePath()).into(holder.binding.ivViewPagerImage);
        // Shares VPAdapter's log tag and message, so lines from the two pagers look the same under
        // IMAGE_DATA.
        Log.d("IMAGE_DATA", "VPAdapter Position -- " + position);
    }

    @Override
    public int getItemCount() {
        return viewPagerModelArrayList.size();
    }
}
