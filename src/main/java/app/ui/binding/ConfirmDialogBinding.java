/*
 * Binds a dialog-style layout whose ConstraintLayout root holds a confirm button, two images and
 * three text views. Callers either inflate through one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which resolves the six children in order and
 * fails fast with a NullPointerException naming the first absent ID. The constructor only stores
 * references, so a binding built by hand gets no checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * 带确认、取消和关闭按钮的对话框视图绑定
 */
public final class ConfirmDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final Button btnConfirm;

  @NonNull public final ImageView closeIcon;

  @NonNull public final ImageView icon;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvTitle;

  public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from the XML alone and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches manually afterwards, so bind receives the layout's
    // own root rather than parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558711, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here come from several packages' resource ID classes as well as numeric literals. Each
      // must resolve to a descendant of rootView, since findChildViewById searches the root's
      // children and does not match the root itself.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362968;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, btnConfirm, closeIcon, icon,
          tvCancel, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
