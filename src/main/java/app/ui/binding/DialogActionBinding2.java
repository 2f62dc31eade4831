/*
 * Binds a dialog view tree that already exists: bind finds four required children and exposes the
 * root twice, as rootView and as contentLayout. There is no inflate method here, so the caller
 * inflates the layout first and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class DialogActionBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Always the same object as rootView; bind obtains it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  public DialogActionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView closeImage, @NonNull TextView messageText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131361888;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast comes after the actionButton lookup, so an absent actionButton is reported as an
      // absent view even when the root is not a ConstraintLayout; once actionButton is found, a
      // root of the wrong type throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362641;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362643;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363826;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same object already held in contentLayout.
      return new DialogActionBinding2((ConstraintLayout) rootView, actionButton, contentLayout,
          closeImage, messageText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
