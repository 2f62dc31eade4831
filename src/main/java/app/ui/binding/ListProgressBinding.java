/*
 * Binds a small view tree rooted at a LinearLayout, exposing a RecyclerView, an image and a
 * ProgressWidget. Either inflate overload produces the tree and hands it to bind, which resolves
 * the three children in order and throws for the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressWidget progress;

  public ListProgressBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ImageView image, @NonNull ProgressWidget progress) {
    this.rootView = rootView;
    this.list = list;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(2131558515, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProgressBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // A failed lookup leaves this block with id naming that view. For example, if the list is
    // found but the image is not, the exception names the image's id and the progress lookup never
    // runs.
    missingId: {
      id = 2131363071;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException even when
      // all three children exist.
      return new ListProgressBinding((LinearLayout) rootView, list, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
