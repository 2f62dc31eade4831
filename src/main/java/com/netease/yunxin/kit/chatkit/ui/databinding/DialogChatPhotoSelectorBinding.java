/*
 * Binds the photo selector dialog, a frame holding a photo-picking container and an included
 * bottom bar. bind finds the bottom bar's root by ID and wraps it in its own
 * DialogChatPhotoSelectorBottomlayoutBinding, so its controls are reached through the bottom field
 * rather than directly. It then finds the picking container.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.PhotoPickContainerView;

public final class DialogChatPhotoSelectorBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * A nested binding rather than a View, giving access to the bottom bar's own children.
   */
  @NonNull public final DialogChatPhotoSelectorBottomlayoutBinding bottom;

  @NonNull public final PhotoPickContainerView containerView;

  private DialogChatPhotoSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull DialogChatPhotoSelectorBottomlayoutBinding bottom,
      @NonNull PhotoPickContainerView containerView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatPhotoSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      // Fetched as a plain View first because the nested binding's bind does its own casting and
      // searching.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // If the bar lacks one of its children, the nested bind throws its own NullPointerException
      // naming that child. The exception leaves this method before the container lookup runs, so
      // this method's message is not used in that case.
      DialogChatPhotoSelectorBottomlayoutBinding binding__bottom = DialogChatPhotoSelectorBottomlayoutBinding.bind(bottom);

      id = R.id.container_view;
      PhotoPickContainerView containerView = (PhotoPickContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      return new DialogChatPhotoSelectorBinding((FrameLayout) rootView, binding__bottom,
          containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
