/*
 * View binding for the list screen. bind resolves eight children of the root. One of them,
 * incNoInternet, is an included layout that is bound in turn through IncNoInternetBinding.bind,
 * and its binding is stored in place of a view. inflate inflates activity_welritec_list and
 * delegates to bind. The lookups run in field order and stop at the first missing id, which is
 * reported in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mahendisimulatorapp.happymodssdesign.R;

/**
 * Holds the views of activity_welritec_list. An instance exists only when every view was found.
 */
public final class WelritecListBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; the included root and its retry button are reached
   * through it.
   */
  @NonNull
  public final IncNoInternetBinding incNoInternet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout linDoubleTap;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNativeAdConatinerSmall;

  @NonNull
  public final RecyclerView rvWelritecList;

  @NonNull
  public final TextView tvHeaderText;

  public WelritecListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncNoInternetBinding incNoInternet, @NonNull ImageView ivBack,
      @NonNull ImageView ivFav, @NonNull LinearLayout linDoubleTap,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNativeAdConatinerSmall,
      @NonNull RecyclerView rvWelritecList, @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.incNoInternet = incNoInternet;
    this.ivBack = ivBack;
    this.ivFav = ivFav;
    this.linDoubleTap = linDoubleTap;
    this.rlHeader = rlHeader;
    this.rlNativeAdConatinerSmall = rlNativeAdConatinerSmall;
    this.rvWelritecList = rvWelritecList;
    this.tvHeaderText = tvHeaderText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelritecListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelritecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so the binding wraps the new root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welritec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelritecListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before each lookup, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.incNoInternet;
      // Looked up as a plain View, because its contents are wrapped by their own binding next.
      View incNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (incNoInternet == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the retry button is missing, before
      // any later id here is checked. It also needs the included root to be a LinearLayout.
      IncNoInternetBinding binding_incNoInternet = IncNoInternetBinding.bind(incNoInternet);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.linDoubleTap;
      LinearLayout linDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (linDoubleTap == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlNativeAdConatinerSmall;
      RelativeLayout rlNativeAdConatinerSmall = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdConatinerSmall == null) {
        break missingId;
      }

      id = R.id.rvWelritecList;
      RecyclerView rvWelritecList = ViewBindings.findChildViewById(rootView, id);
      if (rvWelritecList == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new WelritecListBinding((RelativeLayout) rootView, binding_incNoInternet, ivBack,
          ivFav, linDoubleTap, rlHeader, rlNativeAdConatinerSmall, rvWelritecList, tvHeaderText);
    }
    // Converts the remaining id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
