/*
 * Binds a LinearLayout row that holds four required TextViews and exposes the root both as
 * rootView and as containerLayout. inflate builds the tree and passes it to bind, which casts the
 * root and then checks each text in order, stopping at the first one it cannot find. A root of
 * another type fails before any text is looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView; bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextView tvTotalDiscountValue;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceValue;

  public FourTextRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView tvTotalDiscount,
      @NonNull TextView tvTotalDiscountValue, @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceValue) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalDiscountValue = tvTotalDiscountValue;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceValue = tvTotalPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers always pass a parent and an attach flag;
   * attaching requires that parent to be non-null.
   */
  @NonNull
  public static FourTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559469, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any text
      // lookup runs.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = 2131364477;
      // When this first text is absent, id still holds this value at the throw, so the message
      // names this view and not the later ones.
      TextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      id = 2131364478;
      TextView tvTotalDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscountValue == null) {
        break missingId;
      }

      id = 2131364479;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = 2131364480;
      TextView tvTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceValue == null) {
        break missingId;
      }

      // rootView and containerLayout are the same view here, and all four texts are non-null at
      // this point.
      return new FourTextRowBinding((LinearLayout) rootView, containerLayout, tvTotalDiscount, tvTotalDiscountValue,
          tvTotalPrice, tvTotalPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
