/*
 * Binds a retry layout by finding its btnTryAgain TextView and exposing the RelativeLayout root
 * twice, as rootView and as container. Only bind is provided, with no getRoot or inflate.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.mahendisimulatorapp.happymodssdesign.R;

public final class TryAgainBinding {
  public final RelativeLayout rootView;

  public final TextView btnTryAgain;

  public final RelativeLayout container;

  public TryAgainBinding(RelativeLayout rootView, TextView btnTryAgain,
      RelativeLayout container) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.container = container;
  }

  /**
   * The container is not searched for, so only a missing btnTryAgain can reach the error path
   * below.
   */
  public static TryAgainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // rootView and container end up as the same object, so changes made through either field
      // affect one view.
      return new TryAgainBinding((RelativeLayout) rootView, btnTryAgain, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
