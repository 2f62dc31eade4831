/*
 * Binds a title row with a ShapeConstraintLayout root holding an ImageButton, an ImageView and a
 * TextView. The only inflate takes a parent and an attach flag and passes the root to bind, which
 * finds the three children in order and throws on the first one missing.
 */
package app.ui.binding;

public final class TitleRowBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final com.evsazo.game.busibase.view.ShapeConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageButton closeButton;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iconImage;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  public TitleRowBinding(
      @androidx.annotation.NonNull com.evsazo.game.busibase.view.ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageButton closeButton,
      @androidx.annotation.NonNull android.widget.ImageView iconImage,
      @androidx.annotation.NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public com.evsazo.game.busibase.view.ShapeConstraintLayout getRoot() {
    // Returns the ShapeConstraintLayout stored by the constructor.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TitleRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and addView does any attaching. A null parent is
    // allowed only with attachToParent false.
    android.view.View root = inflater.inflate(2131559461, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TitleRowBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // closeButton is typed ImageButton, so a view under this id that is only an ImageView would
    // fail the cast inside the lookup.
    int id = 2131362715;
    android.widget.ImageButton closeButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (closeButton != null) {
      id = 2131362967;
      android.widget.ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (iconImage != null) {
        id = cn.smssdk.gui.R.id.tv_title;
        android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
          // All three children were found; the root cast throws ClassCastException if the layout
          // root is not a ShapeConstraintLayout.
          return new TitleRowBinding((com.evsazo.game.busibase.view.ShapeConstraintLayout) view, closeButton, iconImage,
              titleText);
        }
      }
    }
    // id holds the last id tried, so the message names the first child in lookup order that is
    // absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
