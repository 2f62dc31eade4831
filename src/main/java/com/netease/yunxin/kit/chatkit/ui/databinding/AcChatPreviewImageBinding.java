/*
 * Holds typed references to the views of the chat picture preview layout. inflate inflates the
 * layout without attaching it, optionally adds the root to the parent itself, then calls bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when all
 * four are found; otherwise it throws, naming the first missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Binding for ac_chat_preview_image, the full-screen picture preview of the chat and the post
 * editor: the pager, the back and select buttons, and the photo selector's bottom bar.
 */
public final class AcChatPreviewImageBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final DialogChatPhotoSelectorBottomlayoutBinding bottom;

  @NonNull public final ImageView cbState;

  @NonNull public final ImageView ivBack;

  @NonNull public final ViewPager viewpager2;

  private AcChatPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull DialogChatPhotoSelectorBottomlayoutBinding bottom, @NonNull ImageView cbState,
      @NonNull ImageView ivBack, @NonNull ViewPager viewpager2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cbState = cbState;
    this.ivBack = ivBack;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChatPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChatPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_chat_preview_image, parent, false);
    if (attachToParent) {
      // The root is added here rather than through inflate's attachToRoot, so bind receives the
      // inflated root itself. parent must be non-null when attachToParent is true, or this line
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChatPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed,
    // and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The bottom bar gets its own binding class, bound before the remaining lookups run.
      DialogChatPhotoSelectorBottomlayoutBinding binding_bottom = DialogChatPhotoSelectorBottomlayoutBinding.bind(bottom);

      id = R.id.cb_state;
      ImageView cbState = ViewBindings.findChildViewById(rootView, id);
      if (cbState == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new AcChatPreviewImageBinding((FrameLayout) rootView, binding_bottom, cbState, ivBack,
          viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
