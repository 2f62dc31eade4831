/*
 * Gives typed access to the views of the popup layout: a ShapeConstraintLayout root with three
 * images and three text views. The inflate overloads build the tree and pass it to bind. bind
 * looks up the six children by id in order, then either constructs the binding or throws with the
 * name of the first missing id. The layout and all ids come from the R class imported at the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;

public final class PopupBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  /**
   * ivBadgeBg is filled from icon_second, and iconClose from iv_close.
   */
  @NonNull
  public final ImageView ivBadgeBg;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView labelFirst;

  /**
   * tvSignDays and tvGetTime are filled from label_second and label_third.
   */
  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvGetTime;

  public PopupBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView ivBadgeBg, @NonNull ImageView iconClose, @NonNull TextView labelFirst,
      @NonNull TextView tvSignDays, @NonNull TextView tvGetTime) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.ivBadgeBg = ivBadgeBg;
    this.iconClose = iconClose;
    this.labelFirst = labelFirst;
    this.tvSignDays = tvSignDays;
    this.tvGetTime = tvGetTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so it then needs a non-null parent. The inflater
   * gets the parent with attach false either way, so the root receives fitting layout params.
   */
  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that could not be found.
    int id;
    missingId: {
      // If iv_close and label_third are both absent, iv_close is reported, because the lookups
      // stop at the first miss.
      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView ivBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the popup layout's top element is not a
      // ShapeConstraintLayout.
      return new PopupBinding((ShapeConstraintLayout) rootView, iconFirst, ivBadgeBg, iconClose,
          labelFirst, tvSignDays, tvGetTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
