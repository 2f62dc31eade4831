/*
 * Gives typed access to a screen built on a SmartRefreshLayout root that holds an app bar, a
 * toolbar, images, two progress widgets, a RecyclerView and text views. inflate builds the tree
 * and hands it to bind, which looks up each child in sequence and, once all are present,
 * constructs the binding. The failure depends on its cause: a child that is not found throws a
 * NullPointerException naming its id, while a root of the wrong type throws ClassCastException
 * from a cast placed partway through the lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.imageselector.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ExpandTextView;
import com.evsazo.game.ui.widgets.ProgressWidget;

/**
 * Binds a layout whose root must be a SmartRefreshLayout. That root is exposed both as rootView
 * and as refreshLayout, and thirteen children are required.
 */
public final class RefreshAppBarBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressWidget progressLayout;

  @NonNull
  public final ProgressWidget recyclerProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView; bind takes it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ExpandTextView tvDescription;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  public RefreshAppBarBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo, @NonNull ImageView ivBack,
      @NonNull ProgressWidget progressLayout, @NonNull ProgressWidget recyclerProgress,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvName,
      @NonNull ExpandTextView tvDescription, @NonNull TextView authorText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.ivBack = ivBack;
    this.progressLayout = progressLayout;
    this.recyclerProgress = recyclerProgress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.authorText = authorText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so no parent LayoutParams are built for the root.
   */
  @NonNull
  public static RefreshAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558474, parent, false);
    // attachToParent requires a non-null parent; the root is added before bind, so a failed bind
    // leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshAppBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131361958;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362832;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = 2131362851;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = 2131363482;
      // recyclerProgress is checked before recyclerView, so when both are absent the error names
      // recyclerProgress's id.
      ProgressWidget recyclerProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgress == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast follows seven lookups: if one of those seven children is absent, the error is an
      // absent view; otherwise a root that is not a SmartRefreshLayout throws ClassCastException
      // here, before the remaining five lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // toolbar and authorText take their ids from library R classes rather than literals; the
      // lookup is the same as for the others.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364062;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131364210;
      ExpandTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The fully qualified name is needed because a different R class is already imported under
      // the simple name R.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131364468;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // refreshLayout is passed twice, so rootView and refreshLayout are the same view.
      return new RefreshAppBarBinding(refreshLayout, appBar, ivBackground, ivLogo,
          ivBack, progressLayout, recyclerProgress, recyclerView, refreshLayout, toolbar, tvName,
          tvDescription, authorText, dateText);
    }
    // Only lookup failures arrive here; a failed root cast leaves the method as ClassCastException
    // without reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
