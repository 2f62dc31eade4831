/*
 * Binds a layout whose ConstraintLayout root holds two ImageViews and four TextViews, in a close,
 * icon, cancel, content, sure and title arrangement. inflate and inflateInto both end in bind,
 * which checks each child in turn and either returns a fully populated binding or throws a
 * NullPointerException that carries the resource name of the first id it could not find. No field
 * can be null once construction succeeds.
 */
package app.ui.binding;

public final class ConfirmContentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivClose;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCancel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvContent;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSure;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  public ConfirmContentBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivClose,
      @androidx.annotation.NonNull android.widget.ImageView ivIcon,
      @androidx.annotation.NonNull android.widget.TextView tvCancel,
      @androidx.annotation.NonNull android.widget.TextView tvContent,
      @androidx.annotation.NonNull android.widget.TextView tvSure,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Gives back the ConstraintLayout root held since construction; it is the view callers attach.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConfirmContentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no LayoutParams from a
    // parent until it is added somewhere.
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConfirmContentBinding inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, so inflate returns the layout root itself
    // rather than the parent, and bind receives the right view. parent must be non-null if
    // attachToParent is true.
    android.view.View root = inflater.inflate(2131558698, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConfirmContentBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // The lookups run ivClose, ivIcon, tvCancel, tvContent, tvSure, tvTitle. Each reassigns id
    // first, so if both ivIcon and tvTitle are absent the error names ivIcon.
    int id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_close;
    android.widget.ImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (ivClose != null) {
      id = 2131362890;
      android.widget.ImageView ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (ivIcon != null) {
        id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_cancel;
        android.widget.TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tvCancel != null) {
          id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
          android.widget.TextView tvContent = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (tvContent != null) {
            id = com.netease.yunxin.kit.chatkit.ui.R.id.tv_sure;
            android.widget.TextView tvSure = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tvSure != null) {
              id = cn.smssdk.gui.R.id.tv_title;
              android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
              if (tvTitle != null) {
                // Reached only when all six lookups succeeded. The cast of the root throws
                // ClassCastException if the layout's root is some other type.
                return new ConfirmContentBinding((androidx.constraintlayout.widget.ConstraintLayout) view, ivClose, ivIcon,
                    tvCancel, tvContent, tvSure, tvTitle);
              }
            }
          }
        }
      }
    }
    // getResourceName converts the last assigned id into a readable name, so the exception points
    // at the child that was missing instead of a raw integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
