/*
 * Collects typed references to the fifteen child views of the chat layout under a LinearLayout
 * root. These include a BackTitleBar, a MessageBottomLayout, a ChatMessageListView, a
 * SmartRefreshLayout, several FrameLayout containers, TextViews, and the packet-exchange shape
 * views. inflate builds the layout from its resource and calls bind, which resolves each child in
 * a fixed order and calls the private constructor only when none is missing. Every public field of
 * a returned instance is therefore non-null, and callers reach these views through fields instead
 * of separate id lookups. If a single lookup fails, bind throws and no binding is returned.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class NormalChatViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout chatViewBody;

  public final FrameLayout chatViewBodyBottom;

  public final FrameLayout chatViewBodyTop;

  public final FrameLayout chatViewBottom;

  public final BackTitleBar chatViewTitle;

  public final FrameLayout chatViewTitleLayout;

  public final MessageBottomLayout inputView;

  public final ImageView ivArrow;

  public final ChatMessageListView messageView;

  public final SmartRefreshLayout smartRefresh;

  public final TextView tvInputTip;

  public final TextView tvNotification;

  public final ShapeTextView tvPacketExchange;

  public final ShapeTextView tvPacketVacant;

  public final ShapeConstraintLayout viewPacketExchange;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, after all fifteen
   * views have passed their null checks.
   */
  private NormalChatViewBinding(LinearLayout rootView,
      FrameLayout chatViewBody, FrameLayout chatViewBodyBottom,
      FrameLayout chatViewBodyTop, FrameLayout chatViewBottom,
      BackTitleBar chatViewTitle, FrameLayout chatViewTitleLayout,
      MessageBottomLayout inputView, ImageView ivArrow,
      ChatMessageListView messageView, SmartRefreshLayout smartRefresh,
      TextView tvInputTip, TextView tvNotification,
      ShapeTextView tvPacketExchange, ShapeTextView tvPacketVacant,
      ShapeConstraintLayout viewPacketExchange) {
    this.rootView = rootView;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.chatViewTitle = chatViewTitle;
    this.chatViewTitleLayout = chatViewTitleLayout;
    this.inputView = inputView;
    this.ivArrow = ivArrow;
    this.messageView = messageView;
    this.smartRefresh = smartRefresh;
    this.tvInputTip = tvInputTip;
    this.tvNotification = tvNotification;
    this.tvPacketExchange = tvPacketExchange;
    this.tvPacketVacant = tvPacketVacant;
    this.viewPacketExchange = viewPacketExchange;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NormalChatViewBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent LayoutParams and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static NormalChatViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams because attachToRoot is false; attaching
    // happens solely through addView below, which throws NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.normal_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormalChatViewBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared. For example, if only smartRefresh is
    // absent, the nine lookups before it succeed and id is then R.id.smartRefresh. The break skips
    // the remaining five lookups and the constructor, and the exception names that id.
    missingId: {
      id = R.id.chat_view_body;
      FrameLayout chatViewBody = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_title;
      // The null check covers only absence; if the layout declares a different class under this
      // id, the cast throws ClassCastException instead of the missing-view error.
      BackTitleBar chatViewTitle = (BackTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.chat_view_title_layout;
      FrameLayout chatViewTitleLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.inputView;
      MessageBottomLayout inputView = (MessageBottomLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = (ChatMessageListView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_packet_exchange;
      // The same applies to the shape view casts here and below: a view of another type under
      // these ids fails with ClassCastException rather than a NullPointerException.
      ShapeTextView tvPacketExchange = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPacketExchange == null) {
        break missingId;
      }

      id = R.id.tv_packet_vacant;
      ShapeTextView tvPacketVacant = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPacketVacant == null) {
        break missingId;
      }

      id = R.id.view_packet_exchange;
      ShapeConstraintLayout viewPacketExchange = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPacketExchange == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is cast to LinearLayout,
      // so a root of another type throws ClassCastException here.
      return new NormalChatViewBinding((LinearLayout) rootView, chatViewBody, chatViewBodyBottom,
          chatViewBodyTop, chatViewBottom, chatViewTitle, chatViewTitleLayout, inputView, ivArrow,
          messageView, smartRefresh, tvInputTip, tvNotification, tvPacketExchange, tvPacketVacant,
          viewPacketExchange);
    }
    // id still holds the failed lookup's id, because each assignment precedes its lookup and the
    // break happens before the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
