package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

/**
 * Binds a LinearLayout root holding five TextViews, three EditTexts, two ImageViews and a
 * RecyclerView. All eleven are required.
 */
public final class SearchFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtInput1;

  @NonNull
  public final EditText edtInput2;

  @NonNull
  public final EditText edtInput3;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleImgView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvInput1;

  @NonNull
  public final TextView tvInput2;

  @NonNull
  public final TextView tvInput3;

  public SearchFormBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText edtInput1, @NonNull EditText edtInput2, @NonNull EditText edtInput3,
      @NonNull ImageView ivClear, @NonNull RecyclerView recyclerView,
      @NonNull ImageView titleImgView, @NonNull TextView tvEnd, @NonNull TextView tvInput1,
      @NonNull TextView tvInput2, @NonNull TextView tvInput3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtInput1 = edtInput1;
    this.edtInput2 = edtInput2;
    this.edtInput3 = edtInput3;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.titleImgView = titleImgView;
    this.tvEnd = tvEnd;
    this.tvInput1 = tvInput1;
    this.tvInput2 = tvInput2;
    this.tvInput3 = tvInput3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so the exception below reports the first ID, in field
    // order, that is missing.
    int id;
    missingId: {
      // btnSubmit is typed as TextView. Any TextView subclass with this ID binds, including
      // Button, but any other view type throws ClassCastException.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = 2131362457;
      // Fields are matched by ID, not by position. Reordering views in the layout does not affect
      // binding, but renaming or removing an ID does.
      EditText edtInput1 = ViewBindings.findChildViewById(rootView, id);
      if (edtInput1 == null) {
        break missingId;
      }

      id = 2131362459;
      EditText edtInput2 = ViewBindings.findChildViewById(rootView, id);
      if (edtInput2 == null) {
        break missingId;
      }

      id = 2131362461;
      EditText edtInput3 = ViewBindings.findChildViewById(rootView, id);
      if (edtInput3 == null) {
        break missingId;
      }

      // iv_clear and btn_submit come from the imported R class, while the other IDs are numeric
      // literals. All of them are looked up the same way.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = 2131363375;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView titleImgView = ViewBindings.findChildViewById(rootView, id);
      if (titleImgView == null) {
        break missingId;
      }

      id = 2131364073;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = 2131364078;
      TextView tvInput1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput1 == null) {
        break missingId;
      }

      id = 2131364271;
      TextView tvInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput2 == null) {
        break missingId;
      }

      id = 2131364454;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      return new SearchFormBinding((LinearLayout) rootView, btnSubmit, edtInput1, edtInput2, edtInput3,
          ivClear, recyclerView, titleImgView, tvEnd, tvInput1, tvInput2, tvInput3);
    }
    // getResourceName turns the int back into its resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns a detached view with no parent layout params.
   */
  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(2131558549, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
