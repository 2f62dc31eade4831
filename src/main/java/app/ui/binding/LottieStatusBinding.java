/*
 * Binds a status layout rooted in a ConstraintLayout to an icon, two linear containers, a Lottie
 * animation view and a text view. Only bind is offered, so the caller supplies an already inflated
 * root, and a binding is returned only when all five children are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconView;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  /**
   * The lookup casts to LottieAnimationView, so a different view class under this id fails with
   * ClassCastException rather than being reported missing.
   */
  public final LottieAnimationView loadingView;

  public final TextView systemReply;

  /**
   * Both LinearLayout parameters share a type; contentLayout comes before footerLayout here and in
   * bind, and swapping them compiles silently.
   */
  public LottieStatusBinding(ConstraintLayout rootView, ImageView iconView,
      LinearLayout contentLayout, LinearLayout footerLayout, LottieAnimationView loadingView,
      TextView systemReply) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.loadingView = loadingView;
    this.systemReply = systemReply;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LottieStatusBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131361937;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362634;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362678;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363127;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131363799;
      TextView systemReply = ViewBindings.findChildViewById(rootView, id);
      if (systemReply == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LottieStatusBinding((ConstraintLayout) rootView, iconView, contentLayout,
          footerLayout, loadingView, systemReply);
    }
    // id holds the value of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
