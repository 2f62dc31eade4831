/*
 * Gives code direct, typed access to the views of one inflated layout. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by ID in a fixed order and
 * fails fast, naming the first child that is absent. The resulting object only holds final
 * references, and getRoot returns the same ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class ConversationCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView countBtn;

  @NonNull
  public final RecyclerView countRv;

  @NonNull
  public final TextView countT1;

  @NonNull
  public final TextView countT2;

  public ConversationCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countBtn, @NonNull RecyclerView countRv, @NonNull TextView countT1,
      @NonNull TextView countT2) {
    this.rootView = rootView;
    this.countBtn = countBtn;
    this.countRv = countRv;
    this.countT1 = countT1;
    this.countT2 = countT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, but
    // returns the new root itself. Passing true would return parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(2131558516, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationCountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    // Every successful path returns from inside this block, so control reaches the code after it
    // only through a break. The label and the later String local may share a name because Java
    // keeps labels in a separate namespace.
    missingId: {
      id = R.id.iv_close;
      ImageView countBtn = ViewBindings.findChildViewById(rootView, id);
      if (countBtn == null) {
        break missingId;
      }

      id = 2131363560;
      RecyclerView countRv = ViewBindings.findChildViewById(rootView, id);
      if (countRv == null) {
        break missingId;
      }

      // This ID comes from the chatkit R class and is written fully qualified, because the
      // imported R is the conversationkit one.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_num;
      TextView countT1 = ViewBindings.findChildViewById(rootView, id);
      if (countT1 == null) {
        break missingId;
      }

      id = 2131364493;
      TextView countT2 = ViewBindings.findChildViewById(rootView, id);
      if (countT2 == null) {
        break missingId;
      }

      return new ConversationCountBinding((ConstraintLayout) rootView, countBtn, countRv, countT1,
          countT2);
    }
    // Example: if countBtn and countRv exist but the tv_num view does not, id still holds that ID,
    // and the message ends with its name in the package:id/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
