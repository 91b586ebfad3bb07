/*
 * View binding for the notification screen. bind finds six required children: an image, the back
 * button, a video player, a small native-ad container, an expandable description and a title. It
 * builds the binding only if each one is present. inflate inflates activity_notification and
 * delegates to bind, so both paths fail the same way, with a NullPointerException naming the first
 * missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.colormoon.readmoretextview.ReadMoreTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mahendisimulatorapp.happymodssdesign.R;

/**
 * Holds the views of R.layout.activity_notification that NotificationActivity uses. The root is
 * exposed as rootLayout.
 */
public final class NotificationBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlNativeAdConatinerSmall;

  @NonNull
  public final ReadMoreTextView txtDes;

  @NonNull
  public final TextView txtTitle;

  public NotificationBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imgNotification,
      @NonNull ImageView ivBack, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlNativeAdConatinerSmall, @NonNull ReadMoreTextView txtDes,
      @NonNull TextView txtTitle) {
    this.rootLayout = rootLayout;
    this.imgNotification = imgNotification;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.rlNativeAdConatinerSmall = rlNativeAdConatinerSmall;
    this.txtDes = txtDes;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so the binding wraps the new root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so a break leaves id pointing at the missing
    // view. The checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlNativeAdConatinerSmall;
      RelativeLayout rlNativeAdConatinerSmall = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdConatinerSmall == null) {
        break missingId;
      }

      id = R.id.txtDes;
      // The generic lookup is cast on assignment, so the layout must declare a ReadMoreTextView
      // for this id, or a ClassCastException follows.
      ReadMoreTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new NotificationBinding((RelativeLayout) rootView, imgNotification, ivBack,
          playerView, rlNativeAdConatinerSmall, txtDes, txtTitle);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
