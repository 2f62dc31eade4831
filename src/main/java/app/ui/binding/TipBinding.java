/*
 * Binds a ConstraintLayout root holding a LinearLayout tip container and a tip TextView. bind
 * takes a view the caller has already inflated, fills container from the root itself, and looks up
 * the two children by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tipText;

  public TipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LinearLayout tipContainer, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.container = container;
    this.tipContainer = tipContainer;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      // container is the root cast rather than a lookup, so it equals rootView, and a root that is
      // not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131363111;
      LinearLayout tipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new TipBinding((ConstraintLayout) rootView, container, tipContainer, tipText);
    }
    // Example: if tipContainer is present but tv_tip is not, id holds the tv_tip id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
