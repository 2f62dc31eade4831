/*
 * Binds an item layout whose ShapeConstraintLayout root holds an avatar image, a close image, two
 * RecyclerViews and three text views. Its IDs come from names in the imported R class, a name from
 * a second R class and plain numeric values. bind checks them in a fixed order and throws with the
 * resource name of the first one missing. inflate sets up the tree and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

public final class UserItemBinding implements ViewBinding {
  /**
   * Declared as ShapeConstraintLayout, so the final cast in bind fails if the layout's root is any
   * other class.
   */
  public final ShapeConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final ImageView ivClose;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final TextView dateText;

  public final TextView nicknameText;

  public final TextView contentText;

  public UserItemBinding(ShapeConstraintLayout rootView, ImageView ivAvatar,
      ImageView ivClose, RecyclerView firstList, RecyclerView secondList, TextView dateText,
      TextView nicknameText, TextView contentText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.firstList = firstList;
    this.secondList = secondList;
    this.dateText = dateText;
    this.nicknameText = nicknameText;
    this.contentText = contentText;
  }

  @Override
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only gives the root its
   * layout parameters.
   */
  public static UserItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558722, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Taken from the imported R class, the same one that later supplies tv_nickname.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // ivAvatar and ivClose read their IDs from two different R classes. Each must match the
      // ID used in the layout.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The two lists use neighbouring IDs and are both RecyclerViews. Swapping the IDs in the
      // layout would bind each field to the other list without any error.
      id = 2131363571;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131363572;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131364249;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Comes from the imported R class, like ivAvatar, not from the class that supplies iv_close.
      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131364286;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new UserItemBinding((ShapeConstraintLayout) rootView, ivAvatar, ivClose,
          firstList, secondList, dateText, nicknameText, contentText);
    }
    // Reports the ID stored by the step that failed, as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
