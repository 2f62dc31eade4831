/*
 * Binds a layout with a FrameLayout root holding a second FrameLayout and an ImageView. inflate
 * forwards to inflateInto with no parent, inflateInto inflates and optionally attaches, and bind
 * checks the two children before building the binding.
 */
package app.ui.binding;

/**
 * Binding for a FrameLayout root holding a FrameLayout named fragmentContainer and a thumbnail image.
 */
public final class FrameImageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;

  public FrameImageBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout fragmentContainer,
      @androidx.annotation.NonNull android.widget.ImageView imageView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    // The root is a FrameLayout here, not a ConstraintLayout, and it is returned as given to the
    // constructor.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FrameImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the root gets no LayoutParams from one.
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FrameImageBinding inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, goes to bind. attachToParent
    // true needs a non-null parent.
    android.view.View root = inflater.inflate(2131558470, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FrameImageBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // fragmentContainer is checked first, so a layout missing both views reports fragmentContainer's id.
    int id = 2131362593;
    android.widget.FrameLayout fragmentContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (fragmentContainer != null) {
      id = 2131363415;
      android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
        // The root is cast to FrameLayout, so a root of another type throws ClassCastException
        // even after both children are found.
        return new FrameImageBinding((android.widget.FrameLayout) view, fragmentContainer, imageView);
      }
    }
    // Runs after either lookup fails; getResourceName turns id into a readable resource name for
    // the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
