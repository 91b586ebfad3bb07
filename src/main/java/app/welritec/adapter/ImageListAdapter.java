/*
 * Each cell loads its image path through Glide. The click and long-press listeners set at bind
 * time capture the position and read the shared list when they fire.
 */
package app.welritec.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mehndidesigns.activity.CreationViewerActivity;
import com.example.mehndidesigns.activity.MyCreationActivity;
import com.example.mehndidesigns.model.ImageListModel;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

/**
 * The saved images grid of MyCreationActivity. A tap opens the viewer on that image; a long press
 * hands the image to MyCreationActivity.requestDelete.
 */
public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    /**
     * Shared with the activity by reference; the viewer receives it whole.
     */
    public ArrayList<ImageListModel> imageList;
    public MyCreationActivity activity;

    public ImageListAdapter(MyCreationActivity activity, ArrayList<ImageListModel> imageList) {
        this.activity = activity;
        this.imageList = imageList;
        // Reads the size at once, so a null list throws here.
        Log.d("DESIGN", "ImageListAdapter image list ==> " + this.imageList.size());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Glide is bound to the activity's lifecycle, so loads stop with it.
        Glide.with(activity).load(imageList.get(position).getImagePath()).into(holder.ivImage);

        // putParcelableArrayListExtra compiles only because ImageListModel is Parcelable; the
        // list, the position and the path all go in one intent.
        holder.ivImage.setOnClickListener(v -> activity.startActivity(new Intent(activity, CreationViewerActivity.class)
                .putParcelableArrayListExtra("IMAGE", imageList)
                .putExtra("POSITION", position)
                .putExtra("PATH", imageList.get(position).getImagePath())));

        holder.ivImage.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click follows it.
            activity.requestDelete(imageList.get(position).getUri(), position);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list at each call.
        return imageList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;

        public ImageViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
        }
    }
}
