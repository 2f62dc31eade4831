/*
 * Binds a LinearLayout screen made up of a cover ImageView, a RelativeLayout, a name TextView, a
 * divider View, a ProgressWidget, a RecyclerView and a SmartRefreshLayout. inflate creates the
 * tree and passes it to bind, which finds seven children by id in sequence and throws a
 * NullPointerException with the resource name of the first absent id. Here the SmartRefreshLayout
 * is a child found by id, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow bind's lookup order, not the field order; viewDivider is the second
   * parameter but the last field.
   */
  public NameListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCover,
      @NonNull View viewDivider, @NonNull ProgressWidget progressWidget,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.layoutHeader = layoutHeader;
    this.progressWidget = progressWidget;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textName = textName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attaching with addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362004;
      ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = 2131362391;
      // There is no cast here: the divider is kept as a plain View, so any view type at this id is
      // accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363487;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363541;
      RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // This id comes from the imported library's R class rather than a literal number; it is
      // still an int searched under rootView.
      id = R.id.tv_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the LinearLayout cast then throws
      // ClassCastException for any other root type.
      return new NameListBinding((LinearLayout) rootView, imageCover, viewDivider, progressWidget,
          recyclerView, refreshLayout, layoutHeader, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
