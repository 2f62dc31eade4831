/*
 * Binds the permission_layout layout: a ShapeConstraintLayout root with an ImageView, a Button and
 * a TextView. bind looks each child up in order and builds the binding only if none is missing.
 * Otherwise it throws, naming the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import com.evsazo.game.R;

public final class ShapeButtonBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView messageText;

  public ShapeButtonBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull Button tvConfirm, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tvConfirm = tvConfirm;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is a separate step that needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // tvConfirm is bound to the view with id navigationPermission. That view must be a Button or
      // a subclass of it, or the assignment throws ClassCastException.
      id = R.id.navigationPermission;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // messageText comes from the view with id permissionText.
      id = R.id.permissionText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed.
      return new ShapeButtonBinding((ShapeConstraintLayout) rootView, iconImage,
          tvConfirm, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
