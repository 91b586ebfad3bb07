/*
 * Binds the splash layout, R.layout.activity_splash, to typed fields: an EvaporateTextView, four
 * image views and a bottom LinearLayout under a RelativeLayout root. inflate creates the tree and
 * passes its root to bind. bind resolves each child by id and fails with the name of the first one
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.example.mehndidesigns.utils.EvaporateTextView;
import com.mahendisimulatorapp.happymodssdesign.R;

public final class ActivitySplashBinding {
  public final RelativeLayout rootView;

  public final EvaporateTextView animatedText;

  /**
   * The four image fields are filled from the views with ids ivImg1 to ivImg4 in order, firstView
   * from ivImg1 through fourthView from ivImg4.
   */
  public final ImageView firstView;

  public final ImageView secondView;

  public final ImageView thirdView;

  public final ImageView fourthView;

  public final LinearLayout llBottom;

  /**
   * Parameters ivImg1 to ivImg4 are stored into firstView to fourthView respectively, so argument
   * order decides which view each field holds.
   */
  public ActivitySplashBinding(RelativeLayout rootView,
      EvaporateTextView animatedText, ImageView ivImg1,
      ImageView ivImg2, ImageView ivImg3, ImageView ivImg4,
      LinearLayout llBottom) {
    this.rootView = rootView;
    this.animatedText = animatedText;
    this.firstView = ivImg1;
    this.secondView = ivImg2;
    this.thirdView = ivImg3;
    this.fourthView = ivImg4;
    this.llBottom = llBottom;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the layout root; with
    // attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The text view's id is the all-lowercase animatedtext, not the field name animatedText.
      id = R.id.animatedtext;
      EvaporateTextView animatedText = ViewBindings.findChildViewById(rootView, id);
      if (animatedText == null) {
        break missingId;
      }

      id = R.id.ivImg1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.ivImg2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.ivImg3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.ivImg4;
      ImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the splash layout's root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, animatedText, ivImg1, ivImg2,
          ivImg3, ivImg4, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
