/*
 * View binding for the no-internet panel. bind checks that the retry button exists under the given
 * root and wraps that root. inflate creates the layout and binds it. If the button is missing,
 * bind throws a NullPointerException naming its resource id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mahendisimulatorapp.happymodssdesign.R;

/**
 * The no-internet panel of inc_no_internet. llNoInternet and layoutNoInternet are both the root.
 */
public final class IncNoInternetBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final LinearLayout layoutNoInternet;

  public IncNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout llNoInternet) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llNoInternet = llNoInternet;
    this.layoutNoInternet = llNoInternet;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so the binding wraps the new root
    // rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      LinearLayout llNoInternet = (LinearLayout) rootView;

      return new IncNoInternetBinding((LinearLayout) rootView, btnRetry, llNoInternet);
    }
    // Reached only through break, when id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
