/*
 * Binds a ShapeFrameLayout root holding a directory RecyclerView, a main RecyclerView, a back
 * image, a selector image with its label, and a PhotoSelectCountView. Ids come from two imported R
 * classes and one numeric constant. bind checks all six children before it constructs the
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.PhotoSelectCountView;
import com.evsazo.game.busibase.view.ShapeFrameLayout;

public final class PhotoSelectBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView dirRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final PhotoSelectCountView selectCountContainer;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView selectorText;

  /**
   * Parameter names differ from the fields: selectorImage is stored in ivSelector, selectorCount
   * in selectCountContainer, and dirRecyclerView and recyclerView go into dirRecyclerview and
   * recyclerview. Both RecyclerView arguments and both ImageView arguments share a type, so
   * swapping either pair compiles but binds the wrong views.
   */
  public PhotoSelectBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull RecyclerView dirRecyclerView, @NonNull ImageView backImage,
      @NonNull ImageView selectorImage, @NonNull RecyclerView recyclerView,
      @NonNull PhotoSelectCountView selectorCount, @NonNull TextView selectorText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.dirRecyclerview = dirRecyclerView;
    this.recyclerview = recyclerView;
    this.selectCountContainer = selectorCount;
    this.ivSelector = selectorImage;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(2131558730, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dir_recyclerview;
      RecyclerView dirRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dirRecyclerView == null) {
        break missingId;
      }

      // Fully qualified because the simple name R already refers to the other imported R class.
      // Both yield plain int ids, which the lookup treats the same way.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView selectorImage = ViewBindings.findChildViewById(rootView, id);
      if (selectorImage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363674;
      PhotoSelectCountView selectorCount = ViewBindings.findChildViewById(rootView, id);
      if (selectorCount == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView selectorText = ViewBindings.findChildViewById(rootView, id);
      if (selectorText == null) {
        break missingId;
      }

      // The root must be a ShapeFrameLayout, or this cast throws ClassCastException.
      return new PhotoSelectBinding((ShapeFrameLayout) rootView, dirRecyclerView, backImage,
          selectorImage, recyclerView, selectorCount, selectorText);
    }
    // id still names the lookup that returned null, since the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
