/*
 * Binds a LinearLayout form containing a nickname EditText, a clear image, an icon, five TextViews
 * and two plain divider views. inflate inflates the layout and passes its root to bind. bind looks
 * up ten children by id in a fixed order, mixing literal numbers with ids from two libraries' R
 * classes. The first absent id ends the lookup and is reported by resource name in a
 * NullPointerException; otherwise all ten views go to the constructor together.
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

import cn.smssdk.gui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NicknameEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * The parameter order here matches both the field order and bind's lookup order, so arguments
   * line up one-to-one with the fields.
   */
  public NicknameEditBinding(@NonNull LinearLayout rootView, @NonNull EditText editNickname,
      @NonNull ImageView imageClear, @NonNull ImageView imageIcon, @NonNull TextView textCounter,
      @NonNull TextView textLabel, @NonNull TextView textSubtitle, @NonNull TextView textTip,
      @NonNull TextView textTitle, @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.imageClear = imageClear;
    this.imageIcon = imageIcon;
    this.textCounter = textCounter;
    this.textLabel = textLabel;
    this.textSubtitle = textSubtitle;
    this.textTip = textTip;
    this.textTitle = textTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NicknameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicknameEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_nickname;
      EditText editNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131363586;
      TextView textCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      // The same literal id is bound as textSubtitle in CloseDialogBinding2; lookups are scoped to
      // this rootView, so each layout can give it a different role.
      id = 2131364040;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = 2131364078;
      TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // This id comes from a different R class than the one imported at the top; the result is
      // still an int searched under rootView.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
      TextView textTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131364592;
      // Both dividers are kept as plain View with no cast, so their concrete type in the layout
      // can change without breaking bind.
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = 2131364593;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new NicknameEditBinding((LinearLayout) rootView, editNickname, imageClear, imageIcon,
          textCounter, textLabel, textSubtitle, textTip, textTitle, viewDivider1, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
