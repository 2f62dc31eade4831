/*
 * Binds an item layout with a ConstraintLayout root holding a LinearLayout, two ImageViews and a
 * title TextView. inflate and inflateInto both funnel into bind, which looks up the four children
 * in nested order and returns a binding only when every one exists. On the first null it throws a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

public final class ContentItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout content;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivLogo;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivNoSku;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  public ContentItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout content,
      @androidx.annotation.NonNull android.widget.ImageView ivLogo,
      @androidx.annotation.NonNull android.widget.ImageView ivNoSku,
      @androidx.annotation.NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.ivLogo = ivLogo;
    this.ivNoSku = ivNoSku;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ContentItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived
    // LayoutParams.
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ContentItemBinding inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the item's own root, which bind
    // needs. The optional addView then attaches it to parent.
    android.view.View root = inflater.inflate(2131558919, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ContentItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Order is content, ivLogo, ivNoSku, titleText. ivLogo and ivNoSku share the ImageView type,
    // so swapping their ids would not be caught by a type check at runtime.
    int id = com.evsazo.game.R.id.content;
    android.widget.LinearLayout content = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (content != null) {
      id = 2131362903;
      android.widget.ImageView ivLogo = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (ivLogo != null) {
        id = 2131362917;
        android.widget.ImageView ivNoSku = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (ivNoSku != null) {
          id = 2131364333;
          android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (titleText != null) {
            // The cast of the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ContentItemBinding((androidx.constraintlayout.widget.ConstraintLayout) view, content, ivLogo,
                ivNoSku, titleText);
          }
        }
      }
    }
    // id names the child whose lookup failed. For example, a missing ivNoSku stops the chain at
    // the third check and reports that id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
