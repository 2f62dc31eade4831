/*
 * Binds an avatar image and the title and tips text views under a ConstraintLayout root. bind
 * looks them up in that order and throws a NullPointerException naming the first missing id;
 * getRoot returns the root it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tips;

  public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView title, @NonNull TextView tips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so the throw below reports whichever id was assigned last; if
    // only tips is absent, it reports the tips id.
    missingId: {
      id = 2131361937;
      ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131361939;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131361940;
      TextView tips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ImageTextBinding2((ConstraintLayout) rootView, avatar, title, tips);
    }
    // An id unknown to the root's Resources makes getResourceName throw
    // Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
