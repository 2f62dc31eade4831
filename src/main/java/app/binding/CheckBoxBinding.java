/*
 * Holds typed references to the views of the setting_option layout: a ConstraintLayout root with a
 * CheckBox, a ShapeTextView and a TextView. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by id and either returns a binding with every field set or
 * throws. The fields are final and set once in the constructor, so a binding always refers to the
 * tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeTextView;

import com.evsazo.game.R;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ShapeTextView installAction;

  @NonNull
  public final TextView menuItem;

  public CheckBoxBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ShapeTextView installAction, @NonNull TextView menuItem) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.installAction = installAction;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params, and
    // the root is added by hand afterwards. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.installAction;
      ShapeTextView installAction = ViewBindings.findChildViewById(rootView, id);
      if (installAction == null) {
        break missingId;
      }

      id = R.id.menuItem;
      TextView menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CheckBoxBinding((ConstraintLayout) rootView, checkbox, installAction, menuItem);
    }
    // getResourceName turns the last id tried into its full "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
