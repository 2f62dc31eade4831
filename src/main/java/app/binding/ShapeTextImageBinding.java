/*
 * Binds the download_layout layout: a ShapeConstraintLayout root with a TextView and an ImageView
 * found by id. auxiliaryLabe is the root itself, so only two lookups can fail. On success the
 * constructor receives the root twice, as rootView and as auxiliaryLabe.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.busibase.view.ShapeConstraintLayout;

import com.evsazo.game.R;

public final class ShapeTextImageBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeConstraintLayout auxiliaryLabe;

  @NonNull
  public final ImageView thumbnailImage;

  public ShapeTextImageBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView title,
      @NonNull ShapeConstraintLayout auxiliaryLabe, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.title = title;
    this.auxiliaryLabe = auxiliaryLabe;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the later addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTextImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This step reuses rootView instead of searching for a child, leaving id at R.id.title. A
      // root of another type throws ClassCastException here.
      ShapeConstraintLayout auxiliaryLabe = (ShapeConstraintLayout) rootView;

      // If this view is absent, id now holds R.id.thumbnailImage, so the message names it.
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      return new ShapeTextImageBinding((ShapeConstraintLayout) rootView, title, auxiliaryLabe,
          thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
