/*
 * Wraps one inflated activity_info layout in an object that exposes each required child view as a
 * typed final field. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up every child by id in a fixed order and, only when all are present, casts the
 * root to RelativeLayout and passes everything to the constructor. If any lookup fails, bind stops
 * at that child and throws a NullPointerException naming its resource id, so a half-filled binding
 * is never returned. The instance keeps no state beyond these references.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.example.mehndidesigns.customAd.CustomBanner;
import com.example.mehndidesigns.utils.ScrollingImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was built from. A fresh inflate or bind yields a new instance rather than updating this one.
 */
public final class ActivityInfoBinding {
  /**
   * This is the same object bind received. It is typed RelativeLayout because bind casts the root
   * to that class before constructing, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button btnGetStart;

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

  @NonNull
  public final ImageView imgStartImage;

  @NonNull
  public final LinearLayout linLiveSlider;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout rlNativeAdContainerSmall;

  @NonNull
  public final ScrollingImageView scLeftToRight;

  @NonNull
  public final ScrollingImageView scLeftToRightSecond;

  @NonNull
  public final ScrollingImageView scRightToLeft;

  @NonNull
  public final ScrollingImageView scRightToLeftSecond;

  @NonNull
  public final ScrollingImageView scRightToLeftThird;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeSmall;

  @NonNull
  public final TextView tvTermsAndServices;

  @NonNull
  public final TextView txtPrivacy;

  public ActivityInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView adChoice,
      @NonNull TextView body, @NonNull Button btnGetStart, @NonNull RelativeLayout ctBtnContainer,
      @NonNull AppCompatButton cta, @NonNull CustomBanner customBannerTop,
      @NonNull CardView cvNaturalRemedies, @NonNull ImageView icon, @NonNull ImageView imgStartImage,
      @NonNull LinearLayout linLiveSlider, @NonNull LinearLayout llOne,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RelativeLayout rlNativeAdContainerSmall, @NonNull ScrollingImageView scLeftToRight,
      @NonNull ScrollingImageView scLeftToRightSecond,
      @NonNull ScrollingImageView scRightToLeft,
      @NonNull ScrollingImageView scRightToLeftSecond,
      @NonNull ScrollingImageView scRightToLeftThird,
      @NonNull ShimmerFrameLayout shimmerContainerNativeSmall,
      @NonNull TextView tvTermsAndServices, @NonNull TextView txtPrivacy) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.body = body;
    this.btnGetStart = btnGetStart;
    this.ctBtnContainer = ctBtnContainer;
    this.cta = cta;
    this.customBannerTop = customBannerTop;
    this.cvNaturalRemedies = cvNaturalRemedies;
    this.icon = icon;
    this.imgStartImage = imgStartImage;
    this.linLiveSlider = linLiveSlider;
    this.llOne = llOne;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.rlNativeAdContainerSmall = rlNativeAdContainerSmall;
    this.scLeftToRight = scLeftToRight;
    this.scLeftToRightSecond = scLeftToRightSecond;
    this.scRightToLeft = scRightToLeft;
    this.scRightToLeftSecond = scRightToLeftSecond;
    this.scRightToLeftThird = scRightToLeftThird;
    this.shimmerContainerNativeSmall = shimmerContainerNativeSmall;
    this.tvTermsAndServices = tvTermsAndServices;
    this.txtPrivacy = txtPrivacy;
  }

  /**
   * Returns the root that bind searched; every view held in the fields was found beneath it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no container-derived layout params.
   * The root is left unattached for the caller to add wherever it is shown.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params for the root here. The attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a child is missing the root has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. rootView must be a RelativeLayout holding all
   * twenty-two listed children, or this method throws.
   */
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and its id is reported.
    int id;
    // Lookups run in this fixed order, so only the first missing child is reported. For example,
    // with both cta and txtPrivacy absent, the break at cta fires and txtPrivacy is never
    // searched.
    missingId: {
      id = R.id.adChoice;
      // findChildViewById searches below rootView and returns null when nothing matches. A match
      // of another class throws ClassCastException on this typed assignment instead of reaching
      // the missing-view path.
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnGetstart;
      Button btnGetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStart == null) {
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

      // This id constant is read from the com.karumi.dexter R class, so the lookup succeeds only
      // if that integer equals the id the layout gives the icon view.
      id = com.karumi.dexter.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgStartImage;
      ImageView imgStartImage = ViewBindings.findChildViewById(rootView, id);
      if (imgStartImage == null) {
        break missingId;
      }

      id = R.id.linLiveSlider;
      LinearLayout linLiveSlider = ViewBindings.findChildViewById(rootView, id);
      if (linLiveSlider == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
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

      id = R.id.rlNativeAdConatinerSmall;
      RelativeLayout rlNativeAdContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdContainerSmall == null) {
        break missingId;
      }

      id = R.id.scLeftToRight;
      ScrollingImageView scLeftToRight = ViewBindings.findChildViewById(rootView, id);
      if (scLeftToRight == null) {
        break missingId;
      }

      id = R.id.scLeftToRightSecond;
      ScrollingImageView scLeftToRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (scLeftToRightSecond == null) {
        break missingId;
      }

      id = R.id.scRightToLeft;
      ScrollingImageView scRightToLeft = ViewBindings.findChildViewById(rootView, id);
      if (scRightToLeft == null) {
        break missingId;
      }

      id = R.id.scRightToLeftSecond;
      ScrollingImageView scRightToLeftSecond = ViewBindings.findChildViewById(rootView, id);
      if (scRightToLeftSecond == null) {
        break missingId;
      }

      id = R.id.scRightToLeftThird;
      ScrollingImageView scRightToLeftThird = ViewBindings.findChildViewById(rootView, id);
      if (scRightToLeftThird == null) {
        break missingId;
      }

      id = R.id.shimmer_container_native_Small;
      ShimmerFrameLayout shimmerContainerNativeSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNativeSmall == null) {
        break missingId;
      }

      id = R.id.tvTermsAndServices;
      TextView tvTermsAndServices = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndServices == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast runs last, so a root of
      // another class fails with ClassCastException rather than the missing-view message.
      return new ActivityInfoBinding((RelativeLayout) rootView, adChoice, body, btnGetStart,
          ctBtnContainer, cta, customBannerTop, cvNaturalRemedies, icon, imgStartImage, linLiveSlider,
          llOne, nativeAdView, primary, rlNativeAdContainerSmall, scLeftToRight, scLeftToRightSecond,
          scRightToLeft, scRightToLeftSecond, scRightToLeftThird, shimmerContainerNativeSmall,
          tvTermsAndServices, txtPrivacy);
    }
    // id still holds the constant of the lookup that broke out. getResourceName expands it to the
    // package:type/entry form, e.g. a name ending in id/body when body is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind need no throws clause, and its
    // message ends with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
