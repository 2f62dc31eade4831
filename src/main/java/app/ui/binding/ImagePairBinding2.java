/*
 * Wraps a layout rooted in a LinearLayout that holds two ImageViews and a FrameLayout, giving
 * typed access to each. Callers either inflate through one of the inflate overloads or pass an
 * already inflated view to bind, and both routes end in the same lookups. bind checks the three
 * ids in order and, at the first one absent, throws a NullPointerException carrying that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final ImageView image;

  public final FrameLayout imageFrame;

  public ImagePairBinding2(LinearLayout rootView, ImageView icon,
      ImageView image, FrameLayout imageFrame) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.imageFrame = imageFrame;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImagePairBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImagePairBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when asked; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagePairBinding2 bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131362953;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363415;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363534;
      FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ImagePairBinding2((LinearLayout) rootView, icon, image, imageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
