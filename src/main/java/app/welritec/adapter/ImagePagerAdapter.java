package app.welritec.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.PhotoViewItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.mehndidesigns.activity.CreationViewerActivity;
import com.example.mehndidesigns.model.ImageListModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

/**
 * Shows the creation viewer's images as pages, one Glide load per entry. The list is kept by
 * reference, so later changes to it only show after a notify call.
 */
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

    public ImagePagerAdapter(CreationViewerActivity context, ArrayList<ImageListModel> imageList, String path) {
        this.activity = context;
        this.images = imageList;
        this.path = path;
        // The constructor already reads images.size(), so the list passed in must not be null.
        Log.d("DESIGN", "VPAdapter image list ==> " + this.images.size());
        Log.d("DESIGN", "VPAdapter image path ==> " + this.path);
    }

    @Override
    public void onBindViewHolder(PageViewHolder pageViewHolder, int i) {
        RequestManager requestManager = Glide.with(this.activity);
        // Each page loads its entry's own image path; the path field is only stored and logged.
        requestManager.load(this.images.get(i).getImagePath()).into(pageViewHolder.getBinding().ivViewPagerImage);
        Log.d("IMAGE_DATA", "VPAdapter Position -- " + i);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.view_pager_iimage, viewGroup, false);
        PhotoViewItemBinding bind = PhotoViewItemBinding.bind(inflate);
        return new PageViewHolder(bind);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }
}
