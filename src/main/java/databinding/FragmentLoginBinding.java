/*
 * Holds the views of the password log-in form. It has no inflate or lookup of its own, so whoever
 * builds it finds every view first and passes each one to the public constructor. getRoot returns
 * the LinearLayout given as rootView.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_login (the password log-in form); AccountLoginFragment looks them up and builds this. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView agreementText;
  @NonNull public final LinearLayout agreementTextContainer;
  @NonNull public final CheckBox agreementCheckBox;
  @NonNull public final EditText passWd;
  @NonNull public final EditText phoneNumber;
  @NonNull public final ImageView closeButton;
  @NonNull public final TextView loginForgetPasswd;
  @NonNull public final TextView loginRegister;
  @NonNull public final TextView tvLogin;

  public FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementText,
      @NonNull LinearLayout agreementTextContainer, @NonNull CheckBox agreementCheckBox,
      @NonNull EditText passWd, @NonNull EditText phoneNumber, @NonNull ImageView closeButton,
      @NonNull TextView loginForgetPasswd, @NonNull TextView loginRegister, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.agreementTextContainer = agreementTextContainer;
    this.agreementCheckBox = agreementCheckBox;
    this.passWd = passWd;
    this.phoneNumber = phoneNumber;
    this.closeButton = closeButton;
    this.loginForgetPasswd = loginForgetPasswd;
    this.loginRegister = loginRegister;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
