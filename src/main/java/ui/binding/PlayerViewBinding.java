/*
 * Wraps the player screen layout. inflate builds R.layout.activity_player_view, and bind finds the
 * VideoView, back ImageView, header RelativeLayout and header TextView under a LinearLayout root.
 * getRoot then hands that root back, and any missing ID stops binding with a NullPointerException
 * that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mahendisimulatorapp.happymodssdesign.R;

public final class PlayerViewBinding {
    public final LinearLayout rootView;

    public final VideoView videoView;

    /**
     * The field names do not follow the resource IDs: backImage is looked up by R.id.ivBack, and
     * headerLayout and headerText by rlHeader and txtHeader.
     */
    public final ImageView backImage;

    public final RelativeLayout headerLayout;

    public final TextView headerText;

    public PlayerViewBinding(LinearLayout rootView, VideoView videoView,
            ImageView backImage, RelativeLayout headerLayout, TextView headerText) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. Inflating with attachToRoot false returns the
     * layout root itself, which is then added by hand before binding.
     */
    @NonNull
    public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerViewBinding bind(@NonNull View rootView) {
        int id;
        // There are four lookups. The first ID that is absent, checked in the order VideoView,
        // ivBack, rlHeader, txtHeader, is the one left in id and reported below.
        missingId: {
            id = R.id.VideoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top-level element must be one.
            return new PlayerViewBinding((LinearLayout) rootView, videoView, backImage,
                    headerLayout, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
