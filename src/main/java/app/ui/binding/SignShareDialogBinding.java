/*
 * Binds the sign-in share dialog's views. inflate builds the layout from XML, the private
 * constructor looks up each child once by id, and the resulting fields stay fixed for the
 * binding's life. getRoot returns the LinearLayout that the caller shows as the dialog's content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evsazo.game.R;
import com.evsazo.game.ui.custom.BottomShareView;

/** Views of sign_share_dialog: the sign-in card (captured as the shared image) and the share row. */
public final class SignShareDialogBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ConstraintLayout signCard;
  @NonNull public final ImageView signClose;
  @NonNull public final ImageView signBackground;
  @NonNull public final TextView signAuthor;
  @NonNull public final TextView signContent;
  @NonNull public final TextView signGame;
  @NonNull public final TextView signDay;
  @NonNull public final TextView signTotal;
  @NonNull public final TextView signYearMonth;
  @NonNull public final TextView signWeekDay;
  @NonNull public final BottomShareView consShare;
  @NonNull public final LinearLayout signCancel;

  private SignShareDialogBinding(@NonNull View root) {
    // The layout's top view has to be a LinearLayout; any other root type makes this cast throw.
    rootView = (LinearLayout) root;
    signCard = root.findViewById(R.id.sign_card);
    signClose = root.findViewById(R.id.sign_close);
    signBackground = root.findViewById(R.id.sign_background);
    signAuthor = root.findViewById(R.id.sign_author);
    signContent = root.findViewById(R.id.sign_content);
    signGame = root.findViewById(R.id.sign_game);
    signDay = root.findViewById(R.id.sign_day);
    signTotal = root.findViewById(R.id.sign_total);
    signYearMonth = root.findViewById(R.id.sign_year_month);
    signWeekDay = root.findViewById(R.id.sign_week_day);
    // The field name differs from its id: consShare is found under sign_share.
    consShare = root.findViewById(R.id.sign_share);
    signCancel = root.findViewById(R.id.sign_cancel);
  }

  @NonNull
  public static SignShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root's own layout_ attributes are not
    // resolved against a container here; the caller attaches the returned root itself, for example
    // as a dialog's content view.
    return new SignShareDialogBinding(inflater.inflate(R.layout.sign_share_dialog, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
