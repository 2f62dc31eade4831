/*
 * Binds a ConstraintLayout root to a close icon, a second icon, a tip container and a tip text.
 * inflate creates the tree from a layout resource and delegates to bind, which resolves the
 * children one by one and returns the finished holder. If any child is absent, bind throws
 * NullPointerException with that child's resource name. No lookup runs after the first failure.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class CloseTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ShapeTextView tipView;

  @NonNull
  public final TextView tipText;

  public CloseTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView secondIcon, @NonNull ShapeTextView tipView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.secondIcon = secondIcon;
    this.tipView = tipView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is decided separately below, so a
    // null parent works only while attachToParent is false.
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // The id is updated before every lookup so that, after a break, it names the missing child for
    // the message below.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip_container;
      // The result type is inferred from the variable, so a child that has this id but is not a
      // ShapeTextView fails with ClassCastException instead of returning null.
      ShapeTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, but the lookup still searches
      // under this root, so the layout must contain a child with it.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; bind does not
      // check this.
      return new CloseTipBinding((ConstraintLayout) rootView, closeIcon, secondIcon, tipView,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
