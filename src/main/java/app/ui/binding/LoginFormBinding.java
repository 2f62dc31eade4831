/*
 * Binds a ConstraintLayout form with a checkbox, an input field, clear, close and logo icons, a
 * divider, a LinearLayout form area, a nested banner layout, five text views and a submit button.
 * inflate builds the tree from a layout resource and passes it to bind. bind resolves the children
 * using ids drawn from several R classes. The nested banner view is wrapped by
 * TipBannerBinding.bind, so callers reach its children through includedBar. Any child that cannot
 * be found stops the sequence with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Holds a nested binding rather than a View; it is created from the child found under the
   * included-bar id.
   */
  @NonNull
  public final TipBannerBinding includedBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final Button submitButton;

  /**
   * The arguments follow bind's lookup order. Several parameters share a type, so the order has to
   * line up with the fields by position.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox rememberCheckBox, @NonNull EditText inputEdit,
      @NonNull ImageView clearIcon, @NonNull ImageView closeIcon, @NonNull View dividerView,
      @NonNull ImageView logoIcon, @NonNull LinearLayout formLayout,
      @NonNull TipBannerBinding includedBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView tipText, @NonNull TextView hintText,
      @NonNull TextView extraText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.rememberCheckBox = rememberCheckBox;
    this.inputEdit = inputEdit;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.dividerView = dividerView;
    this.logoIcon = logoIcon;
    this.formLayout = formLayout;
    this.includedBar = includedBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.extraText = extraText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params here; the explicit addView below is the
    // sole place the root is attached.
    View root = inflater.inflate(2131558842, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    // Each lookup sets id first, so whichever lookup breaks out leaves its own id behind for the
    // error message.
    missingId: {
      id = R.id.check_box_remember;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // This id comes from another module's R class. The lookup is still confined to this root, so
      // the form layout must declare a child with it.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Kept as a plain View because bind needs only a reference to it, with no widget-specific
      // type.
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.layout_form;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.included_bar;
      // The included layout's root is fetched as a plain View so the nested binding can cast and
      // search it itself.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // Called only after the null check, and before the remaining siblings are looked up, so
      // anything the nested bind throws comes before later missing-id errors.
      TipBannerBinding binding_includedBar = TipBannerBinding.bind(includedBar);

      id = 2131363975;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364374;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Another cross-module id. The same resource is used by the close-tip holder, so the two
      // layouts share that child id.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different top element throws
      // ClassCastException here.
      return new LoginFormBinding((ConstraintLayout) rootView, rememberCheckBox, inputEdit,
          clearIcon, closeIcon, dividerView, logoIcon, formLayout, binding_includedBar, titleText,
          subtitleText, tipText, hintText, extraText, submitButton);
    }
    // Only the break path reaches here. The failed id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
