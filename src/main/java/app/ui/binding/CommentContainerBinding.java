/*
 * Wraps a layout whose root is itself a CommentViewContainer and exposes that single view under
 * two field names. inflate inflates the layout and passes the root to bind, which only checks for
 * null and casts; no children are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsazo.game.community.ui.widget.CommentViewContainer;

import androidx.viewbinding.ViewBinding;

public final class CommentContainerBinding implements ViewBinding {
  @NonNull
  public final CommentViewContainer rootView;

  @NonNull
  public final CommentViewContainer containerView;

  public CommentContainerBinding(@NonNull CommentViewContainer rootView,
      @NonNull CommentViewContainer containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public CommentViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558690, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentContainerBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, before the cast is
    // reached; a non-null view of another type throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommentViewContainer containerView = (CommentViewContainer) rootView;

    return new CommentContainerBinding(containerView, containerView);
  }
}
