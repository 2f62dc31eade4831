/*
 * Binds four required children of a layout rooted at a ConstraintLayout to final fields. The
 * one-argument inflate delegates with no parent and no attach. The three-argument inflate builds
 * the tree and hands the root to bind. bind looks for tvFirst, tvCancel, tvSecond and divider in
 * that order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class CancelDialogBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Three parameters are TextView, so swapping tvFirst, tvCancel or tvSecond at the call still
   * compiles and silently wires the wrong view.
   */
  public CancelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFirst,
      @NonNull TextView tvCancel, @NonNull TextView tvSecond, @NonNull View divider) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvCancel = tvCancel;
    this.tvSecond = tvSecond;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false skips the addView branch, so the root comes back unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind casts; attaching is handled
    // by the branch below.
    View root = inflater.inflate(2131558749, parent, false);
    // Passing true requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131364030;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      // Only this id comes from an imported R class; the others are numeric literals.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131364325;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131364567;
      // divider is a plain View, so any view type under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CancelDialogBinding((ConstraintLayout) rootView, tvFirst, tvCancel, tvSecond,
          divider);
    }
    // id still holds the first missing id because each failed check breaks before it is
    // overwritten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
