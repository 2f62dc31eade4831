/*
 * Binds a ConstraintLayout list screen holding a ProgressWidget, a SmartRefreshLayout, a
 * RecyclerView and three TextViews. Both inflate overloads end in bind, which resolves the six
 * children in order and returns only when all of them are present. If any is missing, it throws
 * and names the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class RefreshListBinding6 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView timeText;

  /**
   * Arguments follow bind's lookup order. infoText, subText and timeText are adjacent TextView
   * parameters, so reordering them compiles but swaps the labels.
   */
  public RefreshListBinding6(@NonNull ConstraintLayout rootView,
      @NonNull ProgressWidget progressWidget, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView infoText,
      @NonNull TextView subText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.progressWidget = progressWidget;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subText = subText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131558854, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding6 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131363435;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363967;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131364154;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Fully qualified because R already names the other imported R class. The lookup behaves the
      // same for either.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RefreshListBinding6((ConstraintLayout) rootView, progressWidget, recyclerView,
          refreshLayout, infoText, subText, timeText);
    }
    // id still holds the failed lookup's value, because each break skips the later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
