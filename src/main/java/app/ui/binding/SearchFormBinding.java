/*
 * Binds a form rooted in a LinearLayout with three EditTexts, a RecyclerView, two ImageViews and
 * five TextViews, so callers can read and listen to these views without looking them up. bind
 * resolves all eleven children by ID in declaration order and throws at the first missing one,
 * naming it. The two inflate overloads create the tree and route it through bind.
 */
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

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView, so the child with this ID may be any TextView subclass, including a
   * Button.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectable;

  @NonNull
  public final TextView tvInput2;

  @NonNull
  public final TextView tvInput3;

  public SearchFormBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etFeedback, @NonNull EditText etNickname, @NonNull EditText etPhone,
      @NonNull ImageView btnClear, @NonNull RecyclerView rvPhotos,
      @NonNull ImageView btnBack, @NonNull TextView tvCount, @NonNull TextView tvSelectable,
      @NonNull TextView tvInput2, @NonNull TextView tvInput3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.btnClear = btnClear;
    this.rvPhotos = rvPhotos;
    this.btnBack = btnBack;
    this.tvCount = tvCount;
    this.tvSelectable = tvSelectable;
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
    int id;
    missingId: {
      // First of two IDs taken from the imported R class instead of a literal; each must match the
      // ID the layout gives that child.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = 2131362457;
      // The declared type drives an implicit cast of the generic lookup result, so a child with
      // this ID that is not an EditText throws ClassCastException here.
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = 2131362459;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = 2131362461;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Second ID taken from the imported R class.
      id = R.id.iv_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = 2131363375;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = 2131364073;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131364078;
      TextView tvSelectable = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectable == null) {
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

      return new SearchFormBinding((LinearLayout) rootView, btnSubmit, etFeedback, etNickname, etPhone,
          btnClear, rvPhotos, btnBack, tvCount, tvSelectable, tvInput2, tvInput3);
    }
    // The message carries the full resource name, in package:id/entry form, so the failing child
    // can be traced to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the return is the layout root rather than the parent.
    // The root is added afterwards only when requested.
    View root = inflater.inflate(2131558549, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
