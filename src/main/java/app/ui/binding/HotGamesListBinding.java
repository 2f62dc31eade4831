/*
 * Binds a layout whose root is a SmartRefreshLayout holding a ProgressWidget, a HotGamesView and a
 * RecyclerView. inflate creates the views and hands the root to bind, which looks up the three
 * children by id and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.custom.HotGamesView;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotGamesListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final HotGamesView recommendContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public HotGamesListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ProgressWidget progressWidget, @NonNull HotGamesView recommendContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.progressWidget = progressWidget;
    this.recommendContainer = recommendContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the SmartRefreshLayout root that bind casts;
    // attachToParent is honoured separately below.
    View root = inflater.inflate(2131558828, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotGamesListBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = 2131363435;
      ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363463;
      HotGamesView recommendContainer = (HotGamesView) ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is the root itself rather than a lookup, so rootView and refreshLayout are
      // one object and this field can't cause the missing-view error; a root of another type
      // throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new HotGamesListBinding((SmartRefreshLayout) rootView, progressWidget, recommendContainer,
          recyclerView, refreshLayout);
    }
    // Example: if progressWidget is found but the HotGamesView is not, id holds the HotGamesView's
    // id here, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
