/*
 * Binds a layout rooted in a ConstraintLayout to a RecyclerView and an included title layout,
 * which is wrapped in its own NameItemBinding. Either inflate overload builds the layout and
 * passes its root to bind; bind returns a binding only when both children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class RecyclerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * titleLayout is a nested binding for an included layout, not a View.
   */
  @NonNull
  public final NameItemBinding titleLayout;

  public RecyclerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NameItemBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; it is attached by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558582, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // This id comes from the imported module's R class and must match the id this layout gives
      // its RecyclerView.
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363894;
      // The included layout's root is found as a plain View and only then handed to
      // NameItemBinding.bind; anything that bind throws passes straight out of this method.
      View statusView_ = ViewBindings.findChildViewById(rootView, id);
      if (statusView_ == null) {
        break missingId;
      }
      NameItemBinding titleLayout = NameItemBinding.bind(statusView_);

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new RecyclerContainerBinding((ConstraintLayout) rootView, recyclerView, titleLayout);
    }
    // id holds whichever lookup failed, the list or the included title layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
