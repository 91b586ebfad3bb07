/*
 * Wraps an already inflated favourites layout whose root is a RelativeLayout. It exposes a button,
 * an image, a LinearLayout, a TextView and a RecyclerView. There is no inflate method, so the
 * caller inflates the layout and passes the root to bind, which finds the five views by id or
 * throws, naming the first missing one.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mahendisimulatorapp.happymodssdesign.R;

public final class FavSkinCareBinding {
  public final RelativeLayout rootView;

  public final Button btnAdd;

  public final ImageView ivEmpty;

  public final LinearLayout rlEmptyLayout;

  public final RecyclerView rvFavSkinCare;

  public final TextView tvNoDesign;

  public FavSkinCareBinding(RelativeLayout rootView, Button btnAdd,
      ImageView ivEmpty, LinearLayout rlEmptyLayout,
      RecyclerView rvFavSkinCare, TextView tvNoDesign) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivEmpty = ivEmpty;
    this.rlEmptyLayout = rlEmptyLayout;
    this.rvFavSkinCare = rvFavSkinCare;
    this.tvNoDesign = tvNoDesign;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of a layout holding all five ids. Lookups run btnAdd, ivEmpty,
   * rlEmptyLayout, rvFavSkinCare, tvNoDesign, and the first null stops the search.
   */
  public static FavSkinCareBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rlEmptyLayout;
      LinearLayout rlEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rvFavSkinCare;
      RecyclerView rvFavSkinCare = ViewBindings.findChildViewById(rootView, id);
      if (rvFavSkinCare == null) {
        break missingId;
      }

      id = R.id.tvNoDesign;
      TextView tvNoDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDesign == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FavSkinCareBinding((RelativeLayout) rootView, btnAdd, ivEmpty, rlEmptyLayout,
          rvFavSkinCare, tvNoDesign);
    }
    // Example: a root lacking only tvNoDesign passes four lookups, then reports the tvNoDesign
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
