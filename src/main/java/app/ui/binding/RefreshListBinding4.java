/*
 * Binds a refresh list layout whose FrameLayout root is exposed twice, as rootView and as
 * contentLayout, alongside a RecyclerView, a progress widget and a SmartRefreshLayout. Both
 * inflate methods lead into bind. bind casts the root first, then finds the three children in
 * order and throws with the name of the first missing ID.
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

public final class RefreshListBinding4 implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ProgressWidget progressWidget;

  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding4(FrameLayout rootView, FrameLayout contentLayout,
      RecyclerView recyclerView, ProgressWidget progressWidget, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.progressWidget = progressWidget;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RefreshListBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RefreshListBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The three-argument form is the one the single-argument inflate calls with a null parent and
    // false. With those values nothing is attached and the root gets no container layout
    // parameters.
    View root = inflater.inflate(2131558790, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings here, the root cast runs before any lookup. A root that is not a
   * FrameLayout therefore throws ClassCastException before a missing child could be reported.
   */
  public static RefreshListBinding4 bind(View rootView) {
    int id;
    missingId: {
      // The root view doubles as the content layout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // This RecyclerView ID differs from the one ProgressRefreshBinding uses for its list, while
      // the progress widget and refresh layout IDs below match that binding's.
      id = 2131363071;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object, so a change made through either field
      // applies to the root view.
      return new RefreshListBinding4((FrameLayout) rootView, contentLayout, recyclerView,
          progressWidget, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
