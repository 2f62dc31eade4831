/*
 * Wraps the recycler_only layout, whose root is itself a RecyclerView. No child lookup happens, so
 * rootView and listView end up referring to the same object.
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

public final class RecyclerOnlyBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /** 列表视图 */
  @NonNull
  public final RecyclerView listView;

  public RecyclerOnlyBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerOnlyBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException with message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the layout root to be a RecyclerView; any other type throws
    // ClassCastException.
    RecyclerView listView = (RecyclerView) rootView;

    return new RecyclerOnlyBinding((RecyclerView) rootView, listView);
  }
}
