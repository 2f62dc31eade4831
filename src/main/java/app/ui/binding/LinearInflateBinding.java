/*
 * Binds a layout whose root is a LinearLayout and references no child views, so the binding
 * carries only the root. Both inflate overloads lead into bind, which checks for null and then
 * casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LinearInflateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearInflateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout attributes are not
    // turned into params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559070, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearInflateBinding bind(@NonNull View rootView) {
    // The null check runs before the cast, so a null root fails with a NullPointerException whose
    // message is "rootView" rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearInflateBinding((LinearLayout) rootView);
  }
}
