/*
 * Binds the tip layout, a FrameLayout root holding one TextView. inflate builds the layout under
 * an optional parent and hands it to bind, which finds the text view by id and wraps it with the
 * root, or throws a NullPointerException naming the id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageTipViewHolderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView messageTipText;

  private NormalChatMessageTipViewHolderBinding(FrameLayout rootView,
      TextView messageTipText) {
    this.rootView = rootView;
    this.messageTipText = messageTipText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NormalChatMessageTipViewHolderBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NormalChatMessageTipViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies LayoutParams; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_chat_message_tip_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NormalChatMessageTipViewHolderBinding bind(View rootView) {
    // Looks up the child view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.messageTipText;
      TextView messageTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTipText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even though the text
      // view was found.
      return new NormalChatMessageTipViewHolderBinding((FrameLayout) rootView, messageTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
