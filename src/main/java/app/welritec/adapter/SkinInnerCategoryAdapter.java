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
import com.bumptech.glide.RequestManager;
import com.example.mehndidesigns.activity.SkinDetailsActivity;
import com.example.mehndidesigns.model.SkinDataModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.List;

import app.core.LanguageUtils;

/**
 * Lists the skins inside one category. Names and detail text use the same fixed language index as
 * the favourite list: en 0, hi 1, tr 2, ur 3, ar 4.
 */
public final class SkinInnerCategoryAdapter extends RecyclerView.Adapter<SkinInnerCategoryAdapter.InnerCategoryViewHolder> {

    public final List<SkinDataModel> skinList;
    public final Context context;

    public SkinInnerCategoryAdapter(Context context, List<? extends SkinDataModel> skinList) {
        this.context = context;
        // The cast is unchecked. The adapter only reads from the list, so every element it gets is
        // still a SkinDataModel. The list is kept by reference.
        this.skinList = (List<SkinDataModel>) skinList;
    }

    public final static class InnerCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public InnerCategoryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txtInnerCatName);
            this.nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.imgInnerCat);
            this.imageView = (ImageView) findViewById2;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }


        public final TextView getNameView() {
            return this.nameView;
        }
    }

    @Override
    public InnerCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_skin_inner_cat, viewGroup, false);
        return new InnerCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(InnerCategoryViewHolder innerCategoryViewHolder, final int i) {
        // The saved language is read again for each branch. An unmatched code skips setText, so a
        // recycled row keeps its old name.
        if (LanguageUtils.getSavedLanguage(this.context).equals("en")) {
            TextView nameView = innerCategoryViewHolder.getNameView();
            List<SkinDataModel> list = this.skinList;
            nameView.setText(list.get(i).getLanguage().get(0).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("hi")) {
            TextView nameView2 = innerCategoryViewHolder.getNameView();
            List<SkinDataModel> list2 = this.skinList;
            nameView2.setText(list2.get(i).getLanguage().get(1).getName());

        } else if (LanguageUtils.getSavedLanguage(this.context).equals("tr")) {
            TextView nameView3 = innerCategoryViewHolder.getNameView();
            List<SkinDataModel> list3 = this.skinList;
            nameView3.setText(list3.get(i).getLanguage().get(2).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ur")) {
            TextView nameView4 = innerCategoryViewHolder.getNameView();
            List<SkinDataModel> list4 = this.skinList;
            nameView4.setText(list4.get(i).getLanguage().get(3).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ar")) {
            // The "ar" index 4 requires every language list to hold at least five entries.
            TextView nameView4 = innerCategoryViewHolder.getNameView();
            List<SkinDataModel> list4 = this.skinList;
            nameView4.setText(list4.get(i).getLanguage().get(4).getName());
        }
        // The image is loaded whatever the language, so even rows without a matching name still
        // show their picture.
        RequestManager requestManager = Glide.with(this.context);
        List<SkinDataModel> list5 = this.skinList;
        requestManager.load(list5.get(i).getImage()).into(innerCategoryViewHolder.getImageView());
        innerCategoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openDetails(i);
            }
        });
    }

    /**
     * Unlike the favourite list, this sends no TAB_POS, FROM or MAIN_POS extras. CONTENT and TITLE
     * are set only for the five known codes.
     */
    private final void openDetails(int i) {
        Intent intent = new Intent(this.context, SkinDetailsActivity.class);
        List<SkinDataModel> list = this.skinList;
        intent.putExtra("MODEL", list.get(i));
        if (LanguageUtils.getSavedLanguage(this.context).equals("en")) {
            List<SkinDataModel> list2 = this.skinList;
            intent.putExtra("CONTENT", list2.get(i).getLanguage().get(0).getDescription());
            List<SkinDataModel> list3 = this.skinList;
            intent.putExtra("TITLE", list3.get(i).getLanguage().get(0).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("hi")) {
            List<SkinDataModel> list4 = this.skinList;
            intent.putExtra("CONTENT", list4.get(i).getLanguage().get(1).getDescription());
            List<SkinDataModel> list5 = this.skinList;
            intent.putExtra("TITLE", list5.get(i).getLanguage().get(1).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("tr")) {
            List<SkinDataModel> list6 = this.skinList;
            intent.putExtra("CONTENT", list6.get(i).getLanguage().get(2).getDescription());
            List<SkinDataModel> list7 = this.skinList;
            intent.putExtra("TITLE", list7.get(i).getLanguage().get(2).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ur")) {
            List<SkinDataModel> list8 = this.skinList;
            intent.putExtra("CONTENT", list8.get(i).getLanguage().get(3).getDescription());
            List<SkinDataModel> list9 = this.skinList;
            intent.putExtra("TITLE", list9.get(i).getLanguage().get(3).getName());
        } else if (LanguageUtils.getSavedLanguage(this.context).equals("ar")) {
            List<SkinDataModel> list10 = this.skinList;
            intent.putExtra("CONTENT", list10.get(i).getLanguage().get(4).getDescription());
            List<SkinDataModel> list11 = this.skinList;
            intent.putExtra("TITLE", list11.get(i).getLanguage().get(4).getName());
        }
        this.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        List<SkinDataModel> list = this.skinList;
        return list.size();
    }
}
