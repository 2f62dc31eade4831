/*
 * Binds a shaped card, container, add and delete icons, cover image, add text, button, label and
 * footer under a FrameLayout root. inflate creates the layout, attaches it to the parent when
 * asked, and passes it to bind. bind looks up the nine children in a fixed order and throws a
 * NullPointerException naming the first id not found, so no field is ever set to null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ShapeCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout card;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ShapeTextView button;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout footer;

  public ShapeCardBinding(@NonNull FrameLayout rootView, @NonNull ShapeConstraintLayout card,
      @NonNull FrameLayout container, @NonNull ImageView addIcon, @NonNull ImageView deleteIcon,
      @NonNull ShapeableImageView cover, @NonNull TextView addText, @NonNull ShapeTextView button,
      @NonNull TextView label, @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.addIcon = addIcon;
    this.deleteIcon = deleteIcon;
    this.cover = cover;
    this.addText = addText;
    this.button = button;
    this.label = label;
    this.footer = footer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists; parent may be null only when attachToParent is false,
   * because addView is called on it.
   */
  @NonNull
  public static ShapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself, still sized by the
    // parent's layout params when a parent is given.
    View root = inflater.inflate(2131559252, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run from card to footer; if card, container and addIcon exist but deleteIcon
    // does not, id holds R.id.iv_del when the break reaches the throw.
    missingId: {
      id = 2131361922;
      // A found view of another class makes this cast throw ClassCastException rather than break
      // to the missing-view path.
      ShapeConstraintLayout card = (ShapeConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362114;
      FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Some ids come from the imported library R class and others are numeric constants; both go
      // through the same lookup.
      id = R.id.iv_add;
      ImageView addIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = 2131362983;
      ShapeableImageView cover = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = 2131364086;
      ShapeTextView button = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131364361;
      TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131364626;
      ConstraintLayout footer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws after all nine children
      // were found.
      return new ShapeCardBinding((FrameLayout) rootView, card, container, addIcon, deleteIcon,
          cover, addText, button, label, footer);
    }
    // The message is "Missing required view with ID: " followed by the resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
