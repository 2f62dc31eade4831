/*
 * Gives typed access to a priced item card: a title, a filtered image, three price labels and
 * their container, an image and a single-line tag row. inflate builds the tree and passes its root
 * to bind. bind finds eight children by ID in a fixed order, then builds the binding or throws
 * naming the first one missing. The ShapeConstraintLayout imported here comes from a different
 * package than the class of the same simple name in BannerItemBinding, so the two root types are
 * not interchangeable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evsazo.game.ui.widgets.SingleLineLimitLinearLayout;

public final class TagItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageFilterView imageFilter;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SingleLineLimitLinearLayout tagLayout;

  /**
   * Only stores the references. All checks happen in bind, so calling this directly skips them.
   */
  public TagItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageFilterView imageFilter, @NonNull TextView currentPrice, @NonNull TextView priceDiscount,
      @NonNull TextView originalPrice, @NonNull LinearLayout priceLayout, @NonNull ImageView imageView,
      @NonNull SingleLineLimitLinearLayout tagLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageFilter = imageFilter;
    this.currentPrice = currentPrice;
    this.priceDiscount = priceDiscount;
    this.originalPrice = originalPrice;
    this.priceLayout = priceLayout;
    this.imageView = imageView;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs. A non-null parent
    // still shapes the layout params.
    View root = inflater.inflate(2131558925, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    missingId: {
      id = 2131362343;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362620;
      // The view carrying this ID must be an ImageFilterView, or this cast throws
      // ClassCastException instead of producing the missing-ID message.
      ImageFilterView imageFilter = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = 2131362626;
      TextView currentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = 2131363337;
      TextView priceDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceDiscount == null) {
        break missingId;
      }

      // Checks run in the written order, not by ID value: originalPrice's ID is larger than
      // priceLayout's yet is checked first. If both are missing, the message names originalPrice's
      // resource.
      id = 2131363419;
      TextView originalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = 2131363417;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = 2131363730;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363819;
      // The cast targets the SingleLineLimitLinearLayout type. A plain layout carrying this ID
      // would fail with ClassCastException.
      SingleLineLimitLinearLayout tagLayout = (SingleLineLimitLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces only after all eight lookups
      // succeed.
      return new TagItemBinding((ShapeConstraintLayout) rootView, titleText, imageFilter, currentPrice,
          priceDiscount, originalPrice, priceLayout, imageView, tagLayout);
    }
    // id still holds the ID of the failed lookup, because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
