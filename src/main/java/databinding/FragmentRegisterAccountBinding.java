/*
 * Holds the views of the account-registration form. inflate() inflates fragment_register_account
 * with no parent, and the private constructor finds each child by id on that root. Because there
 * is no parent, the root's layout attributes from XML are not turned into LayoutParams until
 * whoever adds the view supplies them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;

/** Views of fragment_register_account (RegisterAccountFragment's form). */
public final class FragmentRegisterAccountBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView closeButton;
  @NonNull public final EditText phoneNumber;
  @NonNull public final EditText verifyCode;
  @NonNull public final TextView sendCodeButton;
  @NonNull public final EditText passwordEdit;
  @NonNull public final TextView registerButton;
  @NonNull public final TextView submitButton;
  @NonNull public final CheckBox agreementCheckBox;
  @NonNull public final TextView agreementButton;
  @NonNull public final TextView loginButton;

  /**
   * The cast fails unless the layout's root is a LinearLayout. Each findViewById result is cast to
   * its field's type, so a view of another class under one of these ids throws a
   * ClassCastException here.
   */
  private FragmentRegisterAccountBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    closeButton = root.findViewById(R.id.close_button);
    phoneNumber = root.findViewById(R.id.phoneNumber);
    verifyCode = root.findViewById(R.id.verifyCode);
    sendCodeButton = root.findViewById(R.id.sendCodeButton);
    passwordEdit = root.findViewById(R.id.passwordEdit);
    registerButton = root.findViewById(R.id.registerButton);
    submitButton = root.findViewById(R.id.submitButton);
    agreementCheckBox = root.findViewById(R.id.agreement_check_box);
    // agreementButton is a TextView found by the agreement_text id.
    agreementButton = root.findViewById(R.id.agreement_text);
    loginButton = root.findViewById(R.id.loginButton);
  }

  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is passed as null with attach false, so the returned view is not in any hierarchy
    // yet.
    return new FragmentRegisterAccountBinding(inflater.inflate(R.layout.fragment_register_account, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
