/*
 * Binds category rows from a list of MehandiCat models and sends taps back to the hosting activity
 * by position. Each bind also refreshes two shared fields, the preference store and a
 * WelritecDesign folder under the app cache directory, and creates that folder when it is absent.
 * Rows are typed by isAds, yet onCreateViewHolder inflates the same row layout for both types. A
 * random colour from a fixed set fills each image view until its picture loads.
 */
package app.welritec.adapter;

import app.ads.InterstitialManager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.activity.WelritecCategoryActivity;
import com.example.mehndidesigns.model.MehandiCat;
import com.mahendisimulatorapp.happymodssdesign.R;

import app.core.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * Grid of welritec categories. Each row shows a name, an image loaded from baseUrl and a video card
 * for the hair videos category.
 */
public class WelritecThemeAdapter extends RecyclerView.Adapter<WelritecThemeAdapter.ThemeViewHolder> {

    public Activity activity;
    public ArrayList<MehandiCat> themes = new ArrayList<>();
    /**
     * getItemViewType returns 0 for entries whose isAds is true and 1 for all others.
     */
    public int adsViewType = 0, themeViewType = 1;
    public InterstitialManager adView = null;
    public String baseUrl;
    public File cacheDir;
    public ColorDrawable[] colors = {
            new ColorDrawable(Color.parseColor("#FF5FC5")),
            new ColorDrawable(Color.parseColor("#2BE973")),
            new ColorDrawable(Color.parseColor("#FFA03A")),
            new ColorDrawable(Color.parseColor("#FF4D65")),
            new ColorDrawable(Color.parseColor("#009CEF")),
            new ColorDrawable(Color.parseColor("#7E57C2")),
            new ColorDrawable(Color.parseColor("#26C6DA"))
    };


    /**
     * path becomes baseUrl and is joined to each image name by plain concatenation, so any
     * separator must already end the base or start the name.
     */
    public WelritecThemeAdapter(ArrayList<MehandiCat> themes, Activity activity, String path) {
        this.themes = themes;
        this.activity = activity;
        this.baseUrl = path;
    }


    @Override
    public void onBindViewHolder(final ThemeViewHolder holder, final int position) {


        dataHelper = PreferenceStore.getInstance(activity);

        cacheDir = new File(activity.getCacheDir().getAbsolutePath() + "/WelritecDesign");

        // mkdir makes just this one folder, directly inside the app's existing cache directory.
        if (!cacheDir.exists())
            cacheDir.mkdir();


        holder.nameView.setText(themes.get(position).getCatName());

        // Compared case-insensitively with the localized string, so which row shows the video card
        // follows the current language's resource.
        if (themes.get(position).getCatName().equalsIgnoreCase(activity.getResources().getString(R.string.hair_videos))) {
            holder.cardView.setVisibility(View.VISIBLE);

        } else {
            holder.cardView.setVisibility(View.GONE);
        }

        Glide.with(activity)
                .load(baseUrl + themes.get(position).getCategoryImage())
                .placeholder(randomColor())
                .into(holder.imageView);


        // The click casts the activity, so this adapter must be hosted by WelritecCategoryActivity
        // or the tap fails with ClassCastException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((WelritecCategoryActivity) activity).onCategoryClick(position);
            }
        });


    }


    @Override
    public ThemeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.welritec_theme_raw, parent, false);
        return new ThemeViewHolder(view);
    }


    /**
     * A new Random on each call picks an index from 0 to colors.length - 1, that is 0 to 6 for the
     * seven entries, so a row's placeholder colour can change every time it is bound.
     */
    public ColorDrawable randomColor() {
        return colors[new Random().nextInt(colors.length)];
    }


    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (themes.get(position).isAds()) {
            return adsViewType;
        } else {
            return themeViewType;
        }
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameView;
        public CardView cardView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgCat);
            nameView = itemView.findViewById(R.id.txtCatName);
            cardView = itemView.findViewById(R.id.cardVideo);

        }
    }

    /**
     * Reassigned from PreferenceStore.getInstance on every bind and null until the first row is
     * bound.
     */
    public PreferenceStore dataHelper;


}
