/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach an avatar image, a second image and two text views without their own lookups.
 * inflate creates the layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order, and then either builds the holder or throws. The root is stored twice, as
 * rootView and as container, so both fields point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.gui.R;

public final class AvatarItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  // 头像
  @androidx.annotation.NonNull
  public final ImageView avatarView;

  @androidx.annotation.NonNull
  public final ImageView badgeView;

  @androidx.annotation.NonNull
  public final TextView nameView;

  @androidx.annotation.NonNull
  public final TextView timeView;

  public AvatarItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView avatarView,
      @androidx.annotation.NonNull ImageView badgeView, @androidx.annotation.NonNull TextView nameView,
      @androidx.annotation.NonNull TextView timeView,
      @androidx.annotation.NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AvatarItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root gets layout params from parent without being
    // added to it. Attaching is done by hand below, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(2131559206, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AvatarItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatarView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131362828;
      ImageView badgeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131364337;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131364494;
      TextView timeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself cast to ConstraintLayout, so a
      // root of another type fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AvatarItemBinding((ConstraintLayout) rootView, avatarView, badgeView, nameView,
          timeView, container);
    }
    // This is reached only through a break, and id still holds the lookup that failed: if the
    // avatar is found but the badge is not, the message names the badge's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
