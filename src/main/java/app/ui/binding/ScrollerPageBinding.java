/*
 * Holds typed references to a page rooted at a ShapeConstraintLayout, with an image, a
 * ConsecutiveScrollerLayout, a RecyclerView, a ShapeTextView and four TextViews. inflate creates
 * the tree and calls bind. bind runs eight lookups in a fixed order and, once all succeed, casts
 * the root and builds the holder. There is no one-argument inflate, so callers always pass a
 * parent (or null) and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ScrollerPageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  // 滚动
  @androidx.annotation.NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final ShapeTextView shapeTextView;

  @androidx.annotation.NonNull
  public final TextView countView;

  @androidx.annotation.NonNull
  public final TextView nameView;

  @androidx.annotation.NonNull
  public final TextView priceView;

  @androidx.annotation.NonNull
  public final TextView dateView;

  /**
   * Arguments are in bind's lookup order, which here matches the field order.
   */
  public ScrollerPageBinding(
      @androidx.annotation.NonNull ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView imageView,
      @androidx.annotation.NonNull ConsecutiveScrollerLayout scrollerLayout,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull ShapeTextView shapeTextView,
      @androidx.annotation.NonNull TextView countView,
      @androidx.annotation.NonNull TextView nameView, @androidx.annotation.NonNull TextView priceView,
      @androidx.annotation.NonNull TextView dateView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scrollerLayout = scrollerLayout;
    this.recyclerView = recyclerView;
    this.shapeTextView = shapeTextView;
    this.countView = countView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.dateView = dateView;
  }

  @Override
  @androidx.annotation.NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ScrollerPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the page itself and parent only
    // shapes its layout params.
    View root = inflater.inflate(2131558718, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ScrollerPageBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131362166;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362285;
      // The view under this id is cast to ConsecutiveScrollerLayout, so a view of another type
      // throws ClassCastException, not the missing-view error.
      ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = 2131363437;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364137;
      ShapeTextView shapeTextView = (ShapeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = 2131364289;
      TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = 2131364479;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131364480;
      TextView priceView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131363958;
      // This view is looked up last, so it is named in the exception only when all seven views
      // before it were found.
      TextView dateView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout only after all lookups, so a wrong root type
      // surfaces only when every child exists.
      return new ScrollerPageBinding((ShapeConstraintLayout) rootView, imageView, scrollerLayout,
          recyclerView, shapeTextView, countView, nameView, priceView, dateView);
    }
    // For example, if the image is found but the scroller is missing, id holds the scroller's id
    // and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
