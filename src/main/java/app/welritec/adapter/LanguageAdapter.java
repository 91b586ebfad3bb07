/*
 * The constructor seeds LanguageUtils.defaultLanguage from the row already checked. Bind then
 * mirrors each row's is_checked flag in its selected state and tick icon.
 */
package app.welritec.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LanguageUtils;

import com.example.mehndidesigns.model.LanguageModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

/**
 * Adapter for the language list. Tapping a row makes it the only checked entry and sets
 * LanguageUtils.defaultLanguage to its code, which SelectLanguageActivity saves on done/save.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * Mutated in place: clicks rewrite is_checked on the caller's models.
     */
    public ArrayList<LanguageModel> languages;
    public Activity activity;

    public LanguageAdapter(Activity activity, ArrayList<LanguageModel> languages) {
        this.activity = activity;
        this.languages = languages;

        // The checked entry (the saved language) is the current choice until a row is tapped.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).is_checked()) {
                LanguageUtils.defaultLanguage = languages.get(i).getLanguage_code();
            }
        }
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LanguageViewHolder holder, int position) {
        LanguageModel languageModel = languages.get(position);

        holder.languageName.setText(languageModel.getLanguage_name());
        // setSelected drives any state-list drawable on the row.
        holder.languageLayout.setSelected(languageModel.is_checked());
        // GONE rather than INVISIBLE, so an unchecked row leaves no gap for the tick.
        holder.checkImage.setVisibility(languageModel.is_checked() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position, since the one bound may be stale after
                // rebinding.
                int selected = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or not laid out, so the tap is
                // ignored.
                if (selected == RecyclerView.NO_POSITION) {
                    return;
                }
                // Clearing every row first keeps exactly one checked.
                for (int i = 0; i < languages.size(); i++) {
                    languages.get(i).set_checked(false);
                }
                languages.get(selected).set_checked(true);
                LanguageUtils.defaultLanguage = languages.get(selected).getLanguage_code();
                // Two rows change, so a full rebind refreshes both.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout languageLayout;
        public TextView languageName;
        public ImageView checkImage;

        public LanguageViewHolder(@NonNull View view) {
            super(view);

            // Looked up once per holder.
            languageLayout = view.findViewById(R.id.rlLanguage);
            languageName = view.findViewById(R.id.txtLanguageName);
            checkImage = view.findViewById(R.id.imgCheck);
        }
    }
}
