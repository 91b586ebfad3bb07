/*
 * Holds a fixed reference to each view that the activity_home layout must contain, so callers
 * reach them by field instead of by lookup. A caller can inflate the layout with one of the two
 * inflate methods, or pass an already inflated view to bind. Both paths end in bind, which finds
 * each required view by ID below the root, stops at the first one that is absent, and runs the
 * constructor only when all are present. The included no-internet section is wrapped in its own
 * IncNoInternetBinding instead of being exposed as a plain View. All fields are final, so an
 * instance keeps the same references for its whole life.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.customAd.CustomBanner;
import com.example.mehndidesigns.utils.EvaporateTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mahendisimulatorapp.happymodssdesign.R;

import androidx.viewbinding.ViewBindings;

/**
 * The fields, the constructor parameters, the lookups in bind and the constructor call in bind all
 * list the same views in the same order. Adding, removing or retyping a layout ID therefore means
 * changing all four together.
 */
public final class ActivityHomeBinding {
  /**
   * The outermost view of the layout, also returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final TextView adHeadline;

  /**
   * Typed as the ad library's MediaView, so the element with ID ad_media must be that class or a
   * subclass. Any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MediaView adMedia;

  /**
   * Found under ID animatedtext, which differs in letter case from the field name. It holds the
   * app's own EvaporateTextView type.
   */
  @NonNull
  public final EvaporateTextView animatedText;

  @NonNull
  public final AppCompatButton btnRatePlayStore;

  @NonNull
  public final ConstraintLayout clRating;

  @NonNull
  public final RelativeLayout ctBtnContainer;

  @NonNull
  public final ConstraintLayout ctRate;

  @NonNull
  public final CustomBanner customBannerBottom;

  @NonNull
  public final CustomBanner customBannerTop;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView imgBookMark;

  @NonNull
  public final ImageView imgMenu;

  /**
   * A nested binding rather than a View. bind finds the included section's root by ID
   * incNoInternet and passes it to IncNoInternetBinding.bind, so the section's children are
   * reached through this object.
   */
  @NonNull
  public final IncNoInternetBinding incNoInternet;

  /**
   * One of five star images. They are separate named fields and are not kept in an array, so code
   * that walks all five must list each one itself.
   */
  @NonNull
  public final ImageView ivFiveStar;

  @NonNull
  public final ImageView ivFourStar;

  @NonNull
  public final ImageView ivOneStar;

  @NonNull
  public final ImageView ivThreeStar;

  @NonNull
  public final ImageView ivTwoStar;

  @NonNull
  public final LinearLayout linEyeLiner;

  @NonNull
  public final LinearLayout linEyebrow;

  @NonNull
  public final LinearLayout linFancyBlouse;

  @NonNull
  public final LinearLayout linLenghaCholi;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNailArt;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final LinearLayout linSkinCare;

  @NonNull
  public final NestedScrollView nestedMain;

  /**
   * Found under ID rate_contener, whose spelling differs from this field name. Search the layout
   * by the ID spelling, not the field name.
   */
  @NonNull
  public final CardView rateContainer;

  @NonNull
  public final TextView rateHeaderText;

  @NonNull
  public final TextView rateSubText;

  /**
   * Found under ID rlMediaViewContiner. Here too the ID is spelled differently from the field.
   */
  @NonNull
  public final RelativeLayout rlMediaViewContainer;

  /**
   * Found under ID rlNativeAdConatiner, which is spelled differently from the field name.
   */
  @NonNull
  public final RelativeLayout rlNativeAdContainer;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvMainCat;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  @NonNull
  public final TextView txtEyeLiner;

  /**
   * Despite the txt prefix, this holds a LinearLayout, matching the type bind assigns it to. It
   * has no text methods of its own.
   */
  @NonNull
  public final LinearLayout txtGetWelritecDesign;

  @NonNull
  public final TextView txtNailCheck;

  @NonNull
  public final TextView txtSeeAll;

