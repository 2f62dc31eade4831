/*
 * Binds a layout rooted in a FrameLayout with a ShapeFrameLayout, a RecyclerView, a ProgressWidget
 * and a SmartRefreshLayout, and exposes the root a second time as frameLayout. bind casts the root
 * first, then resolves the four children by ID, throwing with the resource name of the first one
 * absent. The inflate overloads build the tree from a layout resource and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.view.ShapeFrameLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeFrameLayout loadLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressWidget progress;

  @NonNull
  public final SmartRefreshLayout refresh;

  public RefreshListBinding3(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ShapeFrameLayout loadLayout, @NonNull RecyclerView list,
      @NonNull ProgressWidget progress, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.loadLayout = loadLayout;
    this.list = list;
    this.progress = progress;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to FrameLayout before any lookup, so a root of another class fails with
   * ClassCastException even when all children are present.
   */
  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    // The root view also serves as the frame layout.
    FrameLayout frameLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = 2131362596;
      ShapeFrameLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = 2131363071;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363435;
      // Found with the same literal ID as the progress widget in TitledListBinding2.
      ProgressWidget progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new RefreshListBinding3((FrameLayout) rootView, frameLayout, loadLayout, list,
          progress, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root. addView then attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(2131559283, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
