/*
 * Binds a list item layout whose ConstraintLayout root holds a shape-styled inner layout, a
 * ConstraintLayout Group, two images, an AndRatingBar, several text views and a ShapeTextView.
 * inflate creates the tree and passes its root to bind. bind finds each child in a fixed order and
 * builds the binding only when every lookup succeeds. A missing child ends in a
 * NullPointerException that carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

import per.wsj.library.AndRatingBar;

public final class RatingItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeConstraintLayout itemLayout;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself; it is still required by ID,
   * and setting its visibility applies to the views it references in the layout.
   */
  public final Group infoGroup;

  public final ImageView coverImage;

  public final ImageView badgeImage;

  public final AndRatingBar ratingBar;

  public final TextView titleText;

  public final TextView countText;

  public final TextView priceText;

  public final ShapeTextView actionButton;

  public final TextView statusText;

  public final TextView timeText;

  public RatingItemBinding(ConstraintLayout rootView, ShapeConstraintLayout itemLayout,
      Group infoGroup, ImageView coverImage, ImageView badgeImage, AndRatingBar ratingBar,
      TextView titleText, TextView countText, TextView priceText, ShapeTextView actionButton,
      TextView statusText, TextView timeText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.infoGroup = infoGroup;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.countText = countText;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root loses any layout parameters a container would supply and must be
   * added to a parent by the caller.
   */
  public static RatingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attachment happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  public static RatingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching. That is what lets the code after the
   * labeled block name the missing view.
   */
  public static RatingItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362249;
      ShapeConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = 2131362670;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      // This numeric ID is the same one FilterPanelBinding binds as leftIcon. Here it is read as
      // coverImage, so the field names do not follow from the ID.
      id = 2131362874;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362919;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363455;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131364154;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // FilterPanelBinding binds the same tv_num ID as a ShapeEditText. Each layout sets the
      // view's class, and this one must place a TextView or a subclass there.
      id = R.id.tv_num;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364351;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364352;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131364356;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364411;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children were found. A wrong
      // root type therefore surfaces as a ClassCastException, not as a missing-view message.
      return new RatingItemBinding((ConstraintLayout) rootView, itemLayout, infoGroup, coverImage,
          badgeImage, ratingBar, titleText, countText, priceText, actionButton, statusText,
          timeText);
    }
    // Builds the message from the resource name of the ID stored by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
