/*
 * Gives typed access to a favourite-images layout: a RelativeLayout root holding a button, an
 * image, a LinearLayout, a TextView and the RecyclerView rvFavouriteImg. Only bind is offered, so
 * the layout must already be inflated. bind resolves each view in a fixed order and throws, naming
 * the first absent id, before any binding is built.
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

public final class FavouriteImagesBinding {
  public final RelativeLayout rootView;

  public final Button btnAdd;

  public final ImageView ivEmpty;

  public final LinearLayout rlEmptyLayout;

  /**
   * Its id rvFavouriteImg is the only one that differs from FavSkinCareBinding, which binds the
   * same other four ids.
   */
  public final RecyclerView rvFavouriteImg;

  public final TextView tvNoDesign;

  public FavouriteImagesBinding(RelativeLayout rootView, Button btnAdd,
      ImageView ivEmpty, LinearLayout rlEmptyLayout,
      RecyclerView rvFavouriteImg, TextView tvNoDesign) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivEmpty = ivEmpty;
    this.rlEmptyLayout = rlEmptyLayout;
    this.rvFavouriteImg = rvFavouriteImg;
    this.tvNoDesign = tvNoDesign;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all five views are present, so no partial binding is ever
   * produced.
   */
  public static FavouriteImagesBinding bind(View rootView) {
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

      id = R.id.rvFavouriteImg;
      RecyclerView rvFavouriteImg = ViewBindings.findChildViewById(rootView, id);
      if (rvFavouriteImg == null) {
        break missingId;
      }

      id = R.id.tvNoDesign;
      TextView tvNoDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDesign == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a RelativeLayout.
      return new FavouriteImagesBinding((RelativeLayout) rootView, btnAdd, ivEmpty, rlEmptyLayout,
          rvFavouriteImg, tvNoDesign);
    }
    // id still holds the failing lookup, for example R.id.rvFavouriteImg when only the list is
    // missing, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
