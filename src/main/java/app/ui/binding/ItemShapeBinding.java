/*
 * Gives typed access to a layout rooted at a RelativeLayout with a ShapeConstraintLayout, two
 * image views, two ShapeTextViews and a TextView. inflate builds the tree, and bind finds six
 * children by plain integer ids and also exposes the root itself a second time as layoutForum. It
 * returns a binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;

public final class ItemShapeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout consAdContent;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRight;

  /**
   * The same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final RelativeLayout layoutForum;

  @NonNull
  public final ShapeTextView tvAd;

  @NonNull
  public final TextView tvForum;

  @NonNull
  public final ShapeTextView tvSkip;

  public ItemShapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout consAdContent, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutForum,
      @NonNull ShapeTextView tvAd, @NonNull TextView tvForum,
      @NonNull ShapeTextView tvSkip) {
    this.rootView = rootView;
    this.consAdContent = consAdContent;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRight = ivRight;
    this.layoutForum = layoutForum;
    this.tvAd = tvAd;
    this.tvForum = tvForum;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; a given parent still supplies
    // LayoutParams.
    View root = inflater.inflate(2131558530, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShapeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break jumps to the throw below, with id still holding the id that was not found.
    missingId: {
      // Every id in this method is an integer literal, so the resource names appear only in the
      // exception message.
      id = 2131362213;
      ShapeConstraintLayout consAdContent = ViewBindings.findChildViewById(rootView, id);
      if (consAdContent == null) {
        break missingId;
      }

      id = 2131362810;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = 2131362903;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root itself serves as layoutForum, so this view needs no lookup and cannot be missing.
      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException even if later ids are absent.
      RelativeLayout layoutForum = (RelativeLayout) rootView;

      id = 2131363971;
      ShapeTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = 2131363972;
      TextView tvForum = ViewBindings.findChildViewById(rootView, id);
      if (tvForum == null) {
        break missingId;
      }

      id = 2131364440;
      ShapeTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same RelativeLayout already stored as
      // layoutForum.
      return new ItemShapeBinding((RelativeLayout) rootView, consAdContent, ivLeftIcon, ivRight,
          layoutForum, tvAd, tvForum, tvSkip);
    }
    // getResourceName turns the integer literal into its resource name, or throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
