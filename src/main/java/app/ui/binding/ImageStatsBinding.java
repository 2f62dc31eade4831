/*
 * Holds typed references to an image view and four text views (product name, quantity, spec,
 * price) under a ConstraintLayout root. bind looks up each child by id in a fixed order and, at
 * the first miss, throws a NullPointerException naming that id's resource; otherwise it builds the
 * binding, and getRoot returns the root it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ImageStatsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvPrice;

  public ImageStatsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity, @NonNull TextView tvSpec,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvSpec = tvSpec;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block and skips the return, so control falls to the throw below with
    // id still holding the id of the failed lookup.
    missingId: {
      id = 2131362874;
      // Null means no view with this id exists under rootView; a view of another type fails the
      // cast with ClassCastException instead.
      ImageView ivImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = 2131364154;
      TextView tvProductName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvQuantity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = 2131364351;
      TextView tvSpec = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = 2131364441;
      TextView tvPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws after every child
      // was found.
      return new ImageStatsBinding((ConstraintLayout) rootView, ivImage, tvProductName, tvQuantity, tvSpec, tvPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
