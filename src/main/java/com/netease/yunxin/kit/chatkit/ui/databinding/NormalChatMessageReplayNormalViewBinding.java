/*
 * Binds R.layout.normal_chat_message_replay_normal_view, a layout whose only view is a TextView.
 * That view serves as both the root and tvReply, so bind does no id lookup and cannot report a
 * missing child.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageReplayNormalViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReply;

  private NormalChatMessageReplayNormalViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageReplayNormalViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageReplayNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_chat_message_replay_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageReplayNormalViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. A null root fails here with the message rootView
    // instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvReply and the root are the same object. Any root that is not a TextView throws
    // ClassCastException here.
    TextView tvReply = (TextView) rootView;

    return new NormalChatMessageReplayNormalViewBinding((TextView) rootView, tvReply);
  }
}
