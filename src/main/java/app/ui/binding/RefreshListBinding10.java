/*
 * Binds a toolbar, progress widget, list and refresh layout inside a RelativeLayout root, using
 * c3.b_2.a for each lookup. inflate creates the layout, attaches it when asked, and hands it to
 * bind, which fills the fields in order and throws a NullPointerException naming the first missing
 * id. The root also serves as container, and the toolbar is wrapped in its own ToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class RefreshListBinding10 implements c3.a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ProgressWidget progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding10(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ToolbarBinding toolbar,
      @NonNull ProgressWidget progress, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view returns the inflated root rather than the
    // parent, while the parent still supplies layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558826, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding10 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Container is the same view as rootView and is cast before any lookup, so a root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131363021;
      View toolbar = c3.b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The field keeps this nested binding, not the raw toolbar view; any exception it throws
      // propagates before progress is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = 2131363435;
      ProgressWidget progress = (ProgressWidget) c3.b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = (RecyclerView) c3.b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) c3.b_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new RefreshListBinding10((RelativeLayout) rootView, container, binding_toolbar,
          progress, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
