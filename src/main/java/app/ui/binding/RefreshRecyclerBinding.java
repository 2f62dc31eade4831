/*
 * Binds a layout rooted in a FrameLayout to a RecyclerView, a progress widget and a
 * SmartRefreshLayout. Either inflate overload builds the layout and passes its root to bind, which
 * also accepts a root inflated elsewhere and returns a binding only when all three children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class RefreshRecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * The lookup casts to ProgressWidget, so any other view class under this id fails with
   * ClassCastException rather than being reported missing.
   */
  public final ProgressWidget progressWidget;

  public final SmartRefreshLayout refreshLayout;

  public RefreshRecyclerBinding(FrameLayout rootView, RecyclerView recyclerView,
      ProgressWidget progressWidget, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressWidget = progressWidget;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RefreshRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; parent is used below and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558821, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshRecyclerBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131363387;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363719;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new RefreshRecyclerBinding((FrameLayout) rootView, recyclerView, progressWidget,
          refreshLayout);
    }
    // id holds the value of the failed lookup, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
