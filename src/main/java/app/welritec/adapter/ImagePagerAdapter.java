/*
 * Supplies one full-size page per ImageListModel for the creation viewer, loading each page's
 * image from its stored path with Glide. The list passed in is kept by reference and its size sets
 * the page count, and the constructor logs that size and the given path.
 */
package app.welritec.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.PhotoViewItemBinding;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.activity.CreationViewerActivity;
import com.example.mehndidesigns.model.ImageListModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

public final class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.PageViewHolder> {


    public ArrayList<ImageListModel> images;
    public String path;

    public CreationViewerActivity activity;

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewItemBinding binding;

        public final PhotoViewItemBinding getBinding() {
            return this.binding;
        }

        public PageViewHolder(PhotoViewItemBinding photoViewItemBinding) {
            super(photoViewItemBinding.getRoot());
            this.binding = photoViewItemBinding;
        }
    }

    public ImagePagerAdapter(CreationViewerActivity activity, ArrayList<ImageListModel> imageList, String path) {
        this.activity = activity;
        this.images = imageList;
        this.path = path;
        Log.d("DESIGN", "VPAdapter image list ==> " + this.images.size());
        Log.d("DESIGN", "VPAdapter image path ==> " + this.path);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // Glide is bound to the activity's lifecycle, and loading into a recycled page's ImageView
        // replaces any earlier request on that view.
        Glide.with(this.activity).load(this.images.get(position).getImagePath()).into(holder.getBinding().ivViewPagerImage);
        Log.d("IMAGE_DATA", "VPAdapter Position -- " + position);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the activity rather than the parent's context, with attachToRoot false
        // since RecyclerView attaches each page itself.
        return new PageViewHolder(PhotoViewItemBinding.bind(LayoutInflater.from(this.activity).inflate(R.layout.view_pager_iimage, parent, false)));
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }
}
