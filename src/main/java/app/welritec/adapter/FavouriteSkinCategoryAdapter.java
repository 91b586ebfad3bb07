/*
 * Each row gets a localized name, a Glide image and a click that opens SkinDetailsActivity with
 * the model and its localized text. removeItem shrinks the shared list, toggles the empty layout
 * and rebinds everything, so the positions captured by click listeners are refreshed. The saved
 * language is read from LanguageUtils on every bind and every click.
 */
package app.welritec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.activity.SkinDetailsActivity;
import com.example.mehndidesigns.model.SkinDataModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

import app.core.LanguageUtils;

/**
 * Lists favourite skin categories. Names come from each model's language list at a fixed index per
 * saved language code: en 0, hi 1, tr 2, ur 3, ar 4.
 */
public final class FavouriteSkinCategoryAdapter extends RecyclerView.Adapter<FavouriteSkinCategoryAdapter.CategoryViewHolder> {
    /**
     * The caller's list, mutated in place by removeItem.
     */
    public final ArrayList<SkinDataModel> skinList;
    /**
     * Used for inflation, Glide, the language lookup and starting the details screen.
     */
    public final Context context;

    /**
     * Belongs to the hosting screen; this adapter only toggles its visibility.
     */
    public LinearLayout emptyLayout;

    /**
     * Forwarded unchanged as TAB_POS; it may be null, as it is boxed.
     */
    public Integer tabPosition;

    public FavouriteSkinCategoryAdapter(Context context, ArrayList<SkinDataModel> skinList, LinearLayout emptyLayout,Integer tabPosition) {
        this.context = context;
        this.skinList = skinList;
        this.emptyLayout = emptyLayout;
        this.tabPosition= tabPosition;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_skin_category, parent, false));
    }

    /**
     * Static holder that looks up the image, name and premium views once per created row.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final ImageView premiumBadge;

        public CategoryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgCategory);
            nameView = view.findViewById(R.id.txtCatName);
            premiumBadge = view.findViewById(R.id.imgPremium);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final ImageView getPremiumView() {
            return this.premiumBadge;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    /**
     * The click listener captures position. Every removal calls notifyDataSetChanged, which
     * rebinds all rows, so the captured value keeps up with the list.
     */
    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, final int position) {
        // For "ar" each language list needs at least five entries. Any other saved code skips
        // setText, and the recycled view keeps the name from its previous bind.
        if (LanguageUtils.getSavedLanguage(this.context).equals("en")) {
            // Each branch calls getSavedLanguage again, so one bind can read the saved language up
            // to five times.
            categoryViewHolder.getNameView().setText(this.skinList.get(position).getLanguage().get(0).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("hi")) {
            categoryViewHolder.getNameView().setText(this.skinList.get(position).getLanguage().get(1).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("tr")) {
            categoryViewHolder.getNameView().setText(this.skinList.get(position).getLanguage().get(2).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ur")) {
            categoryViewHolder.getNameView().setText(this.skinList.get(position).getLanguage().get(3).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ar")) {
            categoryViewHolder.getNameView().setText(this.skinList.get(position).getLanguage().get(4).getName());
        }
        // The premium badge is hidden on every row of this list.
        categoryViewHolder.getPremiumView().setVisibility(View.GONE);
        // The image source is whatever getImage returns; Glide loads it asynchronously into the
        // recycled view.
        Glide.with(this.context).load(this.skinList.get(position).getImage()).into(categoryViewHolder.getImageView());
        // A new listener replaces the old one on each bind.
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openSkinDetails(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so it drops by one right after removeItem.
        return this.skinList.size();
    }

    /**
     * position must be within 0..size-1. The empty layout is shown when the list becomes empty
     * and hidden otherwise. Then all rows are refreshed.
     */
    public final void removeItem(int position) {
        // Later entries shift down by one, so every row after it changes position.
        this.skinList.remove(position);
        if (this.skinList.size() == 0) {

            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // A full refresh, rather than a single-item removal notice, rebinds every row so each
        // click listener gets its new position.
        notifyDataSetChanged();

    }

    /**
     * Passes the model, the tab, the row position and the source marker "favourite". CONTENT and
     * TITLE are added only for the five known language codes; any other code leaves them out of
     * the intent.
     */
    public final void openSkinDetails(int position) {
        // The adapter's context starts the activity; as no new-task flag is set, it must be an
        // Activity context.
        Intent intent = new Intent(this.context, SkinDetailsActivity.class);
        // This putExtra overload compiles only because SkinDataModel is Serializable or
        // Parcelable.
        intent.putExtra("MODEL", this.skinList.get(position));
        // An Integer picks the Serializable overload, so a null tab is stored as null instead of
        // throwing.
        intent.putExtra("TAB_POS", tabPosition);
        intent.putExtra("FROM", "favourite");
        // The row position at the time of the click, which removeItem keeps current.
        intent.putExtra("MAIN_POS", position);
        // The language is read once per branch, as in onBindViewHolder.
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
            // For "ur" the language list needs at least four entries, or get throws
            // IndexOutOfBoundsException.
            intent.putExtra("CONTENT", this.skinList.get(position).getLanguage().get(3).getDescription());
            intent.putExtra("TITLE", this.skinList.get(position).getLanguage().get(3).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ar")) {
            intent.putExtra("CONTENT", this.skinList.get(position).getLanguage().get(4).getDescription());
            intent.putExtra("TITLE", this.skinList.get(position).getLanguage().get(4).getName());
        }
        this.context.startActivity(intent);
    }
}
