/*
 * Binds a page layout with a RelativeLayout root holding a zoomable PhotoView and a RelativeLayout
 * with id rlNativeAdsContainer. bind, the only factory, finds both by id in that order and throws,
 * naming the first missing one.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class PhotoViewItemBinding {
  public final RelativeLayout rootView;

  public final PhotoView ivViewPagerImage;

  public final RelativeLayout rlNativeAdsContainer;

  public PhotoViewItemBinding(RelativeLayout rootView,
      PhotoView ivViewPagerImage, RelativeLayout rlNativeAdsContainer) {
    this.rootView = rootView;
    this.ivViewPagerImage = ivViewPagerImage;
    this.rlNativeAdsContainer = rlNativeAdsContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The caller inflates the layout; this method only resolves views inside the given root and
   * never inflates.
   */
  public static PhotoViewItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_view_pager_image;
      PhotoView ivViewPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPagerImage == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainer;
      RelativeLayout rlNativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PhotoViewItemBinding((RelativeLayout) rootView, ivViewPagerImage,
          rlNativeAdsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
