/*
 * Shows the age options as rows with an image, a name and a year in brackets, and lets the user
 * pick one. The constructor saves the first entry's name under the "AGE" key in PreferenceStore as
 * the default. A row tap clears every entry's selection flag, flags the tapped entry, saves its
 * name under the same key and redraws the list.
 */
package app.welritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.PreferenceStore;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.model.AgeModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.List;

public class AgeAdapter extends RecyclerView.Adapter<AgeAdapter.AgeViewHolder> {

    public List<AgeModel> ages;
    public Context context;

    public AgeAdapter(Context context, List<AgeModel> ages) {
        this.context = context;
        this.ages = ages;

        // ages.get(0) throws on an empty list, so the list needs at least one entry; the default
        // is saved even if the user never taps a row.
        PreferenceStore.getInstance(context).saveString("AGE", ages.get(0).getName());
    }


    @NonNull
    @Override
    public AgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_age, parent, false);

        return new AgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AgeViewHolder holder, final int position) {

        // The entry is looked up by the holder's binding position rather than the position
        // parameter.
        AgeModel ageModel = ages.get(holder.getBindingAdapterPosition());


        Glide.with(context).load(ageModel.getImage()).into(holder.ageImage);

        // The button image's selected state mirrors the model flag on every bind, so recycled rows
        // pick up the current choice.
        holder.buttonImage.setSelected(ageModel.isIs_selected());

        holder.typeText.setText(ageModel.getName());
        holder.ageText.setText("(" + ageModel.getYear() + ")");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < ages.size(); i++) {
                    ages.get(i).setIs_selected(false);
                }

                ages.get(holder.getBindingAdapterPosition()).setIs_selected(true);

                PreferenceStore.getInstance(context).saveString("AGE", ages.get(position).getName());

                // Rebinds every row so the row that was selected before loses its selected state
                // too.
                notifyDataSetChanged();


            }
        });

    }

    @Override
    public int getItemCount() {
        return ages.size();
    }

    public class AgeViewHolder extends RecyclerView.ViewHolder {

        public ImageView buttonImage;
        public ImageView ageImage;
        public TextView typeText, ageText;

        public AgeViewHolder(@NonNull View view) {
            super(view);

            typeText = view.findViewById(R.id.txtType);
            ageText = view.findViewById(R.id.txtAge);
            ageImage = view.findViewById(R.id.imgAge);
            buttonImage = view.findViewById(R.id.imgButton);
        }
    }
}
