/*
 * Holds typed references to the child views of one layout whose root is a ConstraintLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and passes the results positionally to the constructor. The first lookup
 * that returns null ends the search, and a NullPointerException names that id's resource. An
 * instance only stores these references and holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class AddPhotoBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout addLayout;

  /**
   * Filled from the constructor's buttonRemove argument, so the field and parameter names differ
   * for the same view.
   */
  @NonNull
  public final ImageButton idClose;

  /**
   * Filled from the group argument; a ConstraintLayout Group changes visibility of views it
   * references rather than containing them.
   */
  @NonNull
  public final Group contentLayout;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ShapeableImageView imageAvatar;

  /**
   * Filled from the textBadge argument, again under a different field name.
   */
  @NonNull
  public final ShapeTextView tvSwitch;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters follow bind's lookup order, not field order, so a new view must be added in the
   * same position in both places.
   */
  public AddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout addLayout, @NonNull ImageView imagePhoto,
      @NonNull Group group, @NonNull ImageButton buttonRemove,
      @NonNull ShapeableImageView imageAvatar, @NonNull TextView textAdd,
      @NonNull ShapeTextView textBadge) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.imagePhoto = imagePhoto;
    this.contentLayout = group;
    this.idClose = buttonRemove;
    this.imageAvatar = imageAvatar;
    this.textAdd = textAdd;
    this.tvSwitch = textBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns parent instead of the
    // layout's own root, and bind's cast would get the wrong view. When requested, attaching is
    // done separately below.
    View root = inflater.inflate(2131559475, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first two ids come from two different imported R classes and the rest are numeric
      // literals; each is checked the same way.
      id = R.id.add_layout;
      ShapeConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.chatkit.ui.R.id.add_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = 2131362286;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362724;
      ImageButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = 2131362857;
      ShapeableImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = 2131364457;
      ShapeTextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new AddPhotoBinding((ConstraintLayout) rootView, addLayout, imagePhoto, group,
          buttonRemove, imageAvatar, textAdd, textBadge);
    }
    // Reached only through a break, so id still holds the first id that was not found;
    // getResourceName turns it into the readable resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
