/*
 * Binds the chat_base_pin_view_holder layout: a ConstraintLayout root holding an avatar, a sender
 * name, a time, a more-action image, a divider, and a message body with a long-clickable
 * container. inflate inflates the layout and hands its root to bind; bind can also be used on an
 * existing tree from that layout. bind finds the seven required children by id in a fixed order
 * and uses the root itself for fileBaseRoot. It either returns the binding or throws naming the
 * first id it could not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;

public final class ChatBasePinViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * Same object as the private root, so changes made through this field and through getRoot affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout fileBaseRoot;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ContactAvatarView messageAvatar;

  @NonNull
  public final LinearLayout messageBody;

  @NonNull
  public final LongClickableFrameLayout messageContainer;

  @NonNull
  public final TextView otherUsername;

  @NonNull
  public final TextView tvTime;

  private ChatBasePinViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ConstraintLayout fileBaseRoot,
      @NonNull ImageView ivMoreAction, @NonNull ContactAvatarView messageAvatar,
      @NonNull LinearLayout messageBody,
      @NonNull LongClickableFrameLayout messageContainer, @NonNull TextView otherUsername,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.fileBaseRoot = fileBaseRoot;
    this.ivMoreAction = ivMoreAction;
    this.messageAvatar = messageAvatar;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.otherUsername = otherUsername;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBasePinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBasePinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_base_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBasePinViewHolderBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // fileBaseRoot is the root view cast to ConstraintLayout, so it needs no lookup; id keeps
      // R.id.divider_line until the next lookup sets it.
      ConstraintLayout fileBaseRoot = (ConstraintLayout) rootView;

      id = R.id.iv_more_action;
      ImageView ivMoreAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.message_avatar;
      ContactAvatarView messageAvatar = (ContactAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      // Ids in this layout mix snake case and camel case. Each R.id field here must match the id
      // as written in the layout, or the lookup returns null and bind throws.
      id = R.id.messageBody;
      LinearLayout messageBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LongClickableFrameLayout messageContainer = (LongClickableFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.otherUsername;
      TextView otherUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherUsername == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, for the private root and for fileBaseRoot, so
      // both refer to one view.
      return new ChatBasePinViewHolderBinding((ConstraintLayout) rootView, dividerLine,
          fileBaseRoot, ivMoreAction, messageAvatar, messageBody, messageContainer, otherUsername,
          tvTime);
    }
    // Example: if otherUsername is absent, the avatar, body and container were found, id is
    // R.id.otherUsername, tvTime is never searched, and the message ends with id/otherUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
