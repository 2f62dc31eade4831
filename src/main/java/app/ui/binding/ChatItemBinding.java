/*
 * Wraps a layout whose root is a ConstraintLayout, holding direct references to two image views, a
 * nested RecyclerView and two text views. inflate builds the view tree and hands its root to bind.
 * bind looks up each child by ID once, in declaration order. It either returns a binding with
 * every field set or throws an exception naming the first child it could not find. Callers then
 * read the public final fields instead of searching the tree again.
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

import cn.smssdk.gui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvFriendEllipse;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull ImageView imageView, @NonNull RecyclerView rvFriendEllipse, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.imageView = imageView;
    this.rvFriendEllipse = rvFriendEllipse;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that parent while still returning the new root. Attaching, if requested, happens on the next
    // line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131559241, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id always
    // holds the ID of the failed lookup, because it is assigned just before each search.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatarImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = 2131362869;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363563;
      RecyclerView rvFriendEllipse = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFriendEllipse == null) {
        break missingId;
      }

      id = 2131364152;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131364153;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five child lookups succeed, so a root
      // of another class fails here with ClassCastException.
      return new ChatItemBinding((ConstraintLayout) rootView, avatarImageView, imageView,
          rvFriendEllipse, textView1, textView2);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
