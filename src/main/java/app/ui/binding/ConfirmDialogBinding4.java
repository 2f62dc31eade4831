/*
 * Binds a smaller confirm layout: a ConstraintLayout root with one close image and three TextViews
 * for cancel, sure and title. The one-argument inflate forwards to inflateInto with no parent,
 * inflateInto inflates and optionally attaches, and bind validates the four children in order.
 * bind returns the binding only when all four are present and throws otherwise.
 */
package app.ui.binding;

public final class ConfirmDialogBinding4 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivClose;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCancel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSure;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  public ConfirmDialogBinding4(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivClose,
      @androidx.annotation.NonNull android.widget.TextView tvCancel,
      @androidx.annotation.NonNull android.widget.TextView tvSure,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast; it does not search again.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConfirmDialogBinding4 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Produces a detached root; nothing is added to any view hierarchy.
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConfirmDialogBinding4 inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply to the root, while the attaching is done
    // separately through addView. attachToParent true with a null parent cannot succeed.
    android.view.View root = inflater.inflate(2131558697, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConfirmDialogBinding4 bind(@androidx.annotation.NonNull android.view.View view) {
    // Four lookups in nested order (ivClose, tvCancel, tvSure, tvTitle). id always holds the id of
    // the lookup that just ran, which is what the error path below reports.
    int id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close;
    android.widget.ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (ivClose != null) {
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_cancel;
      android.widget.TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (tvCancel != null) {
        id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_sure;
        android.widget.TextView tvSure = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tvSure != null) {
          id = cn.smssdk.gui.R.id.tv_title;
          android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (tvTitle != null) {
            // All four children were found. The root must itself be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new ConfirmDialogBinding4((androidx.constraintlayout.widget.ConstraintLayout) view, ivClose, tvCancel,
                tvSure, tvTitle);
          }
        }
      }
    }
    // Only reached on a null lookup. For example, if tvSure is missing, the chain stops there and
    // id still holds the tv_sure id, so the message names it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
