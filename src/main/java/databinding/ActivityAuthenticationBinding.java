/*
 * Holds the real-name form's views: inflate builds the layout tree, the private constructor looks
 * up each view once by id, and callers then read the public fields and show getRoot().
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

/** Views of activity_authentication, the real-name form (AuthenticationActivity). */
public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final EditText realName;
  @NonNull public final EditText UserID;
  @NonNull public final CheckBox agreeCheck;
  @NonNull public final TextView agreement;
  @NonNull public final TextView submitButton;

  /**
   * The cast requires the layout's root to be a LinearLayout, or construction fails with
   * ClassCastException; the found views are kept for the life of this binding.
   */
  private ActivityAuthenticationBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    back = root.findViewById(R.id.auth_back);
    realName = root.findViewById(R.id.auth_real_name);
    // The field named UserID is filled from the auth_user_id view.
    UserID = root.findViewById(R.id.auth_user_id);
    agreeCheck = root.findViewById(R.id.auth_agree_check);
    agreement = root.findViewById(R.id.auth_agreement);
    submitButton = root.findViewById(R.id.auth_submit);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // window or container itself.
    return new ActivityAuthenticationBinding(inflater.inflate(R.layout.activity_authentication, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
