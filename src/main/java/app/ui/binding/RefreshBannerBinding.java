/*
 * Binds a screen whose root is a SmartRefreshLayout, with descendants that include an
 * AppBarLayout, a FrameLayout, back and cover images, a Banner, a ProgressWidget, a RecyclerView
 * and a ShapeTextView. inflate inflates the layout and hands the root to bind. bind looks up eight
 * children by id and casts the root once so it serves as both rootView and refreshLayout. The
 * first child not found ends the sequence with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshBannerBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ProgressWidget progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order follows bind's lookup order with refreshLayout eighth, so imageCover and
   * actionText come last even though they are declared earlier as fields.
   */
  public RefreshBannerBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout container, @NonNull ImageView imageBack, @NonNull Banner banner,
      @NonNull ProgressWidget progress, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView imageCover,
      @NonNull ShapeTextView actionText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.imageBack = imageBack;
    this.imageCover = imageCover;
    this.actionText = actionText;
    this.banner = banner;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the layout root for bind; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(2131558799, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361958;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362595;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362980;
      ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = 2131363148;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131363435;
      // This is the same literal id as NameListBinding's progressWidget; the lookup stays within
      // rootView.
      ProgressWidget progress = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This id comes from the imported library's R class, while the other lookups use literal
      // numbers.
      id = R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens here, partway through the sequence: a root of the wrong type throws
      // ClassCastException before imageCover and actionText are checked, while a missing earlier
      // child still produces the NullPointerException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = 2131363921;
      ImageView imageCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = 2131364413;
      ShapeTextView actionText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // refreshLayout is passed twice, as the root and as the refreshLayout field, because both
      // refer to the same view.
      return new RefreshBannerBinding(refreshLayout, appBar, container, imageBack, banner,
          progress, recyclerView, refreshLayout, imageCover, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
