/*
 * Wraps an inflated cell's root and its two ImageViews so callers reach them as fields. bind looks
 * up each required child by id, in order, and casts the root to CardView, so the layout's root
 * must be a CardView.
 */
package com.example.mehndidesigns.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.example.mehndidesigns.R;

/**
 * Binds one cell of R.layout.recycler_item_list: the design image (iv_welritec_design) and its
 * like icon (iv_licked). The caller inflates the cell and passes its root.
 */
public final class RecyclerItemListBinding {
  public final CardView rootView;

  public final ImageView ivImage;

  public final ImageView ivLicked;

  public RecyclerItemListBinding(CardView rootView, ImageView ivImage, ImageView ivLicked) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLicked = ivLicked;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RecyclerItemListBinding bind(View rootView) {
    int id;
    // The labelled block lets either failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.iv_welritec_design;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_licked;
      ImageView ivLicked = ViewBindings.findChildViewById(rootView, id);
      if (ivLicked == null) {
        break missingId;
      }

      return new RecyclerItemListBinding((CardView) rootView, ivImage, ivLicked);
    }
    // getResourceName turns the missing id into its resource name, e.g. one ending in id/iv_licked
    // if only the second lookup failed, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
