/*
 * Gives typed access to the views of the activity_setting layout, so callers use fields instead of
 * repeated id lookups. A binding comes either from inflate, which inflates the layout and hands
 * its root to bind, or from bind alone on a view tree inflated elsewhere. bind looks up twenty-six
 * child ids in a fixed order and builds the object only when every one is found. Each field is
 * final and set once by the constructor, so a binding keeps pointing at the tree it was bound to.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mahendisimulatorapp.happymodssdesign.R;

/**
 * The fields cannot be reassigned after construction, but the views they hold stay live and
 * mutable, so changes made through a field show in the displayed layout.
 */
public final class SettingBinding {

  /**
   * This is the same view that bind received, cast to LinearLayout, so the layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivRightArrowFeedback;

  @NonNull
  public final ImageView ivRightArrowPrivacy;

  @NonNull
  public final ImageView ivRightArrowRateUs;

  @NonNull
  public final ImageView ivRightArrowShare;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutOnboardingIndicators;

  @NonNull
  public final RelativeLayout rlChangeLanguage;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRateUs;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Filled from R.id.tv_language, so the field name and the resource id are spelled differently,
   * and a lookup must use the id as written in bind.
   */
  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtWelritecCheck;

  @NonNull
  public final TextView txtNailCheck;

  @NonNull
  public final ViewPager2 vpSetting;

  /**
   * Stores the arguments without checking them or relating them to rootView, so a caller other
   * than bind must pass views that really belong to that tree.
   */
  public SettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLanguage,
      @NonNull ImageView ivBack, @NonNull ImageView ivFeedback, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivRateUs, @NonNull ImageView ivRightArrowFeedback,
      @NonNull ImageView ivRightArrowPrivacy, @NonNull ImageView ivRightArrowRateUs,
      @NonNull ImageView ivRightArrowShare, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutOnboardingIndicators, @NonNull RelativeLayout rlChangeLanguage,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlRateUs,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvFeedback, @NonNull TextView tvLanguage,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRateUs, @NonNull TextView tvShare,
      @NonNull TextView txtHeader, @NonNull TextView txtWelritecCheck, @NonNull TextView txtNailCheck,
      @NonNull ViewPager2 vpSetting) {
    this.root = rootView;
    this.imgLanguage = imgLanguage;
    this.ivBack = ivBack;
    this.ivFeedback = ivFeedback;
    this.ivPrivacy = ivPrivacy;
    this.ivRateUs = ivRateUs;
    this.ivRightArrowFeedback = ivRightArrowFeedback;
    this.ivRightArrowPrivacy = ivRightArrowPrivacy;
    this.ivRightArrowRateUs = ivRightArrowRateUs;
    this.ivRightArrowShare = ivRightArrowShare;
    this.ivShare = ivShare;
    this.layoutOnboardingIndicators = layoutOnboardingIndicators;
    this.rlChangeLanguage = rlChangeLanguage;
    this.rlFeedback = rlFeedback;
    this.rlHeader = rlHeader;
    this.rlPrivacy = rlPrivacy;
    this.rlRateUs = rlRateUs;
    this.rlShare = rlShare;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvPrivacy = tvPrivacy;
    this.tvRateUs = tvRateUs;
    this.tvShare = tvShare;
    this.txtHeader = txtHeader;
    this.txtWelritecCheck = txtWelritecCheck;
    this.txtNailCheck = txtNailCheck;
    this.vpSetting = vpSetting;
  }

  /**
   * Returns the stored root itself rather than a copy.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for that parent's type, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching happens before bind, so if bind then throws, the view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child below rootView and returns a new binding, or throws without
   * returning anything partly filled.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still holding the id that failed, which is what
    // the message after the block reports. Reaching the return means all twenty-six lookups
    // succeeded.
    missingId: {
      // The lookup order decides which id is named when several are absent: if both ivBack and
      // vpSetting are missing, ivBack is checked first and is the one reported.
      id = R.id.imgLanguage;
      // ViewBindings.findChildViewById returns null when no view with this id exists under
      // rootView, and that null is the only failure checked at each step.
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivRightArrowFeedback;
      ImageView ivRightArrowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowFeedback == null) {
        break missingId;
      }

      id = R.id.ivRightArrowPrivacy;
      ImageView ivRightArrowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRightArrowRateUs;
      ImageView ivRightArrowRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowRateUs == null) {
        break missingId;
      }

      id = R.id.ivRightArrowShare;
      ImageView ivRightArrowShare = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowShare == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutOnboardingIndicators;
      LinearLayout layoutOnboardingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardingIndicators == null) {
        break missingId;
      }

      id = R.id.rlChangeLanguage;
      RelativeLayout rlChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeLanguage == null) {
        break missingId;
      }

      id = R.id.rlFeedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlRateUs;
      RelativeLayout rlRateUs = ViewBindings.findChildViewById(rootView, id);
      if (rlRateUs == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // The resource id here is tv_language, unlike the camel-case ids around it.
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtWelritecCheck;
      TextView txtWelritecCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtWelritecCheck == null) {
        break missingId;
      }

      id = R.id.txtNailCheck;
      TextView txtNailCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtNailCheck == null) {
        break missingId;
      }

      id = R.id.vpSetting;
      ViewPager2 vpSetting = ViewBindings.findChildViewById(rootView, id);
      if (vpSetting == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a LinearLayout fails
      // with ClassCastException rather than with the missing-view message.
      return new SettingBinding((LinearLayout) rootView, imgLanguage, ivBack, ivFeedback, ivPrivacy,
          ivRateUs, ivRightArrowFeedback, ivRightArrowPrivacy, ivRightArrowRateUs,
          ivRightArrowShare, ivShare, layoutOnboardingIndicators, rlChangeLanguage, rlFeedback,
          rlHeader, rlPrivacy, rlRateUs, rlShare, tvFeedback, tvLanguage, tvPrivacy, tvRateUs,
          tvShare, txtHeader, txtWelritecCheck, txtNailCheck, vpSetting);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if rootView's resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind or inflate time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
