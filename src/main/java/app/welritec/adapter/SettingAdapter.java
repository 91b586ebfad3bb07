/*
 * Lists the fixed set of categories on the settings screen. Each row shows a title, a description
 * and three preview images set directly from drawable resources, with no ad row. Tapping a row's
 * "more" area logs an analytics event and opens either the category screen with a CAT_CLICK code
 * or the list screen with type, name, app id and language id extras. All branches share a single
 * startActivity call at the end of the click handler.
 */
package app.welritec.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.MyApplication;
import com.example.mehndidesigns.activity.WelritecCategoryActivity;
import com.example.mehndidesigns.activity.WelritecListActivity;
import com.example.mehndidesigns.model.OnBoardingItem;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {

    public List<OnBoardingItem> items;
    public Context context;

    public SettingAdapter(List<OnBoardingItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new SettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_container_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        // The item is read by adapter position, while the preview images are picked by the
        // position parameter.
        final OnBoardingItem item = items.get(holder.getAdapterPosition());
        holder.nameText.setText(item.getTitle());
        holder.descText.setText(item.getDescription());

        // Sets the selected state on every bind, so a recycled row never shows a different state.
        holder.moreLayout.setSelected(true);

        // Previews follow the fixed item order: 0 skin care, 1 tattoo, 2 hair style, 3 photo pose,
        // 4 lengha choli, 5 nail, 6 eyeliner, 7 blouse, 8 eyebrow, 9 welritec. For any other
        // position, setImageResource is not called, so a recycled view keeps the images it had.
        if (position == 0) {
            // setImageResource decodes the drawable on the calling thread, unlike the Glide loads
            // in the home list.
            holder.firstImage.setImageResource(R.drawable.temp_skin_care_one);
            holder.secondImage.setImageResource(R.drawable.temp_skin_care_two);
            holder.thirdImage.setImageResource(R.drawable.temp_skin_care_three);
        } else if (position == 9) {
            holder.firstImage.setImageResource(R.drawable.temp_welritec_one);
            holder.secondImage.setImageResource(R.drawable.temp_welritec_two);
            holder.thirdImage.setImageResource(R.drawable.temp_welritec_three);

        } else if (position == 1) {
            holder.firstImage.setImageResource(R.drawable.temp_tattoo_one);
            holder.secondImage.setImageResource(R.drawable.temp_tattoo_two);
            holder.thirdImage.setImageResource(R.drawable.temp_tattoo_three);
        } else if (position == 2) {
            holder.firstImage.setImageResource(R.drawable.temp_hair_style_one);
            holder.secondImage.setImageResource(R.drawable.temp_hair_style_two);
            holder.thirdImage.setImageResource(R.drawable.temp_hair_style_three);
        } else if (position == 5) {
            holder.firstImage.setImageResource(R.drawable.temp_nail_one);
            holder.secondImage.setImageResource(R.drawable.temp_nail_two);
            holder.thirdImage.setImageResource(R.drawable.temp_nail_three);
        } else if (position == 3) {
            holder.firstImage.setImageResource(R.drawable.temp_photo_pose_one);
            holder.secondImage.setImageResource(R.drawable.temp_photo_pose_two);
            holder.thirdImage.setImageResource(R.drawable.temp_photo_pose_three);
        } else if (position == 8) {
            holder.firstImage.setImageResource(R.drawable.temp_eyebrow_one);
            holder.secondImage.setImageResource(R.drawable.temp_eyebrow_two);
            holder.thirdImage.setImageResource(R.drawable.temp_eyebrow_three);
        } else if (position == 6) {
            holder.firstImage.setImageResource(R.drawable.temp_eyeliner_one);
            holder.secondImage.setImageResource(R.drawable.temp_eyeliner_two);
            holder.thirdImage.setImageResource(R.drawable.temp_eyeliner_three);
        } else if (position == 4) {
            holder.firstImage.setImageResource(R.drawable.temp_lengha_choli_one);
            holder.secondImage.setImageResource(R.drawable.temp_lengha_choli_two);
            holder.thirdImage.setImageResource(R.drawable.temp_lengha_choli_three);
        } else if (position == 7) {
            holder.firstImage.setImageResource(R.drawable.temp_blouse_one);
            holder.secondImage.setImageResource(R.drawable.temp_blouse_two);
            holder.thirdImage.setImageResource(R.drawable.temp_blouse_three);
        }

        // The position is read when the tap happens. Category screen codes are: 0 gives CAT_CLICK
        // 6, 9 gives 1, 4 gives 7, 5 gives 2, 2 gives 3, 1 gives 4 and 3 gives 5. Positions 6, 7
        // and 8 open the list screen instead.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch assigns the intent except the final else, which returns. That keeps
                // the intent definitely assigned at the shared startActivity.
                Intent intent;

                if (holder.getAdapterPosition() == 0) {
                    MyApplication.instance.logEvent("Setting_skin_care", new Bundle());
                    intent = new Intent(context, WelritecCategoryActivity.class);
                    intent.putExtra("CAT_CLICK", 6);
                } else if (holder.getAdapterPosition() == 9) {
                    MyApplication.instance.logEvent("Setting_welritec_design", new Bundle());
                    intent = new Intent(context, WelritecCategoryActivity.class);
                    intent.putExtra("CAT_CLICK", 1);
                } else if (holder.getAdapterPosition() == 7) {
                    MyApplication.instance.logEvent("Setting_fancy_blouse_click", new Bundle());
                    // Unlike the home list, the list-screen branches do not start the activity
                    // themselves. They fall through to the single startActivity below.
                    intent = new Intent(context, WelritecListActivity.class);
                    intent.putExtra("TYPE", "FancyBlouse");
                    intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.fancy_blouse));
                    intent.putExtra("APP_ID", "141");
                    intent.putExtra("LANG_ID", "370");
                } else if (holder.getAdapterPosition() == 4) {
                    MyApplication.instance.logEvent("Setting_lengha_choli_click", new Bundle());
                    intent = new Intent(context, WelritecCategoryActivity.class);
                    intent.putExtra("CAT_CLICK", 7);
                } else if (holder.getAdapterPosition() == 5) {
                    MyApplication.instance.logEvent("Setting_nail_click", new Bundle());
                    intent = new Intent(context, WelritecCategoryActivity.class);
                    intent.putExtra("CAT_CLICK", 2);
                } else if (holder.getAdapterPosition() == 6) {
                    MyApplication.instance.logEvent("Setting_eyeliner_click", new Bundle());
                    // For example, tapping position 6 logs "Setting_eyeliner_click" and builds a
                    // list-screen intent with TYPE "EyeLiner", APP_ID "142" and LANG_ID "372",
                    // then launches it below.
                    intent = new Intent(context, WelritecListActivity.class);
                    intent.putExtra("TYPE", "EyeLiner");
                    intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.eye_liner));
                    intent.putExtra("APP_ID", "142");
                    intent.putExtra("LANG_ID", "372");
                } else if (holder.getAdapterPosition() == 8) {
                    MyApplication.instance.logEvent("Setting_eyebrow_click", new Bundle());
                    intent = new Intent(context, WelritecListActivity.class);
                    intent.putExtra("TYPE", "Eyebrow");
                    intent.putExtra("CATEGORY_NAME", context.getResources().getString(R.string.eyebrow));
                    intent.putExtra("APP_ID", "139");
                    intent.putExtra("LANG_ID", "369");
                } else if (holder.getAdapterPosition() == 2) {
                    MyApplication.instance.logEvent("Setting_hair_style_click", new Bundle());
                    intent = new Intent(context, WelritecCategoryActivity.class);
                    intent.putExtra("CAT_CLICK", 3);
                } else if (holder.getAdapterPosition() == 1) {
                    MyApplication.instance.logEvent("Setting_tattoo_click", new Bundle());
                    intent = new Intent(context, WelritecCategoryActivity.class);
                    intent.putExtra("CAT_CLICK", 4);
                } else if (holder.getAdapterPosition() == 3) {
                    MyApplication.instance.logEvent("Setting_photo_pose_click", new Bundle());
                    intent = new Intent(context, WelritecCategoryActivity.class);
                    intent.putExtra("CAT_CLICK", 5);
                } else {
                    // Positions above 9, and NO_POSITION (-1) for a row that has been removed, end
                    // without launching anything.
                    return;
                }

                // This is the one launch point for every branch that built an intent.
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the settings row's views once per holder so binds do not repeat the lookups.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, descText;
        public LinearLayout moreLayout;
        public ImageView firstImage, secondImage, thirdImage;

        public SettingViewHolder(@NonNull View view) {
            super(view);

            // The title view id differs from the home row's txtTitle because this row inflates its
            // own layout.
            nameText = view.findViewById(R.id.txtCatName);
            descText = view.findViewById(R.id.txtDes);
            firstImage = view.findViewById(R.id.imgCategory1);
            secondImage = view.findViewById(R.id.imgCategory2);
            thirdImage = view.findViewById(R.id.imgCategory3);
            moreLayout = view.findViewById(R.id.linMore);
        }
    }
}
