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

/**
 * Holds the children of one inflated layout with a FrameLayout root. bind either fills every field
 * or throws, so no field is null after it returns.
 */
public final class RefreshRecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView2;

  public final ProgressWidget statusView;

  public final SmartRefreshLayout swipeLayout;

  public RefreshRecyclerBinding(FrameLayout rootView, RecyclerView recyclerView2,
      ProgressWidget statusView, SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.recyclerView2 = recyclerView2;
    this.statusView = statusView;
    this.swipeLayout = swipeLayout;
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
    // The parent is passed only to build the root's layout params. With a null parent the root's
    // layout attributes are dropped.
    View root = inflater.inflate(2131558821, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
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
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131363719;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new RefreshRecyclerBinding((FrameLayout) rootView, recyclerView2, statusView,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
