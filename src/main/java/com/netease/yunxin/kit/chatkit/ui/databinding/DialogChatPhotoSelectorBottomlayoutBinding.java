/*
 * Binds the photo selector's bottom bar: an origin checkbox image with its label, a preview text
 * and a send button of type ShapeTextView. bind looks up each one under the root and returns the
 * binding only when all are present. bind is reached both through inflate and from the photo
 * selector binding, which hands it the included bar's root view.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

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

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class DialogChatPhotoSelectorBottomlayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView cbOrigin;

  /**
   * Same object as the root; no separate child backs this field.
   */
  @NonNull public final ConstraintLayout optContainer;

  @NonNull public final TextView tvOrigin;

  @NonNull public final TextView tvPreview;

  @NonNull public final ShapeTextView tvSend;

  private DialogChatPhotoSelectorBottomlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbOrigin, @NonNull ConstraintLayout optContainer,
      @NonNull TextView tvOrigin, @NonNull TextView tvPreview, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.cbOrigin = cbOrigin;
    this.optContainer = optContainer;
    this.tvOrigin = tvOrigin;
    this.tvPreview = tvPreview;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatPhotoSelectorBottomlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatPhotoSelectorBottomlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_photo_selector_bottomlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatPhotoSelectorBottomlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is cb_origin, tv_origin, tv_preview, tv_send; the first missing one ends the
      // block with id still set to it.
      id = R.id.cb_origin;
      ImageView cbOrigin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cbOrigin == null) {
        break missingId;
      }

      // The root itself is reused as optContainer, placed between the lookups. It costs no search
      // and cannot fail with the missing-view error, only with ClassCastException if the root type
      // differs.
      ConstraintLayout optContainer = (ConstraintLayout) rootView;

      id = R.id.tv_origin;
      TextView tvOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_send;
      // The layout must declare a ShapeTextView or subclass under tv_send for this cast to pass.
      ShapeTextView tvSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogChatPhotoSelectorBottomlayoutBinding((ConstraintLayout) rootView, cbOrigin,
          optContainer, tvOrigin, tvPreview, tvSend);
    }
    // The resource name is looked up only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