  /**
   * The NativeAdView found under ID unified. As with adMedia, its element in the layout must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final NativeAdView unified;

  /**
   * Only stores the references it is given. It makes no lookups or checks itself, so nothing ties
   * the arguments to a single view tree except a caller such as bind.
   */
  public ActivityHomeBinding(@NonNull RelativeLayout root, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull AppCompatButton adCallToAction,
      @NonNull TextView adChoice, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull EvaporateTextView animatedText, @NonNull AppCompatButton btnRatePlayStore,
      @NonNull ConstraintLayout clRating, @NonNull RelativeLayout ctBtnContainer,
      @NonNull ConstraintLayout ctRate, @NonNull CustomBanner customBannerBottom,
      @NonNull CustomBanner customBannerTop, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull ImageView imgBookMark, @NonNull ImageView imgMenu,
      @NonNull IncNoInternetBinding incNoInternet, @NonNull ImageView ivFiveStar,
      @NonNull ImageView ivFourStar, @NonNull ImageView ivOneStar, @NonNull ImageView ivThreeStar,
      @NonNull ImageView ivTwoStar, @NonNull LinearLayout linEyeLiner,
      @NonNull LinearLayout linEyebrow, @NonNull LinearLayout linFancyBlouse,
      @NonNull LinearLayout linLenghaCholi, @NonNull LinearLayout linMain,
      @NonNull LinearLayout linNailArt, @NonNull LinearLayout linProgress,
      @NonNull LinearLayout linSkinCare, @NonNull NestedScrollView nestedMain,
      @NonNull CardView rateContainer, @NonNull TextView rateHeaderText,
      @NonNull TextView rateSubText, @NonNull RelativeLayout rlMediaViewContainer,
      @NonNull RelativeLayout rlNativeAdContainer, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvMainCat, @NonNull RecyclerView rvRecommendation,
      @NonNull ShimmerFrameLayout shimmerContainerNative, @NonNull TextView txtEyeLiner,
      @NonNull LinearLayout txtGetWelritecDesign, @NonNull TextView txtNailCheck,
      @NonNull TextView txtSeeAll, @NonNull NativeAdView unified) {
    this.root = root;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoice = adChoice;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.animatedText = animatedText;
    this.btnRatePlayStore = btnRatePlayStore;
    this.clRating = clRating;
    this.ctBtnContainer = ctBtnContainer;
    this.ctRate = ctRate;
    this.customBannerBottom = customBannerBottom;
    this.customBannerTop = customBannerTop;
    this.horizontalScroll = horizontalScroll;
    this.imgBookMark = imgBookMark;
    this.imgMenu = imgMenu;
    this.incNoInternet = incNoInternet;
    this.ivFiveStar = ivFiveStar;
    this.ivFourStar = ivFourStar;
    this.ivOneStar = ivOneStar;
    this.ivThreeStar = ivThreeStar;
    this.ivTwoStar = ivTwoStar;
    this.linEyeLiner = linEyeLiner;
    this.linEyebrow = linEyebrow;
    this.linFancyBlouse = linFancyBlouse;
    this.linLenghaCholi = linLenghaCholi;
    this.linMain = linMain;
    this.linNailArt = linNailArt;
    this.linProgress = linProgress;
    this.linSkinCare = linSkinCare;
    this.nestedMain = nestedMain;
    this.rateContainer = rateContainer;
    this.rateHeaderText = rateHeaderText;
    this.rateSubText = rateSubText;
    this.rlMediaViewContainer = rlMediaViewContainer;
    this.rlNativeAdContainer = rlNativeAdContainer;
    this.rvCategory = rvCategory;
    this.rvMainCat = rvMainCat;
    this.rvRecommendation = rvRecommendation;
    this.shimmerContainerNative = shimmerContainerNative;
    this.txtEyeLiner = txtEyeLiner;
    this.txtGetWelritecDesign = txtGetWelritecDesign;
    this.txtNailCheck = txtNailCheck;
    this.txtSeeAll = txtSeeAll;
    this.unified = unified;
  }

