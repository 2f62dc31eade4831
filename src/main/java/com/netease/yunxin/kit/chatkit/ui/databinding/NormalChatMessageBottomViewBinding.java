/*
 * Wraps the chat input bar layout so that callers can reach its views through typed fields instead
 * of repeated findViewById calls. Either inflate overload loads
 * R.layout.normal_chat_message_bottom_view and passes the top view to bind. bind looks up fifteen
 * children by id, uses the root itself as chatMessageInputRoot, and then builds the immutable
 * holder. If any child is absent, bind throws a NullPointerException naming the first missing id.
 * getRoot hands back the top ConstraintLayout for adding to a hierarchy or setting as content.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;
import com.evsazo.game.busibase.ui.PostEmojiContainerView;
import com.evsazo.game.busibase.ui.QuickEmojiContainerView;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class NormalChatMessageBottomViewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns. It is the same object that
   * chatMessageInputRoot holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 chatMessageActionsPanel;

  @NonNull
  public final EmojiPickerView chatMessageEmojiView;

  @NonNull
  public final FrameLayout chatMessageInputContainer;

  @NonNull
  public final EditText chatMessageInputEt;

  @NonNull
  public final RoundFrameLayout chatMessageInputLayout;

  /**
   * This is not a separate child. bind fills it with the root view cast to ConstraintLayout, so
   * this field and getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout chatMessageInputRoot;

  @NonNull
  public final RecordView chatMessageRecordView;

  @NonNull
  public final TextView chatMessageVoiceInTip;

  @NonNull
  public final PostEmojiContainerView emojiContainer;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivReplyClose;

  @NonNull
  public final LinearLayout llyReply;

  @NonNull
  public final QuickEmojiContainerView quickEmojiContainer;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final ShapeTextView tvSend;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. Each final field is
   * therefore set once and holds a non-null view for the life of the binding.
   */
  private NormalChatMessageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 chatMessageActionsPanel, @NonNull EmojiPickerView chatMessageEmojiView,
      @NonNull FrameLayout chatMessageInputContainer, @NonNull EditText chatMessageInputEt,
      @NonNull RoundFrameLayout chatMessageInputLayout,
      @NonNull ConstraintLayout chatMessageInputRoot, @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip, @NonNull PostEmojiContainerView emojiContainer,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivImg, @NonNull ImageView ivReplyClose,
      @NonNull LinearLayout llyReply, @NonNull QuickEmojiContainerView quickEmojiContainer,
      @NonNull TextView tvReplyContent, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.emojiContainer = emojiContainer;
    this.ivEmoji = ivEmoji;
    this.ivImg = ivImg;
    this.ivReplyClose = ivReplyClose;
    this.llyReply = llyReply;
    this.quickEmojiContainer = quickEmojiContainer;
    this.tvReplyContent = tvReplyContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no LayoutParams from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own top view rather than parent,
    // which is what bind needs. When parent is given, it still supplies the LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.normal_chat_message_bottom_view, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    // Lookups run in field order and the first null skips all the rest. If both iv_img and tv_send
    // are absent, the exception names only iv_img.
    missingId: {
      id = R.id.chat_message_actions_panel;
      // findChildViewById searches the children of rootView and returns null when rootView is not
      // a ViewGroup. A wrong top view therefore fails on this first id.
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      EditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      RoundFrameLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      // A child search does not match the root itself, so the root is cast here rather than looked
      // up. A root of any other type throws ClassCastException at this line.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      PostEmojiContainerView emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.quick_emoji_container;
      QuickEmojiContainerView quickEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickEmojiContainer == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The root cast repeats the one done
      // for chatMessageInputRoot.
      return new NormalChatMessageBottomViewBinding((ConstraintLayout) rootView,
          chatMessageActionsPanel, chatMessageEmojiView, chatMessageInputContainer,
          chatMessageInputEt, chatMessageInputLayout, chatMessageInputRoot, chatMessageRecordView,
          chatMessageVoiceInTip, emojiContainer, ivEmoji, ivImg, ivReplyClose, llyReply,
          quickEmojiContainer, tvReplyContent, tvSend);
    }
    // id still holds the value that failed. getResourceName turns it into its package:type/entry
    // form, so a missing tv_send yields a message ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
