package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * bind is the only factory, so the caller inflates the layout itself and passes its
 * ConstraintLayout root.
 */
public final class LottieStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btRecharge;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutEmpty;

  public final LottieAnimationView lottieStatus;

  public final TextView tvStatus;

  public LottieStatusBinding(ConstraintLayout rootView, ImageView btRecharge,
      LinearLayout layoutContent, LinearLayout layoutEmpty, LottieAnimationView lottieStatus,
      TextView tvStatus) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.lottieStatus = lottieStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search only beneath rootView, and the first match in child order wins. A root that is
   * not a ViewGroup finds nothing, so the first id is reported.
   */
  public static LottieStatusBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131361937;
      // A view with this id but of another type fails the implicit cast with ClassCastException
      // instead of being reported as missing.
      ImageView btRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btRecharge == null) {
        break missingId;
      }

      id = 2131362634;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131362678;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = 2131363127;
      LottieAnimationView lottieStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieStatus == null) {
        break missingId;
      }

      id = 2131363799;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LottieStatusBinding((ConstraintLayout) rootView, btRecharge, layoutContent,
          layoutEmpty, lottieStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
