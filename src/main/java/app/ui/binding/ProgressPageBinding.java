/*
 * Binds a layout whose root is a ProgressWidget and that holds a fragment container, an
 * empty-state image, a ConstraintLayout, a ShapeFrameLayout and two TextViews. bind looks up each
 * child by ID in turn and throws naming the first one missing. The progress field is not looked
 * up; it is the root itself. Both inflate overloads end in bind, and the one-argument form
 * inflates without a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeFrameLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class ProgressPageBinding implements ViewBinding {
  @NonNull
  public final ProgressWidget rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final ConstraintLayout layoutBind;

  @NonNull
  public final ShapeFrameLayout shape;

  /**
   * Same instance as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ProgressWidget progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ProgressPageBinding(@NonNull ProgressWidget rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView emptyImageView,
      @NonNull ConstraintLayout layoutBind, @NonNull ShapeFrameLayout shape,
      @NonNull ProgressWidget progress, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.emptyImageView = emptyImageView;
    this.layoutBind = layoutBind;
    this.shape = shape;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ProgressWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362593;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362834;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = 2131363001;
      ConstraintLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutBind == null) {
        break missingId;
      }

      id = 2131363015;
      ShapeFrameLayout shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      // The root doubles as the progress widget, so this cast runs only after the first four
      // lookups succeed. A root of another class then fails with ClassCastException.
      ProgressWidget progress = (ProgressWidget) rootView;

      id = 2131364003;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131364004;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProgressPageBinding((ProgressWidget) rootView, fragmentContainer, emptyImageView,
          layoutBind, shape, progress, subtitle, title);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558849, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
