/*
 * Feeds the onboarding pager: onCreateViewHolder inflates item_onboarding and caches its three
 * views in a holder, and onBindViewHolder fills them from the item at that position. The page
 * count is the list size.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.model.OnBoardingItem;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.List;

/**
 * Pages of OnBoardingActivity's ViewPager2: one page per item, showing its title, description and
 * drawable.
 */
public class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder> {

    /**
     * Kept by reference, not copied, so changes to the caller's list show up only after a notify
     * call on this adapter.
     */
    public List<OnBoardingItem> items;
    public Context context;

    public OnBoardingAdapter(List<OnBoardingItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public OnBoardingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: the parent supplies layout params, and RecyclerView
        // attaches the view itself.
        return new OnBoardingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_onboarding, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OnBoardingViewHolder holder, int position) {
        OnBoardingItem item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.descriptionText.setText(item.getDescription());
        // getImage must return a drawable resource id, since setImageResource treats it as one.
        holder.imageView.setImageResource(item.getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OnBoardingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descriptionText;
        public ImageView imageView;

        public OnBoardingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            titleText = itemView.findViewById(R.id.txtTitle);
            descriptionText = itemView.findViewById(R.id.txtDes);
            imageView = itemView.findViewById(R.id.imgOnBoarding);
        }
    }
}
