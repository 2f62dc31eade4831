/*
 * Holds typed references to the views of one inflated item layout so callers skip repeated
 * lookups. inflate creates the view tree and hands it to bind, which looks up each required child
 * by ID in a fixed order. It builds the binding only when all four children are found; otherwise
 * it throws, naming the first missing ID. The root must be a ConstraintLayout, and it is stored
 * twice, as rootView and as clContent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

/**
 * 带图标、标题和副标题的条目视图绑定，根布局同时作为内容布局
 */
public final class ArticleItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself rather than looking up a child for it.
   */
  @NonNull public final ConstraintLayout clContent;

  @NonNull public final ImageView icon;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView title;

  @NonNull public final View view;

  public ArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but always inflates unattached.
    // Attaching happens on the next lines, so bind sees the same root either way. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(2131559161, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after any break the exception names the view that
    // failed.
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = 2131362892;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131364055;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131364591;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ArticleItemBinding((ConstraintLayout) rootView, clContent, icon, subtitle, title,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
