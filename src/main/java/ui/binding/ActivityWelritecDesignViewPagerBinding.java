/*
 * Builds a typed handle on the activity_welritec_design_view_pager view tree. inflate creates the
 * tree from the layout resource, adds it to a parent only on request, and passes the root to bind,
 * which searches for twenty-six required children in a fixed order. Only when every search
 * succeeds does bind cast the root to ConstraintLayout and call the constructor. The first failed
 * search ends bind with a NullPointerException carrying that child's resource name. Apart from the
 * references, which never change after construction, the class keeps no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mehndidesigns.customAd.CustomMediumBanner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the children of the activity_welritec_design_view_pager layout, whose
 * root is a ConstraintLayout. bind constructs it only after every child was found, so fields
 * reached that way are non-null.
 */
public final class ActivityWelritecDesignViewPagerBinding {
  /**
   * This is the same object bind received, and getRoot returns it typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final TextView body;

  @NonNull
  public final RelativeLayout ctBtnContainer;

  @NonNull
  public final AppCompatButton cta;

  /**
   * Typed CustomMediumBanner. bind assigns the found view to that class, so the layout must give
   * this id to a view of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomMediumBanner customBannerTop;

  @NonNull
  public final CardView cvNaturalRemedies;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareWhat;

  @NonNull
  public final LinearLayout linDoubleTap;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout relDownload;

  @NonNull
  public final RelativeLayout relLike;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relShareWhat;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlManuBottom;

  @NonNull
  public final RelativeLayout rlNativeAdContainerSmall;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeSmall;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final ViewPager2 vpImageView;

  /**
   * Copies twenty-seven references, root first, with no checks. The argument order must match
   * bind's call exactly: many neighbouring parameters share a type, so a swap would still compile
   * but put views in the wrong fields.
   */
  public ActivityWelritecDesignViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adChoice, @NonNull TextView body, @NonNull RelativeLayout ctBtnContainer,
      @NonNull AppCompatButton cta, @NonNull CustomMediumBanner customBannerTop,
      @NonNull CardView cvNaturalRemedies, @NonNull ImageView icon, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFavourite, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareWhat, @NonNull LinearLayout linDoubleTap,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RelativeLayout relDownload, @NonNull RelativeLayout relLike,
      @NonNull RelativeLayout relShare, @NonNull RelativeLayout relShareWhat,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlManuBottom,
      @NonNull RelativeLayout rlNativeAdContainerSmall,
      @NonNull ShimmerFrameLayout shimmerContainerNativeSmall, @NonNull TextView tvHeaderText,
      @NonNull TextView txtMessage, @NonNull ViewPager2 vpImageView) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.body = body;
    this.ctBtnContainer = ctBtnContainer;
    this.cta = cta;
    this.customBannerTop = customBannerTop;
    this.cvNaturalRemedies = cvNaturalRemedies;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivFavourite = ivFavourite;
    this.ivShare = ivShare;
    this.ivShareWhat = ivShareWhat;
    this.linDoubleTap = linDoubleTap;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.relDownload = relDownload;
    this.relLike = relLike;
    this.relShare = relShare;
    this.relShareWhat = relShareWhat;
    this.rlHeader = rlHeader;
    this.rlManuBottom = rlManuBottom;
    this.rlNativeAdContainerSmall = rlNativeAdContainerSmall;
    this.shimmerContainerNativeSmall = shimmerContainerNativeSmall;
    this.tvHeaderText = tvHeaderText;
    this.txtMessage = txtMessage;
    this.vpImageView = vpImageView;
  }

  /**
   * Hands back the ConstraintLayout whose subtree bind searched; every view held in the fields
   * lies inside it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelritecDesignViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelritecDesignViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The explicit addView below does that, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welritec_design_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation comes after attachment, so a failure in bind leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. Its root must be a ConstraintLayout holding all
   * twenty-six children, or this method throws.
   */
  @NonNull
  public static ActivityWelritecDesignViewPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and its id is reported.
    int id;
    // The first absent child in this order is the one reported. If ivShare and vpImageView are
    // both missing, the break at ivShare skips the search for vpImageView entirely.
    missingId: {
      id = R.id.adChoice;
      // findChildViewById returns null on no match, which the check below turns into a break. A
      // match of the wrong class throws ClassCastException on this assignment instead.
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
      CustomMediumBanner customBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (customBannerTop == null) {
        break missingId;
      }

      id = R.id.cvNaturalRemedies;
      CardView cvNaturalRemedies = ViewBindings.findChildViewById(rootView, id);
      if (cvNaturalRemedies == null) {
        break missingId;
      }

      // This id constant comes from the com.karumi.dexter R class, so the lookup finds the icon
      // only if that integer equals the id the layout assigns it.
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

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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

      id = R.id.linDoubleTap;
      LinearLayout linDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (linDoubleTap == null) {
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

      id = R.id.relDownload;
      RelativeLayout relDownload = ViewBindings.findChildViewById(rootView, id);
      if (relDownload == null) {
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

      id = R.id.rlManuBottom;
      RelativeLayout rlManuBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlManuBottom == null) {
        break missingId;
      }

      id = R.id.rlNativeAdConatinerSmall;
      RelativeLayout rlNativeAdContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdContainerSmall == null) {
        break missingId;
      }

      id = R.id.shimmer_container_native_Small;
      ShimmerFrameLayout shimmerContainerNativeSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNativeSmall == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.vpImageView;
      ViewPager2 vpImageView = ViewBindings.findChildViewById(rootView, id);
      if (vpImageView == null) {
        break missingId;
      }

      // Reached only when all twenty-six searches succeed. The ConstraintLayout cast runs last, so
      // a root of another class throws ClassCastException rather than the missing-view error.
      return new ActivityWelritecDesignViewPagerBinding((ConstraintLayout) rootView, adChoice, body,
          ctBtnContainer, cta, customBannerTop, cvNaturalRemedies, icon, ivBack, ivDownload,
          ivFavourite, ivShare, ivShareWhat, linDoubleTap, nativeAdView, primary, relDownload,
          relLike, relShare, relShareWhat, rlHeader, rlManuBottom, rlNativeAdContainerSmall,
          shimmerContainerNativeSmall, tvHeaderText, txtMessage, vpImageView);
    }
    // id is left at the constant of the failed search. getResourceName expands it to
    // package:type/entry, e.g. a name ending in id/txtMessage if txtMessage is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers of inflate and bind see it without any
    // declared throws, with the expanded resource name as its message suffix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
