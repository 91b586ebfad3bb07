/*
 * Builds the home list, which mixes category rows with one native ad row. The view type comes from
 * the item title, but binding decides by position, so the item titled "Ads" must sit at position
 * 1. The ad row creates an ad loader and moves the loaded view into its frame when loading
 * succeeds. Each category row shows a title, a description and three preview images. Its "more"
 * area logs an analytics event and opens either the category screen with a CAT_CLICK code or the
 * list screen with type, name, app id and language id extras.
 */
package app.welritec.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.nativead.AdEventListener;
import ads.nativead.HomeBigNativeAd;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.activity.WelritecCategoryActivity;
import com.example.mehndidesigns.activity.WelritecListActivity;
import com.example.mehndidesigns.model.WelritecTheme;
import com.example.mehndidesigns.model.OnBoardingItem;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mahendisimulatorapp.happymodssdesign.R;

import ads.AdLogger;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<OnBoardingItem> items;
    public Context context;
    public HomeBigNativeAd adLoader;
    public List<WelritecTheme> themes = new ArrayList<>();

    public HomeAdapter(List<OnBoardingItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The title must be non-null; "ADS" or "ads" also match. Type 1 means the ad row and type
        // 0 a category row.
        if (items.get(position).getTitle().equalsIgnoreCase("Ads")) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Type 1 inflates the ad container, and any other type inflates the category layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ads_layout_container, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_all_cat, parent, false);
            return new ItemViewHolder(view);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The native ad row is bound at position 1
        if (position == 1) {
            // This cast holds only if the item at position 1 is titled "Ads". Any other title
            // there yields an ItemViewHolder and a ClassCastException. An "Ads" item at another
            // position falls into the else branch and fails the ItemViewHolder cast.
            final NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;

            // Logs the load request before the loader is built, so requests can be counted apart
            // from results.
            MyApplication.instance.logEvent("Native_Recommended_Call_For_Load", new Bundle());
            // Every bind of the ad row builds a new loader and overwrites adLoader, so scrolling
            // the row back into view starts another load; each callback reads its own loader.
            final HomeBigNativeAd[] ownLoader = new HomeBigNativeAd[1];
            adLoader = ownLoader[0] = new HomeBigNativeAd(context, 0, MyApplication.instance.admobNativeIdForHomeBig, MyApplication.instance.fanNativeIdForHomeBig,
                    MyApplication.instance.admobNativeIdForHomeBig, new AdEventListener() {
                @Override
                public void logLoad(String message) {
                    MyApplication.instance.logEvent("Native_Recommended_Loaded", new Bundle());

                    // The view comes from this bind's own loader, not the shared field. If it is
                    // null, or the frame is missing, nothing is attached and the placeholder
                    // stays.
                    View nativeAdView = ownLoader[0].getNativeView();
                    if (adHolder.nativeAdFrame != null && nativeAdView != null) {
                        // A View can have only one parent, and addView throws
                        // IllegalStateException otherwise. The ad view is therefore detached from
                        // any container it was placed in before, such as a frame from an earlier
                        // bind.
                        if (nativeAdView.getParent() != null) {
                            AdLogger.log("HomeNativeAds", "Load Method ad View Set");
                            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                        }

                        AdLogger.log("HomeNativeAds", "Load Method  ad View Set one");
                        // Clearing first makes the new ad replace whatever the recycled frame
                        // held, instead of stacking views.
                        adHolder.nativeAdFrame.removeAllViews();
                        adHolder.nativeAdFrame.addView(nativeAdView);

                    }
                }

                @Override
                public void logFailure(String message) {
                    // Failure only logs an event. The frame keeps its current content and nothing
                    // here stops the shimmer.
                    MyApplication.instance.logEvent("Native_Recommended_Failed", new Bundle());

                }

                @Override
                public void logEvent(String message) {

                }

            });

        } else {

            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // The item is read by adapter position, while the preview images below are chosen by
            // the position parameter.
            final OnBoardingItem item = items.get(itemHolder.getAdapterPosition());
            itemHolder.titleText.setText(item.getTitle());
            itemHolder.descText.setText(item.getDescription());


            // Previews by position: 0 skin care, 2 welritec, 3 tattoo, 4 hair style, 5 nail, 6 photo
            // pose, 7 eyebrow, 8 lengha choli, 9 eyeliner, 10 blouse. Position 1 is the ad row.
            // Positions above 10 load nothing and keep recycled images.
            if (position == 0) {
                // Glide loads each bundled drawable into its slot asynchronously.
                Glide.with(context).load(R.drawable.temp_skin_care_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_skin_care_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_skin_care_three).into(itemHolder.thirdImage);
            } else if (position == 2) {
                Glide.with(context).load(R.drawable.temp_welritec_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_welritec_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_welritec_three).into(itemHolder.thirdImage);
            } else if (position == 3) {
                Glide.with(context).load(R.drawable.temp_tattoo_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_tattoo_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_tattoo_three).into(itemHolder.thirdImage);
            } else if (position == 4) {
                Glide.with(context).load(R.drawable.temp_hair_style_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_hair_style_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_hair_style_three).into(itemHolder.thirdImage);
            } else if (position == 5) {
                Glide.with(context).load(R.drawable.temp_nail_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_nail_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_nail_three).into(itemHolder.thirdImage);
            } else if (position == 6) {
                Glide.with(context).load(R.drawable.temp_photo_pose_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_photo_pose_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_photo_pose_three).into(itemHolder.thirdImage);
            } else if (position == 7) {
                Glide.with(context).load(R.drawable.temp_eyebrow_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_eyebrow_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_eyebrow_three).into(itemHolder.thirdImage);
            } else if (position == 9) {
                Glide.with(context).load(R.drawable.temp_eyeliner_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_eyeliner_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_eyeliner_three).into(itemHolder.thirdImage);
            } else if (position == 8) {
                Glide.with(context).load(R.drawable.temp_lengha_choli_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_lengha_choli_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_lengha_choli_three).into(itemHolder.thirdImage);
            } else if (position == 10) {
                Glide.with(context).load(R.drawable.temp_blouse_one).into(itemHolder.firstImage);
                Glide.with(context).load(R.drawable.temp_blouse_two).into(itemHolder.secondImage);
                Glide.with(context).load(R.drawable.temp_blouse_three).into(itemHolder.thirdImage);
            }

            // The position is read when the tap happens, not at bind time. Category screen codes
            // are: 0 gives CAT_CLICK 6, 2 gives 1, 3 gives 4, 4 gives 3, 5 gives 2, 6 gives 5 and
            // 8 gives 7. Positions 7, 9 and 10 open the list screen.
            itemHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;

                    if (itemHolder.getAdapterPosition() == 0) {

                        MyApplication.instance.logEvent("Recommended_Skin_care_Click", new Bundle());
                        // For example, tapping the row at position 4 logs
                        // "Recommended_Hair_Click", sets CAT_CLICK 3 and reaches the shared
                        // startActivity at the end.
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 6);
                    } else if (itemHolder.getAdapterPosition() == 2) {
                        MyApplication.instance.logEvent("Recommended_Welritec_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 1);
                    } else if (itemHolder.getAdapterPosition() == 3) {
                        MyApplication.instance.logEvent("Recommended_Tattoo_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 4);
                    } else if (itemHolder.getAdapterPosition() == 4) {
                        MyApplication.instance.logEvent("Recommended_Hair_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 3);
                    } else if (itemHolder.getAdapterPosition() == 5) {
                        MyApplication.instance.logEvent("Recommended_Nail_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 2);
                    } else if (itemHolder.getAdapterPosition() == 6) {
                        MyApplication.instance.logEvent("Recommended_Photo_pose_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 5);
                    } else if (itemHolder.getAdapterPosition() == 10) {
                        MyApplication.instance.logEvent("Recommended_Fancy_Blouse_Click", new Bundle());
                        // The list-screen branches set four extras and start the activity
                        // themselves. They then return so that the shared startActivity below does
                        // not launch a second time.
                        intent = new Intent(context, WelritecListActivity.class);
                        intent.putExtra("TYPE", "FancyBlouse");
                        intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.fancy_blouse));
                        intent.putExtra("APP_ID", "141");
                        intent.putExtra("LANG_ID", "370");
                        context.startActivity(intent);
                        return;
                    } else if (itemHolder.getAdapterPosition() == 8) {
                        MyApplication.instance.logEvent("Recommended_Lengha_Choli_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 7);
                    } else if (itemHolder.getAdapterPosition() == 9) {
                        MyApplication.instance.logEvent("Recommended_EyeLiner_Click", new Bundle());
                        intent = new Intent(context, WelritecListActivity.class);
                        intent.putExtra("TYPE", "EyeLiner");
                        // The category name is resolved from string resources at tap time, so it
                        // follows the current locale.
                        intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.eye_liner));
                        intent.putExtra("APP_ID", "142");
                        intent.putExtra("LANG_ID", "372");
                        context.startActivity(intent);
                        return;
                    } else if (itemHolder.getAdapterPosition() == 7) {
                        MyApplication.instance.logEvent("Recommended_Eye_Brow_Click", new Bundle());
                        intent = new Intent(context, WelritecListActivity.class);
                        intent.putExtra("TYPE", "Eyebrow");
                        intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.eyebrow));
                        intent.putExtra("APP_ID", "139");
                        intent.putExtra("LANG_ID", "369");
                        context.startActivity(intent);
                        return;
                    } else {
                        // Position 1, positions above 10 and NO_POSITION (-1, when the row is
                        // gone) launch nothing.
                        return;
                    }

                    // Only the CAT_CLICK branches reach this line; every other path has already
                    // returned.
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the category row's views so they are looked up once per holder and not on each bind.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, descText;
        public ImageView firstImage, secondImage, thirdImage;
        public LinearLayout moreLayout;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);
            descText = view.findViewById(R.id.txtDes);
            firstImage = view.findViewById(R.id.imgCategory1);
            secondImage = view.findViewById(R.id.imgCategory2);
            thirdImage = view.findViewById(R.id.imgCategory3);
            moreLayout = view.findViewById(R.id.linMore);
        }
    }


    /**
     * Holds the ad row's container, shimmer placeholder and the frame that receives the loaded ad
     * view.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public ShimmerFrameLayout shimmerLayout;
        public FrameLayout nativeAdFrame;

        public NativeAdViewHolder(@NonNull View view) {
            super(view);
            adContainer = view.findViewById(R.id.llNativeAdContainerForHome);
            shimmerLayout = view.findViewById(R.id.shimmer_container_native);
            nativeAdFrame = view.findViewById(R.id.flAdsNative);
            // Starts the placeholder animation as soon as the holder is created, before any ad
            // load has begun.
            shimmerLayout.startShimmer();

        }
    }

}
