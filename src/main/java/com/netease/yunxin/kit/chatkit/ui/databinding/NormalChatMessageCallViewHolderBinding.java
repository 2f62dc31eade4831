/*
 * Binds the call message row layout by inflating R.layout.normal_chat_message_call_view_holder or
 * accepting an already inflated view. bind resolves the two icons and the text by id, and throws
 * if any is absent. The top LinearLayout is exposed through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageCallViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatMessageCallIconIn;

  @NonNull
  public final ImageView chatMessageCallIconOut;

  @NonNull
  public final TextView chatMessageCallText;

  /**
   * Called only from bind once all three views are found, so every field is non-null and never
   * reassigned.
   */
  private NormalChatMessageCallViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatMessageCallIconIn, @NonNull ImageView chatMessageCallIconOut,
      @NonNull TextView chatMessageCallText) {
    this.rootView = rootView;
    this.chatMessageCallIconIn = chatMessageCallIconIn;
    this.chatMessageCallIconOut = chatMessageCallIconOut;
    this.chatMessageCallText = chatMessageCallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageCallViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageCallViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own LinearLayout rather than parent. When
    // attachToParent is true, the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.normal_chat_message_call_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageCallViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    // Checks icon in, then icon out, then text. The first one missing stops the search.
    missingId: {
      id = R.id.chat_message_call_icon_in;
      ImageView chatMessageCallIconIn = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallIconIn == null) {
        break missingId;
      }

      id = R.id.chat_message_call_icon_out;
      ImageView chatMessageCallIconOut = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallIconOut == null) {
        break missingId;
      }

      id = R.id.chat_message_call_text;
      TextView chatMessageCallText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new NormalChatMessageCallViewHolderBinding((LinearLayout) rootView,
          chatMessageCallIconIn, chatMessageCallIconOut, chatMessageCallText);
    }
    // Converts the failing numeric id to its resource name, such as one ending in
    // id/chat_message_call_text, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
