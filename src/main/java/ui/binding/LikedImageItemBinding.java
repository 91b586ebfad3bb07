/*
 * Binds one liked-image item whose root is a CardView containing two image views with ids iv_image
 * and iv_licked. bind looks them up in that order and throws, naming the first missing one.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.mahendisimulatorapp.happymodssdesign.R;

public final class LikedImageItemBinding {
  public final CardView rootView;

  public final ImageView ivImage;

  public final ImageView ivLicked;

  /**
   * Both image views are stored as given; bind is the route that supplies non-null ones.
   */
  public LikedImageItemBinding(CardView rootView, ImageView ivImage,
      ImageView ivLicked) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLicked = ivLicked;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static LikedImageItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_licked;
      ImageView ivLicked = ViewBindings.findChildViewById(rootView, id);
      if (ivLicked == null) {
        break missingId;
      }

      // The item's root must itself be a CardView, or this cast throws ClassCastException.
      return new LikedImageItemBinding((CardView) rootView, ivImage, ivLicked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
