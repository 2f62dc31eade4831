/*
 * Wraps a layout rooted in a LinearLayout and keeps typed references to its header, tip and
 * distribution views, so callers do not need their own lookups. inflate builds the view tree and
 * passes it to bind. bind finds each required child by ID, wraps the header and tip in their own
 * bindings, and throws if any of them is absent. The fields are final and set once, so a binding
 * always reflects the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root cast to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout bodyView;

  @NonNull
  public final ItemImageTextBinding headerView;

  @NonNull
  public final TipBinding tipView;

  @NonNull
  public final View vDistribution;

  public ContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyView,
      @NonNull ItemImageTextBinding headerView, @NonNull TipBinding tipView,
      @NonNull View vDistribution) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.headerView = headerView;
    this.tipView = tipView;
    this.vDistribution = vDistribution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // The root view also serves as the body layout.
    LinearLayout bodyView = (LinearLayout) rootView;

    // Holds the ID currently being looked up. When a lookup breaks out of the block, it still
    // names the missing view for the error message.
    int id;
    missingId: {
      id = 2131363000;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ItemImageTextBinding binding_headerView = ItemImageTextBinding.bind(headerView);

      id = 2131363042;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }
      TipBinding binding_tipView = TipBinding.bind(tipView);

      id = 2131364591;
      View vDistribution = ViewBindings.findChildViewById(rootView, id);
      if (vDistribution == null) {
        break missingId;
      }

      return new ContainerBinding((LinearLayout) rootView, bodyView, binding_headerView, binding_tipView,
          vDistribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root and from returning the parent instead.
    // The parent only supplies layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(2131558989, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
