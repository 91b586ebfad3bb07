/*
 * Lists skin care sub-categories as image and name cards and opens a details screen when one is
 * tapped. The name shown, and the title and description sent, depend on the saved language code:
 * en, hi, tr, ur and ar pick entries 0 to 4 of each model's language list. Each model therefore
 * needs an entry at every index a saved code can select. Binding and the details intent both read
 * the code afresh from LanguageUtils, and the click handler captures the bound position.
 */
package app.welritec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.activity.SkinDetailsActivity;
import com.example.mehndidesigns.model.SkinDataModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.List;

import app.core.LanguageUtils;

public final class SkinInnerCategoryAdapter extends RecyclerView.Adapter<SkinInnerCategoryAdapter.InnerCategoryViewHolder> {

    public final List<SkinDataModel> skinList;
    public final Context context;

    public SkinInnerCategoryAdapter(Context context, List<? extends SkinDataModel> skinList) {
        this.context = context;
        // Unchecked cast of the caller's list with no copy made, so items the caller adds or
        // removes show here once the adapter is notified.
        this.skinList = (List<SkinDataModel>) skinList;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; it looks up the name and image
     * views once, when the row view is created.
     */
    public final static class InnerCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public InnerCategoryViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.txtInnerCatName);
            this.imageView = view.findViewById(R.id.imgInnerCat);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }


        public final TextView getNameView() {
            return this.nameView;
        }
    }

    @Override
    public InnerCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerCategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_skin_inner_cat, parent, false));
    }

    @Override
    public void onBindViewHolder(InnerCategoryViewHolder holder, final int position) {
        // With saved code ur, index 3 is read, so a model with only three language entries throws
        // IndexOutOfBoundsException. For any code outside these five, the name view is left
        // untouched.
        if (LanguageUtils.getSavedLanguage(this.context).equals("en")) {
            holder.getNameView().setText(this.skinList.get(position).getLanguage().get(0).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("hi")) {
            holder.getNameView().setText(this.skinList.get(position).getLanguage().get(1).getName());

        } else if (LanguageUtils.getSavedLanguage(this.context).equals("tr")) {
            holder.getNameView().setText(this.skinList.get(position).getLanguage().get(2).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ur")) {
            holder.getNameView().setText(this.skinList.get(position).getLanguage().get(3).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ar")) {
            holder.getNameView().setText(this.skinList.get(position).getLanguage().get(4).getName());
        }
        // The image loads for every row whatever the saved language is.
        Glide.with(this.context).load(this.skinList.get(position).getImage()).into(holder.getImageView());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openDetails(position);
            }
        });
    }

    private final void openDetails(int position) {
        Intent intent = new Intent(this.context, SkinDetailsActivity.class);
        // This overload needs SkinDataModel to be Parcelable or Serializable, and the details
        // screen gets the whole model besides the localized strings.
        intent.putExtra("MODEL", this.skinList.get(position));
        if (LanguageUtils.getSavedLanguage(this.context).equals("en")) {
            intent.putExtra("CONTENT", this.skinList.get(position).getLanguage().get(0).getDescription());
            intent.putExtra("TITLE", this.skinList.get(position).getLanguage().get(0).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("hi")) {
            intent.putExtra("CONTENT", this.skinList.get(position).getLanguage().get(1).getDescription());
            intent.putExtra("TITLE", this.skinList.get(position).getLanguage().get(1).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("tr")) {
            intent.putExtra("CONTENT", this.skinList.get(position).getLanguage().get(2).getDescription());
            intent.putExtra("TITLE", this.skinList.get(position).getLanguage().get(2).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ur")) {
            intent.putExtra("CONTENT", this.skinList.get(position).getLanguage().get(3).getDescription());
            intent.putExtra("TITLE", this.skinList.get(position).getLanguage().get(3).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ar")) {
            intent.putExtra("CONTENT", this.skinList.get(position).getLanguage().get(4).getDescription());
            intent.putExtra("TITLE", this.skinList.get(position).getLanguage().get(4).getName());
        }
        // For a saved language code outside the five handled above, the intent carries only MODEL.
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.skinList.size();
    }
}
