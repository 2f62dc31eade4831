/*
 * Binds a layout with a ConstraintLayout root to a back image, a RecyclerView, a ProgressWidget, a
 * refresh layout, a title text view and a header ConstraintLayout. inflate builds the tree and
 * bind resolves the six children in declaration order. bind returns a binding only when all six
 * are present; otherwise it throws an exception naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding8 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressWidget progressWidget;

  /**
   * Typed as the concrete refresh layout class, so bind's cast fails if the layout places a
   * different class at this ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout headerLayout;

  public RefreshListBinding8(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewBack,
      @NonNull RecyclerView recyclerView, @NonNull ProgressWidget progressWidget,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleView,
      @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.recyclerView = recyclerView;
    this.progressWidget = progressWidget;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding8 inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does not attach; the new root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView because inflating with attach true would return the parent
    // rather than the new root, and bind needs the root.
    View root = inflater.inflate(2131558810, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding8 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs here come from more than one R class as well as from literal values. Each one must
      // equal the ID used by the inflated layout, or its lookup returns null and bind throws.
      id = R.id.ivBack;
      ImageView imageViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = 2131363065;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131363718;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = cn.smssdk.R.id.title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363916;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found; every argument
      // is non-null at this point.
      return new RefreshListBinding8((ConstraintLayout) rootView, imageViewBack, recyclerView,
          progressWidget, refreshLayout, titleView, headerLayout);
    }
    // The last assigned id is the one whose search failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