  /**
   * Returns the root stored at construction without any lookup, so repeated calls give the same
   * instance.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. As LayoutInflater does with a null parent,
    // layout parameters declared on the root element are then not built against any container.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the parent is used to build the root's layout parameters.
   * attachToParent decides whether the new root is also added as the parent's last child.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching is wanted. LayoutInflater returns the
    // parent, not the new view, when it attaches itself, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // If attachToParent is true, parent must be non-null. Otherwise the addView call throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If bind then throws for a missing ID, the inflated tree has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the required IDs in a fixed order, from ad_app_icon to unified, and stops at the first
   * one that is absent. Only that ID is named in the error, even when several are missing.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The error message is built from that ID.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the throw below.
    // The only normal way out is the return.
    missingId: {
      // Each step assigns id before its lookup. If a step omitted that assignment, a failure there
      // would report the previous step's ID instead.
      id = R.id.ad_app_icon;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the ID. Its generic result is cast to the declared local type on assignment.
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The ID is spelled animatedtext, all lowercase, unlike the field.
      id = R.id.animatedtext;
      EvaporateTextView animatedText = ViewBindings.findChildViewById(rootView, id);
      if (animatedText == null) {
        break missingId;
      }

      id = R.id.btnRatePlayStore;
      AppCompatButton btnRatePlayStore = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePlayStore == null) {
        break missingId;
      }

      id = R.id.clRating;
      ConstraintLayout clRating = ViewBindings.findChildViewById(rootView, id);
      if (clRating == null) {
        break missingId;
      }

      id = R.id.ctBtnContainer;
      RelativeLayout ctBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctBtnContainer == null) {
        break missingId;
      }

      // The ID is ctrate, in lowercase, while the field is ctRate.
      id = R.id.ctrate;
      ConstraintLayout ctRate = ViewBindings.findChildViewById(rootView, id);
      if (ctRate == null) {
        break missingId;
      }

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

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.imgBookMark;
      ImageView imgBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMark == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.incNoInternet;
      // Looked up as a plain View because only the presence of the include's root is checked here.
      // Its typed children come from the nested binding below.
      View incNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (incNoInternet == null) {
        break missingId;
      }
      // Reached only when the include's root was found. Whatever IncNoInternetBinding.bind does
      // with that view happens here, before the remaining IDs are checked.
      IncNoInternetBinding binding_incNoInternet = IncNoInternetBinding.bind(incNoInternet);

      id = R.id.ivFiveStar;
      ImageView ivFiveStar = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveStar == null) {
        break missingId;
      }

      id = R.id.ivFourStar;
      ImageView ivFourStar = ViewBindings.findChildViewById(rootView, id);
      if (ivFourStar == null) {
        break missingId;
      }

      id = R.id.ivOneStar;
      ImageView ivOneStar = ViewBindings.findChildViewById(rootView, id);
      if (ivOneStar == null) {
        break missingId;
      }

      id = R.id.ivThreeStar;
      ImageView ivThreeStar = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeStar == null) {
        break missingId;
      }

      id = R.id.ivTwoStar;
      ImageView ivTwoStar = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoStar == null) {
        break missingId;
      }

      id = R.id.linEyeLiner;
      LinearLayout linEyeLiner = ViewBindings.findChildViewById(rootView, id);
      if (linEyeLiner == null) {
        break missingId;
      }

      id = R.id.linEyebrow;
      LinearLayout linEyebrow = ViewBindings.findChildViewById(rootView, id);
      if (linEyebrow == null) {
        break missingId;
      }

      id = R.id.linFancyBlouse;
      LinearLayout linFancyBlouse = ViewBindings.findChildViewById(rootView, id);
      if (linFancyBlouse == null) {
        break missingId;
      }

      id = R.id.linLenghaCholi;
      LinearLayout linLenghaCholi = ViewBindings.findChildViewById(rootView, id);
      if (linLenghaCholi == null) {
        break missingId;
      }

      id = R.id.linMain;
      LinearLayout linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.linNailArt;
      LinearLayout linNailArt = ViewBindings.findChildViewById(rootView, id);
      if (linNailArt == null) {
        break missingId;
      }

      id = R.id.linProgress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.linSkinCare;
      LinearLayout linSkinCare = ViewBindings.findChildViewById(rootView, id);
      if (linSkinCare == null) {
        break missingId;
      }

      id = R.id.nestedMain;
      NestedScrollView nestedMain = ViewBindings.findChildViewById(rootView, id);
      if (nestedMain == null) {
        break missingId;
      }

      // The ID spelling rate_contener must match the layout exactly. Correcting only one side
      // would make this lookup return null.
      id = R.id.rate_contener;
      CardView rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = R.id.rateheadertext;
      TextView rateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rateHeaderText == null) {
        break missingId;
      }

      id = R.id.ratesubtext;
      TextView rateSubText = ViewBindings.findChildViewById(rootView, id);
      if (rateSubText == null) {
        break missingId;
      }

      // The lookup uses the ID spelling rlMediaViewContiner. Correcting only the layout or only
      // this line would make the lookup return null.
      id = R.id.rlMediaViewContiner;
      RelativeLayout rlMediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaViewContainer == null) {
        break missingId;
      }

      // The same applies to rlNativeAdConatiner: its spelling here must match the layout.
      id = R.id.rlNativeAdConatiner;
      RelativeLayout rlNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvMainCat;
      RecyclerView rvMainCat = ViewBindings.findChildViewById(rootView, id);
      if (rvMainCat == null) {
        break missingId;
      }

      id = R.id.rvRecommendation;
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.shimmer_container_native;
      ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      id = R.id.txtEyeLiner;
      TextView txtEyeLiner = ViewBindings.findChildViewById(rootView, id);
      if (txtEyeLiner == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local. If the layout element is a TextView, as the txt prefix
      // might suggest, this assignment throws ClassCastException.
      id = R.id.txtGetWelritecDesign;
      LinearLayout txtGetWelritecDesign = ViewBindings.findChildViewById(rootView, id);
      if (txtGetWelritecDesign == null) {
        break missingId;
      }

      id = R.id.txtNailCheck;
      TextView txtNailCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtNailCheck == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      // The last check. Reaching the return below means every earlier lookup succeeded.
      id = R.id.unified;
      NativeAdView unified = ViewBindings.findChildViewById(rootView, id);
      if (unified == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the passed view has
      // another type, even when every ID was found.
      return new ActivityHomeBinding((RelativeLayout) rootView, adAppIcon, adBody, adCallToAction,
          adChoice, adHeadline, adMedia, animatedText, btnRatePlayStore, clRating, ctBtnContainer,
          ctRate, customBannerBottom, customBannerTop, horizontalScroll, imgBookMark, imgMenu,
          binding_incNoInternet, ivFiveStar, ivFourStar, ivOneStar, ivThreeStar, ivTwoStar,
          linEyeLiner, linEyebrow, linFancyBlouse, linLenghaCholi, linMain, linNailArt, linProgress,
          linSkinCare, nestedMain, rateContainer, rateHeaderText, rateSubText, rlMediaViewContainer,
          rlNativeAdContainer, rvCategory, rvMainCat, rvRecommendation, shimmerContainerNative,
          txtEyeLiner, txtGetWelritecDesign, txtNailCheck, txtSeeAll, unified);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing body view gives a name ending in id/ad_body. The call throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers that want to handle a lookup
    // failure must catch that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
