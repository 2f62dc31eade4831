/*
 * Binds a dialog layout with a ShapeConstraintLayout root holding two TextViews and two
 * ShapeTextViews. Unlike several sibling bindings, only the three-argument inflate exists, so
 * callers always supply a parent argument (which may be null) and an attach flag. inflate hands
 * the root to bind, which checks the four children in order and throws on the first that is
 * missing.
 */
package app.ui.binding;

public final class ShapeDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final com.evsazo.game.busibase.view.ShapeConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView cancelContent;

  @androidx.annotation.NonNull
  public final com.evsazo.game.busibase.view.ShapeTextView confirmContent;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleContent;

  @androidx.annotation.NonNull
  public final com.evsazo.game.busibase.view.ShapeTextView unInstallContent;

  public ShapeDialogBinding(
      @androidx.annotation.NonNull com.evsazo.game.busibase.view.ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView cancelContent,
      @androidx.annotation.NonNull com.evsazo.game.busibase.view.ShapeTextView confirmContent,
      @androidx.annotation.NonNull android.widget.TextView titleContent,
      @androidx.annotation.NonNull com.evsazo.game.busibase.view.ShapeTextView unInstallContent) {
    this.rootView = rootView;
    this.cancelContent = cancelContent;
    this.confirmContent = confirmContent;
    this.titleContent = titleContent;
    this.unInstallContent = unInstallContent;
  }

  @Override
  @androidx.annotation.NonNull
  public com.evsazo.game.busibase.view.ShapeConstraintLayout getRoot() {
    // Returns the ShapeConstraintLayout cast in bind; no lookup happens here.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShapeDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the dialog root as the return value, and the following addView
    // attaches it when asked. With a null parent, attachToParent must be false.
    android.view.View root = inflater.inflate(2131558737, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShapeDialogBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Order is cancelContent, confirmContent, titleContent, unInstallContent. Reassigning id
    // before each lookup keeps it pointing at the child whose lookup failed.
    int id = 2131364211;
    android.widget.TextView cancelContent = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (cancelContent != null) {
      id = 2131364279;
      com.evsazo.game.busibase.view.ShapeTextView confirmContent = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (confirmContent != null) {
        id = cn.smssdk.gui.R.id.tv_title;
        android.widget.TextView titleContent = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (titleContent != null) {
          id = 2131364497;
          com.evsazo.game.busibase.view.ShapeTextView unInstallContent = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (unInstallContent != null) {
            // confirmContent and unInstallContent are both ShapeTextView, so swapped ids would
            // bind silently. The root cast throws ClassCastException for a root of any other type.
            return new ShapeDialogBinding((com.evsazo.game.busibase.view.ShapeConstraintLayout) view, cancelContent,
                confirmContent, titleContent, unInstallContent);
          }
        }
      }
    }
    // Only reached when a lookup returned null; the message carries the resource name of the id
    // that failed, such as the tv_title entry when titleContent is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
