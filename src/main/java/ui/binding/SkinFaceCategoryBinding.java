/*
 * Binds the activity_skin_and_face_category layout, rooted in a RelativeLayout, to fifteen typed
 * child views plus a nested IncNoInternetBinding for an included sub-tree. inflate builds the tree
 * and passes its root to bind, which resolves the ids in a fixed order and throws at the first one
 * not found, naming it. The included view is first found as a plain View and then handed to
 * IncNoInternetBinding.bind, so its inner views are resolved before the remaining ids here are
 * checked.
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

public final class SkinFaceCategoryBinding {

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

  @NonNull
  public final ImageView icon;

  /**
   * Holds a nested binding rather than a view, so the included sub-tree's root and children are
   * reached through it.
   */
  @NonNull
  public final IncNoInternetBinding incNoInternet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Filled from R.id.rlNativeAdConatinerSmall; the field and the id are spelled differently.
   */
  @NonNull
  public final RelativeLayout rlNativeAdContainerSmall;

  @NonNull
  public final RecyclerView rvSkinFaceCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeSmall;

  @NonNull
  public final TextView txtHeader;

  /**
   * Stores whatever it is given, including the nested binding, without checking that these objects
   * belong to rootView's tree.
   */
  public SkinFaceCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView adChoice,
      @NonNull TextView body, @NonNull RelativeLayout ctBtnContainer, @NonNull AppCompatButton cta,
      @NonNull CardView cvNaturalRemedies, @NonNull FrameLayout flAdsNativeContainer,
      @NonNull ImageView icon, @NonNull IncNoInternetBinding incNoInternet,
      @NonNull ImageView ivBack, @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNativeAdContainerSmall,
      @NonNull RecyclerView rvSkinFaceCategory,
      @NonNull ShimmerFrameLayout shimmerContainerNativeSmall, @NonNull TextView txtHeader) {
    this.root = rootView;
    this.adChoice = adChoice;
    this.body = body;
    this.ctBtnContainer = ctBtnContainer;
    this.cta = cta;
    this.cvNaturalRemedies = cvNaturalRemedies;
    this.flAdsNativeContainer = flAdsNativeContainer;
    this.icon = icon;
    this.incNoInternet = incNoInternet;
    this.ivBack = ivBack;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.rlHeader = rlHeader;
    this.rlNativeAdContainerSmall = rlNativeAdContainerSmall;
    this.rvSkinFaceCategory = rvSkinFaceCategory;
    this.shimmerContainerNativeSmall = shimmerContainerNativeSmall;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkinFaceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * without a check.
   */
  @NonNull
  public static SkinFaceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params suited to parent
    // without adding it, and adding is done explicitly below.
    View root = inflater.inflate(R.layout.activity_skin_and_face_category, parent, false);
    // The view is added before bind runs, so a bind failure leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, and every listed id, including the included sub-tree's id,
   * must be present under it.
   */
  @NonNull
  public static SkinFaceCategoryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the value that failed, so the message below always names the first
    // missing view in lookup order.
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

      // This lookup uses the id constant from com.karumi.dexter.R and matches only a view carrying
      // that value.
      id = com.karumi.dexter.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.incNoInternet;
      // Found as a plain View; its concrete type is left to IncNoInternetBinding.bind, which
      // receives it next.
      View incNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (incNoInternet == null) {
        break missingId;
      }
      // Called between the incNoInternet and ivBack checks, so any exception it throws propagates
      // out of this bind unchanged and the later ids are never looked up.
      IncNoInternetBinding binding_incNoInternet = IncNoInternetBinding.bind(incNoInternet);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The resource id is native_ad_view, not the field's camel-case name.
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

      id = R.id.rvSkinFaceCategory;
      RecyclerView rvSkinFaceCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSkinFaceCategory == null) {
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

      // The nested binding, not the raw included view, is what the constructor receives and
      // stores.
      return new SkinFaceCategoryBinding((RelativeLayout) rootView, adChoice, body, ctBtnContainer,
          cta, cvNaturalRemedies, flAdsNativeContainer, icon, binding_incNoInternet, ivBack,
          nativeAdView, primary, rlHeader, rlNativeAdContainerSmall, rvSkinFaceCategory,
          shimmerContainerNativeSmall, txtHeader);
    }
    // Only a break reaches here. The numeric id becomes a package:type/entry name, and
    // getResourceName throws Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
