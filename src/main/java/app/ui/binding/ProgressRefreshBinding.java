/*
 * Binds a layout whose FrameLayout root holds a progress widget, a RecyclerView and a
 * SmartRefreshLayout, each found by ID. The one-argument inflate delegates to the three-argument
 * form without a parent, and that form calls bind. bind either returns a binding with all three
 * fields set or throws naming the first ID it did not find.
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

public final class ProgressRefreshBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressWidget progressWidget;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public ProgressRefreshBinding(FrameLayout rootView, ProgressWidget progressWidget,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.progressWidget = progressWidget;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached, so the caller must add getRoot() to a parent itself.
   */
  public static ProgressRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558850, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      // The progress widget is looked up first, then the list, then the refresh layout. The first
      // null ends the walk with id set to that view's ID for the message below.
      id = 2131363435;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ProgressRefreshBinding((FrameLayout) rootView, progressWidget, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
