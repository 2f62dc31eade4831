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

/**
 * Binding for a layout whose ShapeConstraintLayout root holds four required text views.
 */
public final class FourTextBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textItem4;

  /**
   * Argument order maps directly to textItem1 through textItem4. All four share a type, so
   * swapping arguments compiles and silently swaps which view each field names.
   */
  public FourTextBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView textItem1,
      @NonNull TextView textItem2, @NonNull TextView textItem3, @NonNull TextView textItem4) {
    this.rootView = rootView;
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.textItem4 = textItem4;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root. Attaching requires a
    // non-null parent.
    View root = inflater.inflate(2131559390, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in item order. The first null result stops the block with id still set to that
    // item's id, which the exception then reports.
    missingId: {
      id = 2131364230;
      TextView textItem1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItem1 == null) {
        break missingId;
      }

      id = 2131364231;
      TextView textItem2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItem2 == null) {
        break missingId;
      }

      id = 2131364232;
      TextView textItem3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItem3 == null) {
        break missingId;
      }

      id = 2131364233;
      TextView textItem4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textItem4 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead.
      return new FourTextBinding((ShapeConstraintLayout) rootView, textItem1, textItem2, textItem3,
          textItem4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
