/*
 * Holds direct references to the views of the skin-details layout, R.layout.activity_skin_details,
 * so callers avoid repeated id lookups. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up sixteen child views by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first one not found. getRoot exposes the top
 * RelativeLayout. The fields are final and set once by the constructor, so a binding stays tied to
 * the tree it was built from.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class ActivitySkinDetailsBinding {
  /**
   * Top of the inflated tree: the same object passed to bind, cast to RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final FrameLayout adViewContainer;

  public final ImageView imgDetailImage;

  public final ImageView ivBack;

  public final ImageView ivFavourite;

  public final ImageView ivShare;

  public final ImageView ivShareWhat;

  public final LinearLayout linAllMenu;

  public final LinearLayout llAdContainer;

  public final ScrollView nestedScroll;

  public final RelativeLayout relLike;

  public final RelativeLayout relShare;

  public final RelativeLayout relShareWhat;

  public final RelativeLayout rlHeader;

  /**
   * Looked up under the id shimmer_container_banner, the only field here whose id differs from the
   * field name.
   */
  public final ShimmerFrameLayout shimmerContainerBanner;

  public final TextView txtContent;

  public final TextView txtHeader;

  /**
   * Performs no checks of its own; bind is the path that guarantees every argument is non-null, so
   * a direct caller passing null gets a binding with a null field.
   */
  public ActivitySkinDetailsBinding(RelativeLayout rootView,
      FrameLayout adViewContainer, ImageView imgDetailImage,
      ImageView ivBack, ImageView ivFavourite, ImageView ivShare,
      ImageView ivShareWhat, LinearLayout linAllMenu,
      LinearLayout llAdContainer, ScrollView nestedScroll,
      RelativeLayout relLike, RelativeLayout relShare,
      RelativeLayout relShareWhat, RelativeLayout rlHeader,
      ShimmerFrameLayout shimmerContainerBanner, TextView txtContent,
      TextView txtHeader) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.imgDetailImage = imgDetailImage;
    this.ivBack = ivBack;
    this.ivFavourite = ivFavourite;
    this.ivShare = ivShare;
    this.ivShareWhat = ivShareWhat;
    this.linAllMenu = linAllMenu;
    this.llAdContainer = llAdContainer;
    this.nestedScroll = nestedScroll;
    this.relLike = relLike;
    this.relShare = relShare;
    this.relShareWhat = relShareWhat;
    this.rlHeader = rlHeader;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.txtContent = txtContent;
    this.txtHeader = txtHeader;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static ActivitySkinDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySkinDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the layout root that bind needs; parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_skin_details, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout. Lookups run in declaration order and the
   * first null one leaves the labelled block early, so only the first absent view is reported even
   * when several are missing.
   */
  public static ActivitySkinDetailsBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the error path; completing
    // every lookup returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.imgDetailImage;
      ImageView imgDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareWhat;
      ImageView ivShareWhat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhat == null) {
        break missingId;
      }

      id = R.id.linAllMenu;
      LinearLayout linAllMenu = ViewBindings.findChildViewById(rootView, id);
      if (linAllMenu == null) {
        break missingId;
      }

      id = R.id.llAdContainer;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      ScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.relLike;
      RelativeLayout relLike = ViewBindings.findChildViewById(rootView, id);
      if (relLike == null) {
        break missingId;
      }

      id = R.id.relShare;
      RelativeLayout relShare = ViewBindings.findChildViewById(rootView, id);
      if (relShare == null) {
        break missingId;
      }

      id = R.id.relShareWhat;
      RelativeLayout relShareWhat = ViewBindings.findChildViewById(rootView, id);
      if (relShareWhat == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivitySkinDetailsBinding((RelativeLayout) rootView, adViewContainer, imgDetailImage,
          ivBack, ivFavourite, ivShare, ivShareWhat, linAllMenu, llAdContainer, nestedScroll,
          relLike, relShare, relShareWhat, rlHeader, shimmerContainerBanner, txtContent, txtHeader);
    }
    // Example: if the first five lookups succeed but ivShare is absent, id still equals
    // R.id.ivShare here and the message ends with its resource name in the package:id/ivShare
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
