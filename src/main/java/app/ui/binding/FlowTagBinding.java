/*
 * Binds a layout whose root ConstraintLayout also serves as innerLayout, plus eight required
 * children: a shaped badge container, an image, a flow of tags, two shaped buttons and three
 * texts. inflate builds the tree and passes it to bind, which casts the root first and then looks
 * up each child in turn. The first child not found aborts bind with a NullPointerException naming
 * its id, while a root that is not a ConstraintLayout aborts earlier with ClassCastException.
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

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.FlowLayout;

public final class FlowTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, set from the cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ShapeConstraintLayout badgeLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final TextView countText;

  public FlowTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout,
      @NonNull ShapeConstraintLayout badgeLayout, @NonNull ImageView avatarImage,
      @NonNull FlowLayout tagFlow, @NonNull ShapeTextView primaryButton,
      @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull ShapeTextView secondaryButton, @NonNull TextView countText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.badgeLayout = badgeLayout;
    this.avatarImage = avatarImage;
    this.tagFlow = tagFlow;
    this.primaryButton = primaryButton;
    this.nameText = nameText;
    this.timeText = timeText;
    this.secondaryButton = secondaryButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and detached, so no parent-specific LayoutParams are created for the
   * root.
   */
  @NonNull
  public static FlowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559237, parent, false);
    // attachToParent true with a null parent makes addView throw; the root is added after
    // inflation but before bind, so a failed bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type fails at once, even when every
      // child would be found.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = 2131362249;
      ShapeConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131362874;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362996;
      FlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = 2131363801;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131364170;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131364351;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364352;
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131364356;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and innerLayout both receive the
      // same view.
      return new FlowTagBinding((ConstraintLayout) rootView, innerLayout, badgeLayout, avatarImage,
          tagFlow, primaryButton, nameText, timeText, secondaryButton, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
