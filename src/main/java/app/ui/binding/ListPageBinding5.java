/*
 * Binds a list page made of a header and a RecyclerView under a ConstraintLayout root. inflate
 * builds the view tree and hands its root to bind. bind finds both children, wraps the header in
 * its own RecyclerHeaderBinding and passes the results to the constructor, which only stores them.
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

public final class ListPageBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerHeaderBinding head;

  @NonNull
  public final RecyclerView recyclerView;

  public ListPageBinding5(@NonNull ConstraintLayout rootView, @NonNull RecyclerHeaderBinding head,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.head = head;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root and not parent. A
    // non-null parent still supplies the layout params, and any attaching happens on the next
    // lines.
    View root = inflater.inflate(2131559031, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding5 bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    missingId: {
      id = 2131363045;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header's own child views are bound here, before recyclerView is looked up, so a
      // failure inside the header binding surfaces ahead of a missing recyclerView.
      RecyclerHeaderBinding binding_head = RecyclerHeaderBinding.bind(head);

      id = 2131363564;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only here. So if every child is found but the root is not a
      // ConstraintLayout, the error is a ClassCastException, not the missing-ID exception.
      return new ListPageBinding5((ConstraintLayout) rootView, binding_head, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
