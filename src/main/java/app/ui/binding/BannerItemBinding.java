/*
 * Gives typed access to a banner item's root and its four child views, so callers need no lookups
 * of their own. The static bind method checks the given root and finds each child by ID, and the
 * constructor only stores what it is handed. There is no inflate here, so the caller must supply
 * an already inflated tree. getRoot returns the same view that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeView;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final ShapeView layoutGameRecommend;

  public BannerItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout root, @NonNull LinearLayout itemContainer,
      @NonNull TextView titleText, @NonNull TextView moreButton, @NonNull ShapeView layoutGameRecommend) {
    this.rootView = rootView;
    this.root = root;
    this.itemContainer = itemContainer;
    this.titleText = titleText;
    this.moreButton = moreButton;
    this.layoutGameRecommend = layoutGameRecommend;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order and reports the first missing ID.
    int id;
    missingId: {
      ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

      id = 2131363108;
      LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = 2131364256;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364383;
      TextView moreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = 2131364635;
      ShapeView layoutGameRecommend = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (layoutGameRecommend == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and then as root, so both fields refer to one
      // view.
      return new BannerItemBinding((ShapeConstraintLayout) rootView, root, itemContainer, titleText,
          moreButton, layoutGameRecommend);
    }
    // This line is reached only through a break, so id still holds the ID whose lookup returned
    // null, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
