/*
 * Shows a category's favourite images in a RecyclerView. Each row can either remove its image from
 * the list and the favourite store, or open the full list in a pager activity. The adapter holds
 * the caller's list by reference, so removals here change that list too. Binding attaches two
 * click handlers per row, and each captures the bound position; every change calls
 * notifyDataSetChanged, so all rows are rebound with fresh positions. An image click records
 * selectedPosition before openViewPager reads it, and both handlers bump the shared ad counter in
 * MyApplication.
 */
package app.welritec.adapter;

import app.ads.AdConfig;
import app.ads.InterstitialManager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.activity.FavouriteDesignCollectionActivity;
import com.example.mehndidesigns.activity.FavouriteDesignViewPagerActivity;
import com.google.gson.Gson;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

import ui.binding.LikedImageItemBinding;
import app.core.FavouriteDatabase;
import data.FavouriteImage;

public final class FavouriteDesignAdapter extends RecyclerView.Adapter<FavouriteDesignAdapter.FavouriteViewHolder> {

    /**
     * Same list object the caller passed in; removeItem and the unlike click change it directly,
     * and its size drives getItemCount.
     */
    public ArrayList<FavouriteImage> imageList;
    public String catName;
    public RecyclerView recyclerView;

    public LinearLayout emptyLayout;

    public Activity activity;
    /**
     * Built from the activity in the constructor and used only to delete records by their full
     * stored path.
     */
    public FavouriteDatabase favouriteStore;

    /**
     * Index into imageList set by an image click; openViewPager reads it, so it must still be
     * within 0..size-1 when that runs or get throws IndexOutOfBoundsException.
     */
    public int selectedPosition;

    public InterstitialManager favouriteListener;

    /**
     * Index of the tab that owns this list, forwarded unchanged to the pager activity as TAB_POS.
     */
    public int tabPosition;

    public final int viewMode = 1;

    public final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public LikedImageItemBinding binding;

        public final LikedImageItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(LikedImageItemBinding likedImageItemBinding) {
            this.binding = likedImageItemBinding;
        }

        public FavouriteViewHolder(LikedImageItemBinding likedImageItemBinding) {
            super(likedImageItemBinding.getRoot());
            setBinding(likedImageItemBinding);
        }
    }

    public FavouriteDesignAdapter(ArrayList<FavouriteImage> imageList, Activity activity, RecyclerView recyclerView, String catName, LinearLayout emptyLayout, int fragmentIndex) {
        this.imageList = imageList;
        this.recyclerView = recyclerView;
        this.catName = catName;
        this.emptyLayout = emptyLayout;
        this.tabPosition = fragmentIndex;
        this.activity = activity;
        this.favouriteStore = new FavouriteDatabase(activity);
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates liked_image_list with attachToRoot false, since RecyclerView attaches the row
        // itself.
        return new FavouriteViewHolder(LikedImageItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.liked_image_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, final int position) {
        // Glide requests are tied to the activity, so pending loads stop when it is destroyed.
        RequestManager requestManager = Glide.with(this.activity);

        // String.replace drops every occurrence of catName in this path, not only a leading one,
        // and the icon drawable shows until the image arrives.
        String imagePath = imageList.get(position).getImagePath();

        // the stored path contains the category name, which is stripped before loading
        requestManager.load(imagePath.replace(this.catName, "")).centerCrop().placeholder(R.drawable.icon).into(holder.getBinding().ivImage);
        holder.getBinding().ivLicked.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyApplication.intAdCount++;


                // The store record is removed by the full stored path, category name included. It
                // is read from the list before the entry at position is dropped.
                favouriteStore.removeRecord(
                        imageList.get(position).getImagePath()
                );

                imageList.remove(position);
                // A full refresh rebinds every visible row, so the listeners of the rows after the
                // removed one capture their shifted positions.
                notifyDataSetChanged();

                // The empty layout appears only once the last favourite is removed.
                emptyLayout.setVisibility(imageList.size() == 0 ? View.VISIBLE : View.GONE);

            }
        });
        holder.getBinding().ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Kept in the field because openViewPager takes no argument and reads the
                // selection from here.
                selectedPosition = position;
                Log.d("DESIGN", "FAVOURITE_ADC_IMAGE_POSITION ==> " + position);

                MyApplication.intAdCount++;


                if (AdConfig.helper.isInterstitialClickAllowed()) {
                    InterstitialManager manager = favouriteListener;
                }

                openViewPager();

            }
        });
    }

    /**
     * position must be within 0..size-1 or ArrayList throws IndexOutOfBoundsException. On the last
     * item it also calls showEmptyLayout on the favourites activity held by the application, when
     * both are non-null.
     */
    public final void removeItem(int position) {
        imageList.remove(position);

        if (imageList.size() == 0) {

            MyApplication application = MyApplication.instance;
            if (application != null) {
                FavouriteDesignCollectionActivity favouriteDesignCollectionActivity = application.favouriteActivity;

                if (favouriteDesignCollectionActivity != null) {
                    favouriteDesignCollectionActivity.showEmptyLayout();
                }
            }
            // The adapter's own empty layout is shown even when no favourites activity is
            // registered on the application.
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        notifyDataSetChanged();


    }

    public final void openViewPager() {


        // The whole list travels as one Gson JSON string. NAME is the selected item's full stored
        // path, category name included, and FAVOURITE_IMAGE_POSITION indexes into that same JSON
        // list.
        activity.startActivity(
                new Intent(
                        activity,
                        FavouriteDesignViewPagerActivity.class
                )
                        .putExtra(
                                "FAVOURITE_IMAGE_LIST",
                                new Gson().toJson(
                                        imageList
                                )
                        ).putExtra(
                                "NAME",
                                imageList.get(selectedPosition).getImagePath()
                        ).putExtra(
                                "FAVOURITE_IMAGE_POSITION",
                                selectedPosition
                        ).putExtra(
                                "CAT_NAME",
                                catName
                        ).putExtra(
                                "TAB_POS",
                                tabPosition
                        )
        );
    }

    @Override
    public int getItemCount() {
        return this.imageList.size();
    }
}
