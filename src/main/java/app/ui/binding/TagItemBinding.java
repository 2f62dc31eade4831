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

import c3.a_2;
import c3.b_2;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evsazo.game.ui.widgets.SingleLineLimitLinearLayout;

/**
 * Binds an item layout whose root must be a ShapeConstraintLayout. There is only the
 * three-argument inflate, so callers always state the parent and the attach flag.
 */
public final class TagItemBinding implements a_2 {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final ImageFilterView articleView;

  @NonNull
  public final TextView tagOne;

  @NonNull
  public final TextView tagThree;

  @NonNull
  public final TextView tagTwo;

  @NonNull
  public final LinearLayout tvAttention;

  @NonNull
  public final ImageView vvst;

  @NonNull
  public final SingleLineLimitLinearLayout xcyxTags;

  public TagItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView articleName,
      @NonNull ImageFilterView articleView, @NonNull TextView tagOne, @NonNull TextView tagThree,
      @NonNull TextView tagTwo, @NonNull LinearLayout tvAttention, @NonNull ImageView vvst,
      @NonNull SingleLineLimitLinearLayout xcyxTags) {
    this.rootView = rootView;
    this.articleName = articleName;
    this.articleView = articleView;
    this.tagOne = tagOne;
    this.tagThree = tagThree;
    this.tagTwo = tagTwo;
    this.tvAttention = tvAttention;
    this.vvst = vvst;
    this.xcyxTags = xcyxTags;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, so the cast in bind applies to it and not to
    // parent.
    View root = inflater.inflate(2131558925, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    // Each null result breaks out with id still set, so the report names the first view missing in
    // this order.
    missingId: {
      id = 2131362343;
      TextView articleName = (TextView) b_2.a(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = 2131362620;
      ImageFilterView articleView = (ImageFilterView) b_2.a(rootView, id);
      if (articleView == null) {
        break missingId;
      }

      id = 2131362626;
      TextView tagOne = (TextView) b_2.a(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = 2131363337;
      TextView tagThree = (TextView) b_2.a(rootView, id);
      if (tagThree == null) {
        break missingId;
      }

      id = 2131363419;
      TextView tagTwo = (TextView) b_2.a(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = 2131363417;
      LinearLayout tvAttention = (LinearLayout) b_2.a(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = 2131363730;
      ImageView vvst = (ImageView) b_2.a(rootView, id);
      if (vvst == null) {
        break missingId;
      }

      id = 2131363819;
      SingleLineLimitLinearLayout xcyxTags = (SingleLineLimitLinearLayout) b_2.a(rootView, id);
      if (xcyxTags == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds. A missing child is therefore
      // reported before a wrong root type would be.
      return new TagItemBinding((ShapeConstraintLayout) rootView, articleName, articleView, tagOne,
          tagThree, tagTwo, tvAttention, vvst, xcyxTags);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
