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
  @NonNull public final ConstraintLayout constraintLayout;
  @NonNull public final ImageView imageView1;
  @NonNull public final ImageView imageView4;
  @NonNull public final TextView textView1;
  @NonNull public final TextView textView2;
  @NonNull public final TextView textView3;
  @NonNull public final TextView textView4;
  @NonNull public final TextView textView5;
  @NonNull public final TextView textView6;
  @NonNull public final TextView textView7;
  @NonNull public final BottomShareView consShare;
  @NonNull public final LinearLayout linearLayout;

  private SignShareDialogBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    constraintLayout = root.findViewById(R.id.sign_card);
    imageView1 = root.findViewById(R.id.sign_close);
    imageView4 = root.findViewById(R.id.sign_background);
    textView1 = root.findViewById(R.id.sign_author);
    textView2 = root.findViewById(R.id.sign_content);
    textView3 = root.findViewById(R.id.sign_game);
    textView4 = root.findViewById(R.id.sign_day);
    textView5 = root.findViewById(R.id.sign_total);
    textView6 = root.findViewById(R.id.sign_year_month);
    textView7 = root.findViewById(R.id.sign_week_day);
    consShare = root.findViewById(R.id.sign_share);
    linearLayout = root.findViewById(R.id.sign_cancel);
  }

  @NonNull
  public static SignShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return new SignShareDialogBinding(inflater.inflate(R.layout.sign_share_dialog, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
