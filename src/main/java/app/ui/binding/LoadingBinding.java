/*
 * Binds a loading or status panel with an icon, a progress widget and three text views, rooted at
 * a ShapeConstraintLayout, into typed final fields. inflate creates the tree and passes it to
 * bind. bind first casts the root, storing it as both rootView and innerLayout, then finds five
 * required children and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root for this field rather than looking it up.
   */
  @NonNull
  public final ShapeConstraintLayout innerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressWidget progress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  public LoadingBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout innerLayout, @NonNull ImageView iconImage,
      @NonNull ProgressWidget progress, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.iconImage = iconImage;
    this.progress = progress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when asked; it requires a non-null parent.
    View root = inflater.inflate(2131558681, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned and cannot break out of the block; a wrong root
      // type throws ClassCastException right away.
      ShapeConstraintLayout innerLayout = (ShapeConstraintLayout) rootView;

      // From here each step sets id first, so a break always leaves a value the code after the
      // block can name.
      id = 2131362828;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progress = (ProgressWidget) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363982;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363983;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363985;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only after the five lookups succeed; innerLayout is passed as the same object as
      // the root.
      return new LoadingBinding((ShapeConstraintLayout) rootView, innerLayout, iconImage, progress,
          titleText, subtitleText, actionText);
    }
    // The message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
