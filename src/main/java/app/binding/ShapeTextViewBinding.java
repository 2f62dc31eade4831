/*
 * Binds title_author, a layout consisting of one ShapeTextView. bind null-checks and casts the
 * root, and inflate attaches it to parent only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.busibase.view.ShapeTextView;

import com.evsazo.game.R;

public final class ShapeTextViewBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView textView;

  public ShapeTextViewBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTextViewBinding bind(@NonNull View rootView) {
    // Null input throws here with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single view: textView is the root itself, so both fields hold the same
    // ShapeTextView.
    ShapeTextView textView = (ShapeTextView) rootView;

    // The root must be a ShapeTextView, or the cast throws ClassCastException.
    return new ShapeTextViewBinding((ShapeTextView) rootView, textView);
  }
}
