/*
 * Shows home-screen category tiles, each with a name and a Glide-loaded image, and sends a tap on
 * a tile to a category or list screen chosen by the tile's position, 0 to 7. A tap logs an
 * analytics event, increments MyApplication.intAdCount and stores a pendingAction code in this
 * adapter, and for category screens it also stores a categoryId. When AdConfig allows an
 * interstitial on click, the adapter registers adCallback with MyApplication and shows the ad, and
 * adCallback later builds the intent from those two fields. Otherwise the intent is built and
 * started at once. Every tile's width comes from the static itemWidth that the constructor sets.
 */
package app.welritec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.activity.WelritecCategoryActivity;
import com.example.mehndidesigns.activity.WelritecListActivity;
import com.example.mehndidesigns.model.HomeModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.List;

import ads.AdClosedListener;
import app.ads.AdConfig;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.CategoryViewHolder> {

    /**
     * The backing list gives the item count, but routing ignores its content: tile 0 always opens
     * hair style, tile 1 fancy blouse, and so on, so its order must match the click handler.
     */
    public List<HomeModel> models;
    /**
     * This activity is Glide's lifecycle owner, the source of string resources, the starter of
     * every screen and the host of the interstitial.
     */
    public Activity activity;
    /**
     * Screen to open once the interstitial closes: 102 to 105 open WelritecCategoryActivity, 110
     * to 113 open WelritecListActivity, and 0 or any other value makes adCallback do nothing. It
     * must be set before showInterstitialAd is called, because adCallback reads it only when the
     * ad closes.
     */
    public int pendingAction = 0;
    /**
     * Tiles 1, 6 and 7 leave this unchanged, which does not affect them, since adCallback adds
     * CAT_CLICK only for codes 102 to 105.
     */
    public int categoryId = 0;
    /**
     * Static, so every CategoryViewHolder created after any adapter's constructor runs uses the
     * width passed most recently, in pixels as layout params take them.
     */
    public static int itemWidth;


    public HomeCategoryAdapter(List<HomeModel> models, Activity activity, int itemWidth) {
        this.models = models;
        this.activity = activity;
        // Writes the shared static field through the instance, because the static holder class
        // cannot reach instance state.
        this.itemWidth = itemWidth;
    }

    // Opens the screen chosen before the interstitial was shown
    public AdClosedListener adCallback = new AdClosedListener() {
        @Override
        public void onAdClosed() {
            Intent intent;
            // Codes 102 to 105 all open the same screen class; the only thing that tells them
            // apart is the CAT_CLICK value added below.
            if (pendingAction == 102) {  // Nail
                intent = new Intent(activity, WelritecCategoryActivity.class);
            } else if (pendingAction == 103) {  // Hair style, lengha choli
                intent = new Intent(activity, WelritecCategoryActivity.class);
            } else if (pendingAction == 104) {  // Tattoo
                intent = new Intent(activity, WelritecCategoryActivity.class);
            } else if (pendingAction == 105) {  // Photo pose
                intent = new Intent(activity, WelritecCategoryActivity.class);
            } else if (pendingAction == 110) {  //eyebrow
                // List codes carry TYPE, a localized CATEGORY_NAME, and APP_ID and LANG_ID
                // strings, the same values the direct path of the matching tile sends.
                intent = new Intent(activity, WelritecListActivity.class);
                intent.putExtra("TYPE", "eyebrow");
                intent.putExtra("CATEGORY_NAME", activity.getResources().getString(R.string.eyebrow));
                intent.putExtra("APP_ID", "139");
                intent.putExtra("LANG_ID", "369");
            } else if (pendingAction == 111) {      //FancyBlouse
                intent = new Intent(activity, WelritecListActivity.class);
                intent.putExtra("TYPE", "fancy_blouse");
                intent.putExtra("CATEGORY_NAME", activity.getResources().getString(R.string.fancy_blouse));
                intent.putExtra("APP_ID", "141");
                intent.putExtra("LANG_ID", "370");
            } else if (pendingAction == 112) {  //lengha Choli
                intent = new Intent(activity, WelritecListActivity.class);
                intent.putExtra("TYPE", "lengha_choli");
                intent.putExtra("CATEGORY_NAME", activity.getResources().getString(R.string.lengha_choli));
                intent.putExtra("APP_ID", "140");
                intent.putExtra("LANG_ID", "371");
            } else if (pendingAction == 113) {  //EyeLiner
                intent = new Intent(activity, WelritecListActivity.class);
                intent.putExtra("TYPE", "EyeLiner");
                intent.putExtra("CATEGORY_NAME", activity.getResources().getString(R.string.eye_liner));
                intent.putExtra("APP_ID", "142");
                intent.putExtra("LANG_ID", "372");
            } else {
                // Unknown codes, including the starting value 0, start nothing, so a close
                // callback that arrives before any tap is ignored.
                return;
            }

            // Only the WelritecCategoryActivity codes take CAT_CLICK. For code 103 this opens hair
            // style when categoryId is 3 and lengha choli when it is 7.
            if (pendingAction == 102 || pendingAction == 103 || pendingAction == 104 || pendingAction == 105) {
                intent.putExtra("CAT_CLICK", categoryId);
            }
            activity.startActivity(intent);

        }
    };

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_home_cat with parent for layout params but without attaching it; the
        // holder constructor then overrides the width.
        return new CategoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_home_cat,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Reads the model at the holder's binding position, which equals position while a bind is
        // running.
        HomeModel model = models.get(holder.getBindingAdapterPosition());
        holder.nameText.setText(model.getName());
        // Glide ties the request to the activity's lifecycle and, when the holder is reused,
        // replaces the earlier request into the same ImageView.
        Glide.with(activity).load(model.getImage()).into(holder.imageView);

        // A new listener is set on each bind and replaces the one left on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The position is read at tap time. If the item has been removed it is -1
                // (NO_POSITION), and then, as for any position above 7, no branch runs, so nothing
                // is logged or counted.
                if (holder.getBindingAdapterPosition() == 0) {

                    // Each of the eight tiles increments intAdCount once per tap, before the ad
                    // check, whichever path follows.
                    MyApplication.intAdCount++;
                    // Tiles 0 and 2 share code 103 and differ only by categoryId: 3 here, 7 on
                    // tile 2.
                    pendingAction = 103;
                    categoryId = 3;
                    MyApplication.instance.logEvent("Home_Hair_Style_Click", new Bundle());

                    // Order matters on the ad path: the fields above already hold this tile's
                    // values, and the listener is registered before the ad is shown so that its
                    // close reaches adCallback.
                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");

                    } else {
                        // Without the ad, the same target is built directly with the literal 3,
                        // matching what adCallback would send for code 103 with categoryId 3.
                        intent = new Intent(activity, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 3);
                        activity.startActivity(intent);
                    }

                } else if (holder.getBindingAdapterPosition() == 1) {

                    // Code 111 opens a list screen, so categoryId is left as it is.
                    pendingAction = 111;
                    MyApplication.instance.logEvent("Home_Fancy_blouse_click", new Bundle());
                    MyApplication.intAdCount++;

                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");
                    } else {
                        intent = new Intent(activity, WelritecListActivity.class);
                        intent.putExtra("TYPE", "fancy_blouse");
                        intent.putExtra("CATEGORY_NAME", activity.getResources().getString(R.string.fancy_blouse));
                        intent.putExtra("APP_ID", "141");
                        intent.putExtra("LANG_ID", "370");
                        activity.startActivity(intent);
                    }
                } else if (holder.getBindingAdapterPosition() == 2) {
                    pendingAction = 103;
                    MyApplication.instance.logEvent("Home_Lengha_choli_click", new Bundle());
                    MyApplication.intAdCount++;

                    // With pendingAction 103, this value makes adCallback send CAT_CLICK 7.
                    categoryId = 7;
                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");
                    } else {
                        intent = new Intent(activity, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 7);
                        activity.startActivity(intent);
                    }

                } else if (holder.getBindingAdapterPosition() == 3) {
                    MyApplication.instance.logEvent("Home_Nail_Click", new Bundle());
                    MyApplication.intAdCount++;

                    // Nail sits at tile 3 but uses code 102 and CAT_CLICK 2, so tile order and
                    // codes do not line up.
                    categoryId = 2;
                    pendingAction = 102;
                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");
                    } else {
                        intent = new Intent(activity, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 2);
                        activity.startActivity(intent);
                    }
                } else if (holder.getBindingAdapterPosition() == 4) {
                    MyApplication.instance.logEvent("Home_Tatoo_Click", new Bundle());
                    MyApplication.intAdCount++;

                    categoryId = 4;
                    pendingAction = 104;
                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");
                    } else {
                        intent = new Intent(activity, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 4);
                        activity.startActivity(intent);
                    }

                } else if (holder.getBindingAdapterPosition() == 5) {
                    MyApplication.instance.logEvent("Home_Photo_pose_Click", new Bundle());
                    MyApplication.intAdCount++;

                    pendingAction = 105;
                    categoryId = 5;
                    if (AdConfig.helper.isInterstitialClickAllowed()) {

                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");
                    } else {
                        intent = new Intent(activity, WelritecCategoryActivity.class);
                        intent.putExtra("CAT_CLICK", 5);
                        activity.startActivity(intent);
                    }


                } else if (holder.getBindingAdapterPosition() == 6) {
                    pendingAction = 110;
                    MyApplication.instance.logEvent("Home_Eyebrow_click", new Bundle());
                    MyApplication.intAdCount++;

                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");
                    } else {
                        intent = new Intent(activity, WelritecListActivity.class);
                        intent.putExtra("TYPE", "eyebrow");
                        intent.putExtra("CATEGORY_NAME", activity.getResources().getString(R.string.eyebrow));
                        intent.putExtra("APP_ID", "139");
                        intent.putExtra("LANG_ID", "369");
                        activity.startActivity(intent);
                    }

                } else if (holder.getBindingAdapterPosition() == 7) {
                    pendingAction = 113;
                    MyApplication.instance.logEvent("Home_EyeLiner_click", new Bundle());
                    MyApplication.intAdCount++;

                    if (AdConfig.helper.isInterstitialClickAllowed()) {
                        MyApplication.instance.setAdCloseListener(adCallback);
                        MyApplication.instance.showInterstitialAd(activity, "0");
                    } else {
                        intent = new Intent(activity, WelritecListActivity.class);
                        intent.putExtra("TYPE", "EyeLiner");
                        intent.putExtra("CATEGORY_NAME", activity.getResources().getString(R.string.eye_liner));
                        intent.putExtra("APP_ID", "142");
                        intent.putExtra("LANG_ID", "372");
                        activity.startActivity(intent);
                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the full list size, but taps respond only at positions 0 to 7.
        return models.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameText;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtCatName);
            imageView = itemView.findViewById(R.id.imgCat);
            // Overrides the width from the inflated layout params with the shared itemWidth before
            // the RecyclerView measures the item.
            itemView.getLayoutParams().width = itemWidth;
        }
    }

}
