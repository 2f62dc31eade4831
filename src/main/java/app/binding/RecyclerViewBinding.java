/*
 * Binds the recycler_view layout, whose root is a RecyclerView. bind null-checks and casts that
 * root, and both fields point at the one view. inflate inflates the layout and attaches it only on
 * request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;

/** 显示一个 recyclerView */
public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listView;

  public RecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The manual
    // addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    // Null input fails here with message "rootView" rather than later inside the cast or the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listView is the root itself, since the layout has no separate child for it.
    RecyclerView listView = (RecyclerView) rootView;

    return new RecyclerViewBinding((RecyclerView) rootView, listView);
  }
}
