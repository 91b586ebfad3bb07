/*
 * View binding for the my-creation screen. inflate builds activity_my_creation and passes it to
 * bind. bind looks up each required child by id and returns a binding only when all five are
 * found. The root must be a RelativeLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.mehndidesigns.customAd.CustomBanner;
import com.mahendisimulatorapp.happymodssdesign.R;

/**
 * Holds the views of activity_my_creation: the saved images grid, its empty placeholder and the
 * two banners.
 */
public final class MyCreationBinding {
  public final RelativeLayout rootLayout;

  public final CustomBanner customBannerBottom;

  public final CustomBanner customBannerTop;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlNoImage;

  public MyCreationBinding(RelativeLayout rootLayout, CustomBanner customBannerBottom,
      CustomBanner customBannerTop, ImageView ivBack, RecyclerView recyclerView,
      RelativeLayout rlNoImage) {
    this.rootLayout = rootLayout;
    this.customBannerBottom = customBannerBottom;
    this.customBannerTop = customBannerTop;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlNoImage = rlNoImage;
  }

  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  public static MyCreationBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static MyCreationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so the binding wraps the new root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCreationBinding bind(View rootView) {
    int id;
    // Labelled block: each id is stored before its lookup, so a break leaves id naming the first
    // missing view. Only that first one is reported, in field order.
    missingId: {
      id = R.id.customBannerBottom;
      CustomBanner customBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBannerBottom == null) {
        break missingId;
      }

      id = R.id.customBannerTop;
      CustomBanner customBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (customBannerTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlNoImage;
      RelativeLayout rlNoImage = ViewBindings.findChildViewById(rootView, id);
      if (rlNoImage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new MyCreationBinding((RelativeLayout) rootView, customBannerBottom,
          customBannerTop, ivBack, recyclerView, rlNoImage);
    }
    // The message uses the full resource name, so the missing id is readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
