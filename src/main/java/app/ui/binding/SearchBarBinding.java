/*
 * Binds a LinearLayout-rooted form with a title, two EditTexts, a Button and an ImageView. bind
 * finds the five children by id in a fixed order and stops with a NullPointerException naming the
 * first absent one. inflate creates the layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final EditText extraInputView;

  @androidx.annotation.NonNull
  public final EditText inputView;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final Button submitButton;

  @androidx.annotation.NonNull
  public final TextView titleView;

  /**
   * Parameters follow bind's lookup order: title, input, button, icon, then the extra input.
   */
  public SearchBarBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView titleView,
      @androidx.annotation.NonNull EditText inputView,
      @androidx.annotation.NonNull Button submitButton,
      @androidx.annotation.NonNull ImageView iconView,
      @androidx.annotation.NonNull EditText extraInputView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.inputView = inputView;
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.extraInputView = extraInputView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to a container and
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the value passed to bind is the
    // LinearLayout and not the parent.
    View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchBarBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131362637;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363373;
      EditText inputView = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = 2131363404;
      // The cast requires a Button or a subclass of it under this id, so any other widget throws
      // ClassCastException.
      Button submitButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131364613;
      // This is looked up last: if only this EditText is absent, the first four lookups succeed
      // and the message names this one.
      EditText extraInputView = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraInputView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, and none of the child lookups checks the root's type.
      return new SearchBarBinding((LinearLayout) rootView, titleView, inputView, submitButton,
          iconView, extraInputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
