/*
 * onCreateViewHolder inflates view_pager_iimage into a view binding held by the holder.
 * onBindViewHolder loads the edited URL at that position into the binding's image view through
 * Glide. The list and the category name are fixed at construction.
 */
package app.welritec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

import ui.binding.PhotoViewItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import data.FavouriteImage;

/**
 * Pages full images for a list of FavouriteImage entries. Each URL has the category name stripped
 * out before it is loaded.
 */
public final class FavouriteImagePagerAdapter extends RecyclerView.Adapter<FavouriteImagePagerAdapter.ImageViewHolder> {
    public Context context;
    /**
     * Held by reference; the adapter never changes it.
     */
    public ArrayList<FavouriteImage> images;
    public String categoryName;

    public FavouriteImagePagerAdapter(Context context, ArrayList<FavouriteImage> viewPagerModelArrayList, String CAT_NAME) {
        // Each Intrinsics check throws NullPointerException naming the parameter when given null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewPagerModelArrayList, "viewPagerModelArrayList");
        Intrinsics.checkNotNullParameter(CAT_NAME, "CAT_NAME");

        this.context = context;
        this.images = viewPagerModelArrayList;
        // categoryName is the text removed from every URL in onBindViewHolder.
        this.categoryName = CAT_NAME;
    }

    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Glide.with scopes the request to this context.
        RequestManager requestManager = Glide.with(this.context);
        String imagePath = this.images.get(position).getImagePath();
        // checkNotNull throws NullPointerException when an entry has no image URL, so every
        // FavouriteImage here needs one.
        Intrinsics.checkNotNull(imagePath);
        // Removes every case-sensitive occurrence of categoryName from the URL. With categoryName
        // "Nail", "Nail_12.jpg" becomes "_12.jpg", while "nail_12.jpg" is left unchanged.
        requestManager.load(StringsKt.replace(imagePath, this.categoryName, "", false)).into(holder.getBinding().ivViewPagerImage);
        Log.d("IMAGE_DATA", "VPAdapter Position -- " + position);
    }

    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching; the parent only supplies layout params.
        PhotoViewItemBinding binding = PhotoViewItemBinding.bind(LayoutInflater.from(this.context).inflate(R.layout.view_pager_iimage, parent, false));
        // The check throws only if bind returned null.
        Intrinsics.checkNotNullExpressionValue(binding, "bind(\n            Layout\u2026 parent, false)\n        )");
        return new ImageViewHolder(binding);
    }

    public int getItemCount() {
        // The page count follows the list size at each call.
        return this.images.size();
    }

    /**
     * Holds the view binding so onBindViewHolder can reach ivViewPagerImage without findViewById.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public PhotoViewItemBinding binding;

        public final PhotoViewItemBinding getBinding() {
            return this.binding;
        }

        /**
         * As an inner class, every holder also keeps a reference to the adapter that created it.
         */
        public ImageViewHolder(PhotoViewItemBinding binding) {
            // Java requires super first, so a null binding fails on getRoot before the check below
            // runs.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
