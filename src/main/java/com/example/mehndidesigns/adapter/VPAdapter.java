package com.example.mehndidesigns.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.R;
import com.example.mehndidesigns.ViewPagerModel;
import com.example.mehndidesigns.activity.DesignViewPagerActivity;
import ui.binding.PhotoViewItemBinding;

import java.util.ArrayList;

public class VPAdapter extends RecyclerView.Adapter<VPAdapter.viewHolder> {

    ArrayList<String> imageList;
    ArrayList<ViewPagerModel> viewPagerModelArrayList;
    Bitmap bitmap;
    DesignViewPagerActivity context;

    public VPAdapter(DesignViewPagerActivity context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        Log.d("IMAGE_DATA", "VPAdapter image list ==> "+imageList.size());
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        PhotoViewItemBinding binding;
        public viewHolder(PhotoViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public VPAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the page view to the pager itself.
        return new viewHolder(PhotoViewItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_pager_iimage, parent, false)));
    }

    @Override
    public void onBindViewHolder(VPAdapter.viewHolder holder, int position) {
        Glide.with(context).load("file:///android_asset/" +imageList.get(position)).into(holder.binding.ivViewPagerImage);
    Log.d("IMAGE_DATA", "VPAdapter Position -- "+position);
    }

    public void FlipChanged(){
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}
