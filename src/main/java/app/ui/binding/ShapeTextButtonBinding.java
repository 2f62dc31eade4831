/*
 * Binds an existing view tree whose ConstraintLayout root contains one shaped text button. There
 * is no inflate, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeTextView;

/**
 * 只含一个ShapeTextView按钮的视图绑定
 */
public final class ShapeTextButtonBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ShapeTextView button;

  public ShapeTextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextButtonBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; the same literal ID feeds both the search and the
    // error message.
    ShapeTextView button = ViewBindings.findChildViewById(rootView, 2131363683);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(2131363683);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ShapeTextButtonBinding((ConstraintLayout) rootView, button);
  }
}
