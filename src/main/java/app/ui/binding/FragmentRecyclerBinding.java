/*
 * Gives typed access to a layout rooted at a ConstraintLayout with an image view, a progress
 * widget, a RecyclerView and a TextView. inflate creates the tree under an optional parent, and
 * bind finds the four children by id or throws naming the first one that is absent. Only the
 * three-argument inflate is offered, so callers always choose the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adCard;

  @NonNull
  public final ProgressWidget loadingWidget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOne;

  public FragmentRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adCard,
      @NonNull ProgressWidget loadingWidget, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOne) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.loadingWidget = loadingWidget;
    this.recyclerView = recyclerView;
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; a given parent still
    // supplies LayoutParams.
    View root = inflater.inflate(2131558707, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and leaves id set to the id that was not found, for the message
    // after the block.
    missingId: {
      id = R.id.ad_card;
      ImageView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      // A plain integer id, the same literal ActivityGameListBinding uses for its progress widget.
      id = 2131363435;
      ProgressWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentRecyclerBinding((ConstraintLayout) rootView, adCard, loadingWidget,
          recyclerView, tvOne);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
