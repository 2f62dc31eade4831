/*
 * Binds a layout with a ProgressWidget root that contains a ConstraintLayout, two ImageViews, a
 * second ProgressWidget, a RecyclerView, a SmartRefreshLayout and a NoPageSlidingTabLayout.
 * inflate creates the views from a layout resource, attaches them on request, and calls bind. bind
 * checks seven children by id in declaration order and throws at the first absent one, so callers
 * get either every field set or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.custom.NoPageSlidingTabLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root is a ProgressWidget. The root appears twice, as rootView and as progressOverlay.
 */
public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final ProgressWidget rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final ProgressWidget progressOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NoPageSlidingTabLayout tabLayout;

  public ListPageBinding(@NonNull ProgressWidget rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageTop,
      @NonNull ImageView imageBottom, @NonNull ProgressWidget progressWidget,
      @NonNull ProgressWidget progressOverlay, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NoPageSlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.progressWidget = progressWidget;
    this.progressOverlay = progressOverlay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ProgressWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ProgressWidget root itself, which bind casts twice; parent only
    // lends layout params here.
    View root = inflater.inflate(2131558535, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = 2131362264;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362864;
      ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      // DetailInfoBinding uses this same id for badgeImage and ImagePairBinding uses it for
      // imageRight; each lookup only searches under its own root.
      id = 2131363415;
      ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = 2131363432;
      // This ProgressWidget is a child found by id, distinct from the root widget held in
      // progressOverlay.
      ProgressWidget progressWidget = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      // progressOverlay is the root view itself rather than a lookup, so it can never be missing and
      // needs no id check. It holds the same object as rootView.
      ProgressWidget progressOverlay = (ProgressWidget) rootView;

      // id still holds the progressWidget id until this point, which does no harm because no break
      // can occur in between.
      id = 2131363481;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363804;
      NoPageSlidingTabLayout tabLayout = (NoPageSlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If the root weren't a ProgressWidget, the earlier progressOverlay cast would already have
      // thrown ClassCastException, so this cast can't fail at this point.
      return new ListPageBinding((ProgressWidget) rootView, contentLayout, imageTop, imageBottom,
          progressWidget, progressOverlay, recyclerView, refreshLayout, tabLayout);
    }
    // Example: if imageTop and imageBottom are found but the child ProgressWidget isn't, id holds
    // that widget's id, and the root-derived progressOverlay is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
