/*
 * Binds a view tree rooted at a ConstraintLayout and exposes six descendants: an image, a radio
 * group, a ProgressWidget, a RecyclerView, a refresh layout and a horizontal scroll view. The
 * inflate overloads produce the tree and always hand it to bind. bind resolves each child in a
 * fixed order and builds the instance only when all six are present, so a returned object holds no
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ProgressWidget progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  public FilterPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RadioGroup radioGroup, @NonNull ProgressWidget progress,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.image = image;
    this.radioGroup = radioGroup;
    this.progress = progress;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller is responsible for
    // adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. A parent is used only for layout params, and
    // addView runs afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(2131558805, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPageBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // A null lookup result breaks out of this block with id set to the view that failed. This
    // skips construction and goes straight to the exception below.
    missingId: {
      id = 2131362980;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363227;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363804;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Construction happens only after all six lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FilterPageBinding((ConstraintLayout) rootView, image, radioGroup, progress,
          recycler, refreshLayout, scrollView);
    }
    // Resolves the failing id to its resource name for the message; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
