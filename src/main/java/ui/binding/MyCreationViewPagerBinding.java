/*
 * Binds the pager layout, R.layout.my_creation_view_pager, whose root is a ConstraintLayout. It
 * holds two CustomMediumBanner views, five image views, two RelativeLayouts, a TextView and a
 * ViewPager2. inflate builds the tree and passes the root to bind. bind resolves all eleven
 * children in field order and returns the binding only if every one exists, otherwise throwing
 * with the name of the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mehndidesigns.customAd.CustomMediumBanner;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class MyCreationViewPagerBinding {
  public final ConstraintLayout rootView;

  /**
   * Both banners are required and are looked up first, so a layout lacking either one makes bind
   * throw before any image view is searched for.
   */
  public final CustomMediumBanner customBannerBottom;

  public final CustomMediumBanner customBannerTop;

  public final ImageView ivBack;

  /**
   * Resolved from id iv_delete, the one snake_case id in this binding; every other id matches its
   * field name.
   */
  public final ImageView ivDelete;

  public final ImageView ivDownload;

  public final ImageView ivFavouriteq;

  public final ImageView ivShare;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlManuBottom;

  public final TextView tvHeaderText;

  /**
   * The ViewPager2 is the last lookup, so a missing pager is reported only after all ten other
   * views were found.
   */
  public final ViewPager2 vpImageView;

  /**
   * Stores the references with no checks; bind is the route that guarantees they are non-null.
   */
  public MyCreationViewPagerBinding(ConstraintLayout rootView,
      CustomMediumBanner customBannerBottom,
      CustomMediumBanner customBannerTop, ImageView ivBack,
      ImageView ivDelete, ImageView ivDownload,
      ImageView ivFavouriteq, ImageView ivShare,
      RelativeLayout rlHeader, RelativeLayout rlManuBottom,
      TextView tvHeaderText, ViewPager2 vpImageView) {
    this.rootView = rootView;
    this.customBannerBottom = customBannerBottom;
    this.customBannerTop = customBannerTop;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivFavouriteq = ivFavouriteq;
    this.ivShare = ivShare;
    this.rlHeader = rlHeader;
    this.rlManuBottom = rlManuBottom;
    this.tvHeaderText = tvHeaderText;
    this.vpImageView = vpImageView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and nothing is
   * attached.
   */
  public static MyCreationViewPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyCreationViewPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because attaching there would return the
    // parent; adding separately lets bind still receive the inflated root.
    View root = inflater.inflate(R.layout.my_creation_view_pager, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCreationViewPagerBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.customBannerBottom;
      CustomMediumBanner customBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBannerBottom == null) {
        break missingId;
      }

      id = R.id.customBannerTop;
      CustomMediumBanner customBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (customBannerTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFavouriteq;
      ImageView ivFavouriteq = ViewBindings.findChildViewById(rootView, id);
      if (ivFavouriteq == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlManuBottom;
      RelativeLayout rlManuBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlManuBottom == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.vpImageView;
      ViewPager2 vpImageView = ViewBindings.findChildViewById(rootView, id);
      if (vpImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every lookup succeeded.
      return new MyCreationViewPagerBinding((ConstraintLayout) rootView, customBannerBottom,
          customBannerTop, ivBack, ivDelete, ivDownload, ivFavouriteq, ivShare, rlHeader,
          rlManuBottom, tvHeaderText, vpImageView);
    }
    // Example: if ivDownload is absent, four lookups succeed, id equals R.id.ivDownload, and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
