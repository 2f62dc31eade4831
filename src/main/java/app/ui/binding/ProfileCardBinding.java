/*
 * Binds a card layout whose ConstraintLayout root contains a shaped content container, three icons
 * and several plain and shaped text labels. inflate creates the tree and passes it to bind, which
 * collects nine children by id in a fixed order, then builds the binding with the root stored
 * twice, as rootView and as layoutRoot. Any missing child stops the lookup at once with a
 * NullPointerException naming that id, so a layout edit that drops or renames one of these ids
 * breaks every caller at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ProfileCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeConstraintLayout content;

  /**
   * Same object as rootView; bind passes the root for both parameters.
   */
  public final ConstraintLayout layoutRoot;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ShapeTextView label1;

  public final TextView label2;

  public final ShapeTextView label2Shape;

  public final TextView label3;

  public final TextView label3Shape;

  public final ShapeTextView tLowest;

  public ProfileCardBinding(ConstraintLayout rootView,
      ShapeConstraintLayout content, ConstraintLayout layoutRoot, ImageView icon1,
      ImageView icon2, ImageView icon3, ShapeTextView label1, TextView label2,
      ShapeTextView label2Shape, TextView label3,
      TextView label3Shape, ShapeTextView tLowest) {
    this.rootView = rootView;
    this.content = content;
    this.layoutRoot = layoutRoot;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.label1 = label1;
    this.label2 = label2;
    this.label2Shape = label2Shape;
    this.label3 = label3;
    this.label3Shape = label3Shape;
    this.tLowest = tLowest;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView runs only when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(2131559010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileCardBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131362249;
      // content is the first lookup; if it is missing, the error names its id and the root is
      // never cast.
      ShapeConstraintLayout content = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast runs after content is found, so a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of reaching the missing-view error for later ids.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = 2131362826;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131362871;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131362874;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131363801;
      ShapeTextView label1 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131364170;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131364282;
      ShapeTextView label2Shape = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2Shape == null) {
        break missingId;
      }

      id = 2131364351;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131364356;
      // label3Shape is typed as a plain TextView while label2Shape is a ShapeTextView; the cast
      // follows the field type, so the view with this id only needs to be some TextView.
      TextView label3Shape = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3Shape == null) {
        break missingId;
      }

      id = 2131364378;
      ShapeTextView tLowest = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tLowest == null) {
        break missingId;
      }

      return new ProfileCardBinding(layoutRoot, content, layoutRoot, icon1, icon2, icon3,
          label1, label2, label2Shape, label3, label3Shape, tLowest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
