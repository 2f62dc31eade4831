/*
 * Binds the dialog_packet_empty layout, whose root is a ShapeConstraintLayout holding a close
 * image, an empty-state image, a title image and a ShapeTextView. inflate builds the tree and bind
 * resolves the four children by ID. It returns a binding with every field set or throws a
 * NullPointerException that names the first absent ID.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class DialogPacketEmptyBinding implements ViewBinding {
  /**
   * The getRoot override narrows the return type to ShapeConstraintLayout, so callers can use that
   * type without casting.
   */
  @NonNull private final ShapeConstraintLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivEmpty;

  @NonNull public final ShapeTextView tvPicked;

  /**
   * Declared as ImageView, and bind casts the found view to ImageView, so the layout must define
   * this ID on an image view.
   */
  @NonNull public final ImageView tvTitle;

  private DialogPacketEmptyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmpty, @NonNull ShapeTextView tvPicked,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.tvPicked = tvPicked;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPacketEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPacketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_packet_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPacketEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_picked;
      ShapeTextView tvPicked = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPicked == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout without a check, so the layout's root element
      // must be that type.
      return new DialogPacketEmptyBinding((ShapeConstraintLayout) rootView, ivClose, ivEmpty,
          tvPicked, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
