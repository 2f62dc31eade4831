/*
 * Binds a confirm dialog rooted in a ConstraintLayout to an icon, a button row and five text
 * views. Callers inflate through either overload or pass an existing root to bind, which fills
 * each field by id and returns a binding only when all seven children exist. Fields are final, so
 * one instance is tied to one inflated hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;

public final class ConfirmDialogBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter names follow the layout ids while the fields use other names: ivIcon becomes
   * iconView, llButtons becomes buttonContainer, and tvCancel, tvContent, tvDesc and tvSure become
   * cancelText, contentText, descText and sureText; only tvTitle keeps its name. Arguments match
   * by position, so any two of the five TextViews swapped still compile.
   */
  public ConfirmDialogBinding5(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llButtons, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvDesc, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconView = ivIcon;
    this.buttonContainer = llButtons;
    this.cancelText = tvCancel;
    this.contentText = tvContent;
    this.descText = tvDesc;
    this.sureText = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; it is attached by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding5 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362010;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131363109;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // From here on, ids come from module R classes rather than literals: tv_cancel and
      // tv_content from the imported one, tv_desc and tv_sure from a second and tv_title from a
      // third. Each must match an id this layout declares.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ConfirmDialogBinding5((ConstraintLayout) rootView, ivIcon, llButtons, tvCancel,
          tvContent, tvDesc, tvSure, tvTitle);
    }
    // id holds the value of the failed lookup, since each step assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
