/*
 * Gives typed access to a layout whose root is a ShapeConstraintLayout and which holds a nested
 * ConstraintLayout and ShapeConstraintLayout, an ImageView, a ShapeableImageView and five
 * TextViews. inflate builds the tree, and bind finds ten children by id in a fixed order,
 * returning a binding or throwing on the first one that is absent. The ids come from R classes of
 * several packages and from plain integers, and all of them compare as plain int values during
 * lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;

public final class ItemShapeAvatarBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Filled from the action_text id.
   */
  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ShapeConstraintLayout cslCard;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  /**
   * Filled from the tv_content id of another package's R class, while tvContent above comes from a
   * plain integer id.
   */
  @NonNull
  public final TextView tvNickname;

  /**
   * Filled from a plain integer id, not from tv_title, which goes to tvWorks.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the tv_name id.
   */
  @NonNull
  public final TextView tvType;

  /**
   * Filled from the tv_title id.
   */
  @NonNull
  public final TextView tvWorks;

  public ItemShapeAvatarBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView btnText,
      @NonNull ConstraintLayout clLayout, @NonNull ShapeConstraintLayout cslCard,
      @NonNull ImageView ivAdd, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvWorks) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.clLayout = clLayout;
    this.cslCard = cslCard;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWorks = tvWorks;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(2131558751, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break here jumps to the throw after the block, with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.action_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.csl_card;
      ShapeConstraintLayout cslCard = ViewBindings.findChildViewById(rootView, id);
      if (cslCard == null) {
        break missingId;
      }

      // Reading the id from another package's R class has no effect on lookup, which only matches
      // the integer id.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Plain integer id; tvTitle below is found the same way.
      id = 2131364047;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = 2131364091;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_name;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvWorks == null) {
        break missingId;
      }

      // Reached only once all ten children are found; the root must be a ShapeConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new ItemShapeAvatarBinding((ShapeConstraintLayout) rootView, btnText, clLayout,
          cslCard, ivAdd, ivAvatar, tvContent, tvNickname, tvTitle, tvType, tvWorks);
    }
    // The id becomes its resource name so the message identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
