/*
 * Binds a layout made of a ConstraintLayout root and one FrameLayout child. inflate forwards to
 * inflateInto with no parent, inflateInto inflates and optionally attaches, and bind checks the
 * one child and throws if it is absent.
 */
package app.ui.binding;

public final class ContainerBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout container;

  public ContainerBinding2(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ContainerBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ContainerBinding2 inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView, and it
    // requires a non-null parent.
    android.view.View root = inflater.inflate(2131558572, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ContainerBinding2 bind(@androidx.annotation.NonNull android.view.View view) {
    // The id is used directly, with no id variable, because there is a single child to report on
    // failure.
    android.widget.FrameLayout container = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363298);
    if (container == null) {
      String missingId = view.getResources().getResourceName(2131363298);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast rather than searched for, so a root of another type throws
    // ClassCastException.
    return new ContainerBinding2((androidx.constraintlayout.widget.ConstraintLayout) view, container);
  }
}
