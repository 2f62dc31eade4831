/*
 * Holds typed references to the views of one inflated layout: a constraint-layout root with an app
 * bar, several images, an embedded stats panel, a progress widget, a recycler inside a refresh
 * layout, a title and a line view. Callers either call inflate, which creates the tree and hands
 * it to bind, or call bind on a tree they already have. bind resolves every child by id and either
 * returns a fully populated instance or throws, so no field of an instance built that way is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class ListPageBinding6 implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the view it was given.
   */
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ImageView imageTop;

  public final ConstraintLayout content;

  public final ImageView ivCover;

  public final ImageView imageRight;

  public final ImageView ivTop;

  /**
   * Unlike the other fields this is a nested binding, built by StatsPanelBinding.bind over the
   * child view that has this id, so that child's own views are reached through it.
   */
  public final StatsPanelBinding layoutCx;

  public final ProgressWidget progress;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView titleText;

  public final View vLine;

  /**
   * Stores references only and performs no lookup or check, so a caller that builds it directly
   * instead of through bind must supply non-null, matching views.
   */
  public ListPageBinding6(ConstraintLayout rootView, AppBarLayout appBar,
      ImageView imageTop, ConstraintLayout content, ImageView ivCover,
      ImageView imageRight, ImageView ivTop,
      StatsPanelBinding layoutCx, ProgressWidget progress,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView titleText, View vLine) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageTop = imageTop;
    this.content = content;
    this.ivCover = ivCover;
    this.imageRight = imageRight;
    this.ivTop = ivTop;
    this.layoutCx = layoutCx;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.vLine = vLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  public static ListPageBinding6 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListPageBinding6 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params and inflate returns the new root itself, which bind needs; the
    // explicit addView below does the attaching. When attachToParent is true the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(2131558471, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first one missing is reported by its resource name.
  public static ListPageBinding6 bind(View rootView) {
    // Holds the id of the lookup currently being tried; when a lookup fails, the labeled break
    // jumps past the return and this id is the one turned into a resource name for the message.
    int id;
    missingId: {
      id = 2131361958;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362004;
      ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = 2131362262;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362857;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = 2131362903;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131362980;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = 2131363008;
      // Fetched as a plain View because it is handed to StatsPanelBinding.bind, which can throw
      // for its own missing children before the remaining lookups here run.
      View layoutCx = ViewBindings.findChildViewById(rootView, id);
      if (layoutCx == null) {
        break missingId;
      }
      StatsPanelBinding binding_layoutCx = StatsPanelBinding.bind(layoutCx);

      id = 2131363435;
      ProgressWidget progress = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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

      // This id is read from the imported R class instead of being a numeric literal like the
      // others.
      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364591;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a tree whose root has another type
      // throws ClassCastException even though every child was found.
      return new ListPageBinding6((ConstraintLayout) rootView, appBar, imageTop, content, ivCover,
          imageRight, ivTop, binding_layoutCx, progress, recyclerView, refreshLayout, titleText,
          vLine);
    }
    // Reached only through a break; for example, if the progress lookup returns null, id still
    // holds the value assigned just before it, and that view's resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
