/*
 * Binds a LinearLayout root holding a ProgressWidget, a RecyclerView and an included block that
 * gets its own RadioOptionsBinding. Both inflate overloads end in bind, which checks the three
 * children in order and stops at the first missing one, so a returned instance has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.ui.widgets.ProgressWidget;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioOptionsBinding layoutCommentTitle;

  @NonNull
  public final ProgressWidget progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow bind's lookup order rather than field declaration order; the nested binding
   * comes last.
   */
  public HeaderListBinding(@NonNull LinearLayout rootView, @NonNull ProgressWidget progress,
      @NonNull RecyclerView recyclerView, @NonNull RadioOptionsBinding layoutCommentTitle) {
    this.rootView = rootView;
    this.layoutCommentTitle = layoutCommentTitle;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(2131559224, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362184;
      ProgressWidget progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362613;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363004;
      // This lookup is held as a plain View because it is the root of an included layout.
      View layoutCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentTitle == null) {
        break missingId;
      }
      // RadioOptionsBinding.bind resolves that layout's own children, and any exception it throws
      // propagates out of this method.
      RadioOptionsBinding binding_layoutCommentTitle = RadioOptionsBinding.bind(layoutCommentTitle);

      return new HeaderListBinding((LinearLayout) rootView, progress, recyclerView,
          binding_layoutCommentTitle);
    }
    // id still holds the value from the failed lookup, because each break leaves the block before
    // id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
