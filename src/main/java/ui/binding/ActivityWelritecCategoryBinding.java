/*
 * Turns an inflated activity_welritec_category view tree into one object of typed child
 * references. inflate creates the tree from the layout resource, optionally adds it to a parent,
 * and hands the root to bind. bind checks seventeen required children in a fixed order, building a
 * TryAgainBinding from the view found under incNoInternet along the way. Only then does it cast
 * the root and call the constructor. A missing child stops bind with a NullPointerException naming
 * the id that failed, and beyond these final references the class holds no state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.customAd.CustomBanner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the children of the activity_welritec_category layout, including a
 * nested binding for the included layout. Fields are non-null whenever bind built the instance.
 */
public final class ActivityWelritecCategoryBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the root to that class
   * after every child is found.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final TextView body;

  @NonNull
  public final RelativeLayout ctBtnContainer;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final CustomBanner customBannerTop;

  @NonNull
  public final CardView cvNaturalRemedies;

  @NonNull
  public final ImageView icon;

  /**
   * Unlike the other fields this is a nested binding, not a view. It wraps the subtree found under
   * incNoInternet, and its own contents come from TryAgainBinding.bind.
   */
  @NonNull
  public final TryAgainBinding noInternet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNativeAdContainerSmall;

  @NonNull
  public final RecyclerView rvWelritecTheme;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeSmall;

  @NonNull
  public final TextView txtHeader;

  /**
   * Assigns the arguments unchanged and checks none of them, so a direct caller must supply real
   * views itself.
   */
  public ActivityWelritecCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adChoice, @NonNull TextView body, @NonNull RelativeLayout ctBtnContainer,
      @NonNull AppCompatButton cta, @NonNull CustomBanner customBannerTop,
      @NonNull CardView cvNaturalRemedies, @NonNull ImageView icon,
      @NonNull TryAgainBinding noInternet, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMain, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNativeAdContainerSmall, @NonNull RecyclerView rvWelritecTheme,
      @NonNull ShimmerFrameLayout shimmerContainerNativeSmall, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.body = body;
    this.ctBtnContainer = ctBtnContainer;
    this.cta = cta;
    this.customBannerTop = customBannerTop;
    this.cvNaturalRemedies = cvNaturalRemedies;
    this.icon = icon;
    this.noInternet = noInternet;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.rlHeader = rlHeader;
    this.rlNativeAdContainerSmall = rlNativeAdContainerSmall;
    this.rvWelritecTheme = rvWelritecTheme;
    this.shimmerContainerNativeSmall = shimmerContainerNativeSmall;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelritecCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelritecCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here.
    // The addView below does the attaching, which needs parent non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_welritec_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so when a child is missing the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWelritecCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and its id is reported.
    int id;
    // Only the first absent child in this order is named. For example, with both icon and
    // txtHeader missing, the message names icon and txtHeader is never searched.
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

      id = R.id.customBannerTop;
      CustomBanner customBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (customBannerTop == null) {
        break missingId;
      }

      id = R.id.cvNaturalRemedies;
      CardView cvNaturalRemedies = ViewBindings.findChildViewById(rootView, id);
      if (cvNaturalRemedies == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.incNoInternet;
      // The included layout's root is looked up as a plain View, since only its presence is
      // checked here before it is handed on.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // TryAgainBinding.bind is called before ivBack and the later children are checked. Anything
      // it throws propagates from here, and the children after it are never searched.
      TryAgainBinding binding_noInternet = TryAgainBinding.bind(noInternet);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      id = R.id.rv_welritec_theme;
      RecyclerView rvWelritecTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvWelritecTheme == null) {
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

      // binding_noInternet, not the raw included view, fills the noInternet slot. The root cast is
      // the last check and throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityWelritecCategoryBinding((RelativeLayout) rootView, adChoice, body,
          ctBtnContainer, cta, customBannerTop, cvNaturalRemedies, icon, binding_noInternet, ivBack,
          llMain, nativeAdView, primary, rlHeader, rlNativeAdContainerSmall, rvWelritecTheme,
          shimmerContainerNativeSmall, txtHeader);
    }
    // id holds whichever constant broke out, including incNoInternet when the included view itself
    // is missing. getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked with the resource name appended, e.g. a name ending in id/rlHeader when
    // rlHeader is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
