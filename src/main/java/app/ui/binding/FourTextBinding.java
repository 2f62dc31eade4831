/*
 * Binds a ShapeConstraintLayout root holding two text lines, each paired with its own index
 * TextView. inflate inflates the layout and passes its root to bind. bind finds the four TextViews
 * by id and builds the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourTextBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine1Index;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine2Index;

  /**
   * Argument order maps directly to tvLine1 through tvLine2Index. All four share a type, so
   * swapping arguments compiles and silently swaps which view each field names.
   */
  public FourTextBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView tvLine1,
      @NonNull TextView tvLine1Index, @NonNull TextView tvLine2, @NonNull TextView tvLine2Index) {
    this.rootView = rootView;
    this.tvLine1 = tvLine1;
    this.tvLine1Index = tvLine1Index;
    this.tvLine2 = tvLine2;
    this.tvLine2Index = tvLine2Index;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is left detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root; when attachToParent is true,
    // addView is called on parent, which must then be non-null.
    View root = inflater.inflate(2131559390, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four ids are consecutive numbers checked in ascending order, so when several are
      // absent the message names the lowest one.
      id = 2131364230;
      TextView tvLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = 2131364231;
      TextView tvLine1Index = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Index == null) {
        break missingId;
      }

      id = 2131364232;
      TextView tvLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = 2131364233;
      TextView tvLine2Index = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLine2Index == null) {
        break missingId;
      }

      // The root cast comes last, after all four children are found, so a missing child is
      // reported before a wrong root type.
      return new FourTextBinding((ShapeConstraintLayout) rootView, tvLine1, tvLine1Index, tvLine2,
          tvLine2Index);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
