/*
 * Inflates or wraps the activity_favourite_image layout and exposes twelve required child views,
 * plus the root, as final typed fields. The two inflate overloads both end in bind, which looks up
 * every child by id in a fixed order and builds the binding only if all of them are found. The
 * fields are assigned once in the constructor, so a binding always holds the full set of views
 * found in one layout tree. If any view is absent, bind throws instead of returning a partial
 * binding, and the message carries that view's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mehndidesigns.customAd.CustomBanner;
import com.google.android.material.tabs.TabLayout;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class FavouriteImageBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CustomBanner customBannerBottom;

  @NonNull
  public final CustomBanner customBannerTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Declared as a LinearLayout, so the view with this id in the layout must be a LinearLayout for
   * the lookup to succeed.
   */
  @NonNull
  public final LinearLayout rlEmptyLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvFavouriteImg;

  @NonNull
  public final TabLayout tabMonths;

  @NonNull
  public final TextView tvNoDesign;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final ViewPager2 vpFestival;

  /**
   * Takes the views in the same order in which bind looks them up; it checks nothing itself, so it
   * relies on bind having found each one.
   */
  public FavouriteImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull CustomBanner customBannerBottom, @NonNull CustomBanner customBannerTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout rlEmptyLayout, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvFavouriteImg, @NonNull TabLayout tabMonths,
      @NonNull TextView tvNoDesign, @NonNull TextView txtHeader, @NonNull ViewPager2 vpFestival) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.customBannerBottom = customBannerBottom;
    this.customBannerTop = customBannerTop;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.rlEmptyLayout = rlEmptyLayout;
    this.rlHeader = rlHeader;
    this.rvFavouriteImg = rvFavouriteImg;
    this.tabMonths = tabMonths;
    this.tvNoDesign = tvNoDesign;
    this.txtHeader = txtHeader;
    this.vpFestival = vpFestival;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching turned off, so the parent is never used in this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attaching off lets the inflater take layout params from it
    // without adding the view yet.
    View root = inflater.inflate(R.layout.activity_favourite_image, parent, false);
    if (attachToParent) {
      // Adding the view here is what attaches it when asked, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the field order declared above; each failed one breaks out of this block,
    // skipping all later lookups and the return.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Two views of the same CustomBanner type are told apart only by their ids, so each id must
      // be present in the layout.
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

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvFavouriteImg;
      RecyclerView rvFavouriteImg = ViewBindings.findChildViewById(rootView, id);
      if (rvFavouriteImg == null) {
        break missingId;
      }

      id = R.id.tabMonths;
      TabLayout tabMonths = ViewBindings.findChildViewById(rootView, id);
      if (tabMonths == null) {
        break missingId;
      }

      id = R.id.tvNoDesign;
      TextView tvNoDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDesign == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.vpFestival;
      ViewPager2 vpFestival = ViewBindings.findChildViewById(rootView, id);
      if (vpFestival == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FavouriteImageBinding((RelativeLayout) rootView, btnAdd, customBannerBottom,
          customBannerTop, ivBack, ivEmpty, rlEmptyLayout, rlHeader, rvFavouriteImg, tabMonths,
          tvNoDesign, txtHeader, vpFestival);
    }
    // id still holds the first missing view's id; for example, if btnAdd is found and
    // customBannerBottom is not, the message names customBannerBottom and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
