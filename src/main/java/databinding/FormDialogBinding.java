/*
 * Holds the views of the real-name form layout. The private constructor casts the inflated root to
 * LinearLayout and finds each child by its id. Because that constructor is private,
 * inflateWithParent is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;

/** Views of real_name_form, the real-name verification form (name, ID number, agreement tick). */
public final class FormDialogBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView closeButton;
  @NonNull public final TextView hintText;
  @NonNull public final EditText contentInput;
  @NonNull public final EditText titleInput;
  @NonNull public final CheckBox checkBox;
  @NonNull public final TextView infoText;
  @NonNull public final TextView submitButton;

  private FormDialogBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    closeButton = root.findViewById(R.id.real_name_close);
    hintText = root.findViewById(R.id.real_name_hint);
    contentInput = root.findViewById(R.id.real_name_name);
    titleInput = root.findViewById(R.id.real_name_id);
    checkBox = root.findViewById(R.id.real_name_agree);
    infoText = root.findViewById(R.id.real_name_agreement);
    submitButton = root.findViewById(R.id.real_name_submit);
  }

  @NonNull
  public static FormDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies the root's layout params even though attachToParent is false here.
    // The root is added only below, and only on request.
    View root = inflater.inflate(R.layout.real_name_form, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FormDialogBinding(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
