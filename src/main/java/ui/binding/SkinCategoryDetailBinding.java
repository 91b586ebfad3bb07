/*
 * Binds the activity_skin_category_detail layout, rooted in a RelativeLayout, to fifteen typed
 * child fields, among them a NativeAdView, a ShimmerFrameLayout and a RecyclerView. inflate
 * creates the tree and forwards its root to bind, and bind can also be called on a view inflated
 * elsewhere. Lookups run in a fixed order and stop at the first id not found, which is then
 * reported by name. Otherwise the root is cast and every view is kept in a final field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class SkinCategoryDetailBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final TextView body;

  @NonNull
  public final RelativeLayout ctBtnContainer;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final CardView cvNaturalRemedies;

  @NonNull
  public final FrameLayout flAdsNativeContainer;

  /**
   * Its id constant comes from the com.karumi.dexter R class, not the app's own R, so the view is
   * found only if the layout's view carries that constant's value.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from R.id.native_ad_view, whose spelling differs from the field name.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Looked up as R.id.rlNativeAdConatinerSmall, so the field spelling and the resource id spelling
   * differ, and a search by the field's spelling would not find the view.
   */
  @NonNull
  public final RelativeLayout rlNativeAdContainerSmall;

  @NonNull
  public final RecyclerView rvInnerCategory;

  /**
   * Filled from R.id.shimmer_container_native_Small, with the capital S kept exactly as in the
   * resource id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeSmall;

  @NonNull
  public final TextView txtHeader;

  /**
   * Takes the views as given and does not check that they come from the tree under rootView.
   */
  public SkinCategoryDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView adChoice,
      @NonNull TextView body, @NonNull RelativeLayout ctBtnContainer, @NonNull AppCompatButton cta,
      @NonNull CardView cvNaturalRemedies, @NonNull FrameLayout flAdsNativeContainer,
      @NonNull ImageView icon, @NonNull ImageView ivBack, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNativeAdContainerSmall, @NonNull RecyclerView rvInnerCategory,
      @NonNull ShimmerFrameLayout shimmerContainerNativeSmall, @NonNull TextView txtHeader) {
    this.root = rootView;
    this.adChoice = adChoice;
    this.body = body;
    this.ctBtnContainer = ctBtnContainer;
    this.cta = cta;
    this.cvNaturalRemedies = cvNaturalRemedies;
    this.flAdsNativeContainer = flAdsNativeContainer;
    this.icon = icon;
    this.ivBack = ivBack;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.rlHeader = rlHeader;
    this.rlNativeAdContainerSmall = rlNativeAdContainerSmall;
    this.rvInnerCategory = rvInnerCategory;
    this.shimmerContainerNativeSmall = shimmerContainerNativeSmall;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkinCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so callers that attach must
   * supply a parent.
   */
  @NonNull
  public static SkinCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params, and attaching is
    // done separately right after.
    View root = inflater.inflate(R.layout.activity_skin_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast to one once every child lookup has passed.
   */
  @NonNull
  public static SkinCategoryDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ctBtnContainer;
      RelativeLayout ctBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctBtnContainer == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.cvNaturalRemedies;
      CardView cvNaturalRemedies = ViewBindings.findChildViewById(rootView, id);
      if (cvNaturalRemedies == null) {
        break missingId;
      }

      id = R.id.flAdsNativeContainer;
      FrameLayout flAdsNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdsNativeContainer == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup uses the dexter library's R.id.icon constant.
      id = com.karumi.dexter.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlNativeAdConatinerSmall;
      RelativeLayout rlNativeAdContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdContainerSmall == null) {
        break missingId;
      }

      id = R.id.rvInnerCategory;
      RecyclerView rvInnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerCategory == null) {
        break missingId;
      }

      id = R.id.shimmer_container_native_Small;
      ShimmerFrameLayout shimmerContainerNativeSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNativeSmall == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded by this point, so only the root cast can still fail,
      // and it fails with ClassCastException.
      return new SkinCategoryDetailBinding((RelativeLayout) rootView, adChoice, body, ctBtnContainer,
          cta, cvNaturalRemedies, flAdsNativeContainer, icon, ivBack, nativeAdView, primary,
          rlHeader, rlNativeAdContainerSmall, rvInnerCategory, shimmerContainerNativeSmall,
          txtHeader);
    }
    // Converts the failing numeric id into its readable resource name for the exception text. An
    // id unknown to the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
