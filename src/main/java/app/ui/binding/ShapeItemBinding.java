/*
 * Wraps an already inflated layout whose root is a ShapeConstraintLayout holding two images and a
 * label. Only bind is offered, so the caller inflates the layout itself and passes the root. bind
 * finds imageLeft, imageRight and textLabel in that order and throws a NullPointerException with
 * the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

public final class ShapeItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textLabel;

  /**
   * imageLeft and imageRight share a type, so swapping them at the call compiles and wires them
   * backwards.
   */
  public ShapeItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // All three ids are numeric literals, checked in the same order as the constructor
      // parameters.
      id = 2131362718;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131363235;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131363465;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root passed to bind must be a ShapeConstraintLayout, or this cast throws
      // ClassCastException after all children were found.
      return new ShapeItemBinding((ShapeConstraintLayout) rootView, imageLeft, imageRight,
          textLabel);
    }
    // id still holds the first missing id, since each failed check breaks before the next
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
