/*
 * Binds a form view tree rooted at a ShapeConstraintLayout: a check box, two text inputs, a close
 * image, five text views and a ShapeTextView. The single inflate overload inflates the tree and
 * passes it to bind. bind looks up all ten children in turn and either returns a fully populated
 * instance or throws, naming the first child that is missing. Some ids come from R classes of
 * other packages, but each lookup still searches only under the given root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormDialogBinding2 implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView submitButton;

  public FormDialogBinding2(@NonNull ShapeConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText titleInput, @NonNull EditText contentInput, @NonNull ImageView closeButton,
      @NonNull TextView hintText, @NonNull TextView subtitleText, @NonNull TextView infoText,
      @NonNull TextView nameText, @NonNull TextView titleText,
      @NonNull ShapeTextView submitButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.closeButton = closeButton;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.nameText = nameText;
    this.titleText = titleText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here, so a caller who wants a detached view passes a
    // null parent and false. The inflater never attaches; addView does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558736, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDialogBinding2 bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // On the first null result control leaves this block with id still set, so the later lookups
    // are skipped and the exception names exactly that view.
    missingId: {
      id = 2131362095;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362431;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = 2131362433;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the numeric ids around it, but the
      // search is still limited to views under rootView.
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131363976;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131364203;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364211;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Resolved from the SMS SDK's R class. The check is the same as for the other ids, and a
      // view missing here is reported under that resource's name.
      id = cn.smssdk.gui.R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364497;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a ShapeConstraintLayout.
      return new FormDialogBinding2((ShapeConstraintLayout) rootView, checkBox, titleInput,
          contentInput, closeButton, hintText, subtitleText, infoText, nameText, titleText,
          submitButton);
    }
    // Turns the failing id into its full resource name, such as package:id/name, so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
