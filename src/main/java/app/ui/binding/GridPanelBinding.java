/*
 * Binds a panel view tree rooted at a ConstraintLayout. It exposes an image, a RecyclerView, four
 * ShapeTextView buttons and three text views. The inflate method creates the tree, optionally
 * attaches it to a parent, and delegates to bind. bind checks the nine children in a fixed order
 * and either builds the instance or throws for the first missing one. Callers can therefore use
 * every field without a null check.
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

import cn.smssdk.gui.R;

import com.evsazo.game.busibase.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The numbered names only follow the order in which bind looks the views up, alternating between
   * ShapeTextView and TextView. They carry no meaning beyond that order.
   */
  @NonNull
  public final ShapeTextView button1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ShapeTextView button2;

  @NonNull
  public final ShapeTextView button3;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ShapeTextView button4;

  @NonNull
  public final TextView text3;

  public GridPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView recycler, @NonNull ShapeTextView button1, @NonNull TextView text1,
      @NonNull ShapeTextView button2, @NonNull ShapeTextView button3, @NonNull TextView text2,
      @NonNull ShapeTextView button4, @NonNull TextView text3) {
    this.rootView = rootView;
    this.image = image;
    this.recycler = recycler;
    this.button1 = button1;
    this.text1 = text1;
    this.button2 = button2;
    this.button3 = button3;
    this.text2 = text2;
    this.button4 = button4;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no parent-less overload here. Passing a null parent with false gives a detached
    // root, while true requires a parent because addView is called on it.
    View root = inflater.inflate(2131559025, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPanelBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported by name.
    int id;
    // A missing view breaks out of this block while id keeps its value, so execution skips
    // construction and goes straight to building the error message.
    missingId: {
      id = 2131362813;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131364092;
      ShapeTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131364093;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131364198;
      ShapeTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131364251;
      ShapeTextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131364256;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131364414;
      ShapeTextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // This id comes from the SMS SDK's R class, and here it feeds the text3 field even though
      // the other text fields use numeric ids.
      id = R.id.tv_title;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new GridPanelBinding((ConstraintLayout) rootView, image, recycler, button1, text1,
          button2, button3, text2, button4, text3);
    }
    // Reached only through a break. It resolves the failing id's resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
