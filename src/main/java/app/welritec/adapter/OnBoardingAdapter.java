/*
 * Builds a list of category rows, each with a title, a description, three preview images and a
 * "more" control that opens the category, plus one native ad row. An item whose title equals
 * "Ads", ignoring case, gets the ad layout, and every other item gets the category layout. Binding
 * is driven by position: position 1 loads a HomeBigNativeAd and puts its view into the row's frame
 * once it has loaded, while other positions pick fixed drawables and a click target. The images,
 * the click targets and the ad slot therefore all depend on the item list keeping a fixed order.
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

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.activity.WelritecCategoryActivity;
import com.example.mehndidesigns.activity.WelritecListActivity;
import com.example.mehndidesigns.model.WelritecTheme;
import com.example.mehndidesigns.model.OnBoardingItem;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;
import java.util.List;

import ads.nativead.HomeBigNativeAd;
import ads.nativead.AdEventListener;
import ads.AdLogger;

public class OnBoardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items in display order; position 1 must be the "Ads" item, because onBindViewHolder casts
     * the holder at that position to NativeAdViewHolder.
     */
    public List<OnBoardingItem> items;
    public Context context;
    public List<WelritecTheme> themes = new ArrayList<>();
    public HomeBigNativeAd nativeAd;

    public OnBoardingAdapter(List<OnBoardingItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the ad row and 0 a category row; the comparison ignores case, so "ads" counts
        // too, and getTitle() must not return null.
        if (items.get(position).getTitle().equalsIgnoreCase("Ads")) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 inflates the ad container, whose holder starts its shimmer at once so a
        // placeholder animates while the ad loads.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ads_layout_container, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            return new OnBoardingViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_container_all_cat,
                            parent,
                            false
                    )
            );
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The ad branch is picked by position, not by view type, so it relies on getItemViewType
        // having returned 1 for this same position.
        if (position == 1) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // Logged on every bind of the ad row, before the load is created.
            MyApplication.instance.logEvent("Native_Recommended_Call_For_Load", new Bundle());

            // Each bind of this row builds a new HomeBigNativeAd and overwrites the nativeAd
            // field, so every rebind starts another load; each callback reads its own ad.
            final HomeBigNativeAd[] ownAd = new HomeBigNativeAd[1];
            nativeAd = ownAd[0] = new HomeBigNativeAd(context, 0, MyApplication.instance.admobNativeIdForHomeBig, MyApplication.instance.fanNativeIdForHomeBig, MyApplication.instance.admobNativeIdForHomeBig, new AdEventListener() {
                @Override
                public void logFailure(String message) {
                    // A failure only logs; the frame keeps its earlier content, and nothing here
                    // stops the shimmer.
                    MyApplication.instance.logEvent("Native_Recommended_Failed", new Bundle());

                }

                @Override
                public void logLoad(String message) {
                    MyApplication.instance.logEvent("Native_Recommended_Loaded", new Bundle());

                    // Takes the view from the ad captured for this bind, not from nativeAd, so a
                    // newer load cannot hand this callback another ad's view.
                    View adView = ownAd[0].getNativeView();

                    // The holder is the one captured at bind time; if it has been recycled since,
                    // the view still goes into that holder's frame.
                    if (nativeAdViewHolder.adFrame != null) {
                        if (adView != null) {
                            // An Android View can have only one parent, and addView throws
                            // IllegalStateException for a view that still has one, so it is
                            // detached first.
                            if (adView.getParent() != null) {
                                AdLogger.log("HomeNativeAds", "Load Method ad View Set");
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                            AdLogger.log("HomeNativeAds", "Load Method  ad View Set one");
                            // Clears any earlier content of the frame so that it holds exactly one
                            // ad view.
                            nativeAdViewHolder.adFrame.removeAllViews();
                            nativeAdViewHolder.adFrame.addView(adView);
                        }
                    }

                }

                // Other ad events are ignored.
                @Override
                public void logEvent(String message) {

                }
            });

        } else {
            OnBoardingViewHolder onBoardingViewHolder = (OnBoardingViewHolder) holder;
            // Category rows read their item at the current binding position, which matches
            // position during the bind.
            OnBoardingItem item = items.get(onBoardingViewHolder.getBindingAdapterPosition());
            onBoardingViewHolder.titleText.setText(item.getTitle());
            onBoardingViewHolder.descriptionText.setText(item.getDescription());


            // Preview images are chosen by position, not by item content: 0 welritec, 2 tattoo, 3
            // hair style, 4 nail, 5 photo pose, 6 eyebrow, 7 lengha choli, 8 eyeliner, 9 blouse.
            // Position 1 is the ad, and positions above 9 load no images. Reordering the item list
            // needs matching changes here and in the click handler.
            if (position == 0) {
                Glide.with(context).load(R.drawable.temp_welritec_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_welritec_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_welritec_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 2) {
                Glide.with(context).load(R.drawable.temp_tattoo_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_tattoo_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_tattoo_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 3) {
                Glide.with(context).load(R.drawable.temp_hair_style_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_hair_style_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_hair_style_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 4) {
                Glide.with(context).load(R.drawable.temp_nail_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_nail_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_nail_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 5) {
                Glide.with(context).load(R.drawable.temp_photo_pose_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_photo_pose_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_photo_pose_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 6) {
                Glide.with(context).load(R.drawable.temp_eyebrow_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_eyebrow_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_eyebrow_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 8) {
                Glide.with(context).load(R.drawable.temp_eyeliner_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_eyeliner_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_eyeliner_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 7) {
                Glide.with(context).load(R.drawable.temp_lengha_choli_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_lengha_choli_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_lengha_choli_three).into(onBoardingViewHolder.imageThree);
            } else if (position == 9) {
                Glide.with(context).load(R.drawable.temp_blouse_one).into(onBoardingViewHolder.imageOne);
                Glide.with(context).load(R.drawable.temp_blouse_two).into(onBoardingViewHolder.imageTwo);
                Glide.with(context).load(R.drawable.temp_blouse_three).into(onBoardingViewHolder.imageThree);
            }


            // The position is read at click time, so the target follows the row's current place in
            // the list. Positions 0, 2, 3, 4, 5 and 7 open WelritecCategoryActivity with a CAT_CLICK
            // code. Positions 6, 8 and 9 open WelritecListActivity with TYPE, CATEGORY_NAME, APP_ID
            // and LANG_ID extras.
            onBoardingViewHolder.moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // CAT_CLICK codes do not follow row positions: welritec 1, tattoo 4, hair style
                    // 3, nail 2, photo pose 5, lengha choli 7.
                    if (onBoardingViewHolder.getBindingAdapterPosition() == 0) {
                        // Each branch logs its own event before building the intent, so an event
                        // fires only for positions that open a screen.
                        MyApplication.instance.logEvent("Home_other_Welritec_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 1);
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 2) {
                        MyApplication.instance.logEvent("Home_other_Tattoo_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 4);
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 3) {
                        MyApplication.instance.logEvent("Home_other_Hair_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 3);
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 4) {
                        MyApplication.instance.logEvent("Home_other_Nail_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 2);
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 5) {
                        MyApplication.instance.logEvent("Home_other_Photo_pose_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 5);
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 9) {
                        MyApplication.instance.logEvent("Home_other_Fancy_Blouse_Click", new Bundle());
                        intent = new Intent(context, WelritecListActivity.class);
                        // The APP_ID and LANG_ID pairs match those HomeCategoryAdapter sends for
                        // the same category: 141 and 370 here, 142 and 372 for eyeliner, 139 and
                        // 369 for eyebrow.
                        intent.putExtra("TYPE", "FancyBlouse");
                        intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.fancy_blouse));
                        intent.putExtra("APP_ID", "141");
                        intent.putExtra("LANG_ID", "370");
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 7) {
                        MyApplication.instance.logEvent("Home_other_Lengha_Choli_Click", new Bundle());
                        intent = new Intent(context, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 7);
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 8) {
                        MyApplication.instance.logEvent("Home_other_EyeLiner_Click", new Bundle());
                        intent = new Intent(context, WelritecListActivity.class);
                        intent.putExtra("TYPE", "EyeLiner");
                        intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.eye_liner));
                        intent.putExtra("APP_ID", "142");
                        intent.putExtra("LANG_ID", "372");
                    } else if (onBoardingViewHolder.getBindingAdapterPosition() == 6) {
                        MyApplication.instance.logEvent("Home_other_Eye_Brow_Click", new Bundle());
                        intent = new Intent(context, WelritecListActivity.class);
                        intent.putExtra("TYPE", "Eyebrow");
                        intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.eyebrow));
                        intent.putExtra("APP_ID", "139");
                        intent.putExtra("LANG_ID", "369");
                    } else {
                        // Position 1, -1 (NO_POSITION) and positions above 9 open nothing.
                        return;
                    }
                    // No FLAG_ACTIVITY_NEW_TASK is added, which Android requires when starting
                    // from a non-Activity context, so the adapter should be given an Activity.
                    context.startActivity(intent);
                }
            });
        }

    }


    /**
     * Inner class, so each instance keeps a reference to its adapter; it holds the ad row's
     * container, shimmer and frame.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public ShimmerFrameLayout shimmerContainer;
        public FrameLayout adFrame;

        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.llNativeAdContainerForHome);
            shimmerContainer = itemView.findViewById(R.id.shimmer_container_native);
            // adFrame receives the loaded ad view; logLoad skips the insert when this lookup
            // returned null.
            adFrame = itemView.findViewById(R.id.flAdsNative);
            // The shimmer starts as soon as the holder is built, before bind asks for any ad.
            shimmerContainer.startShimmer();

        }

    }

    /**
     * Static, so it keeps no reference to the adapter; it holds one category row's text, three
     * images and the "more" control.
     */
    public static class OnBoardingViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, descriptionText;
        public ImageView imageOne, imageTwo, imageThree;
        public LinearLayout moreContainer;

        public OnBoardingViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txtTitle);
            descriptionText = itemView.findViewById(R.id.txtDes);
            imageOne = itemView.findViewById(R.id.imgCategory1);
            imageTwo = itemView.findViewById(R.id.imgCategory2);
            imageThree = itemView.findViewById(R.id.imgCategory3);
            // linMore is the view whose click listener opens the row's category screen.
            moreContainer = itemView.findViewById(R.id.linMore);

        }
    }
}
