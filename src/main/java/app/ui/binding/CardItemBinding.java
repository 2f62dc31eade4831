/*
 * Gives typed access to a ConstraintLayout-rooted card: an icon, a text view, and the root again
 * as contentLayout. The one-argument inflate forwards with no parent and no attaching. The
 * three-argument form inflates and calls bind, which resolves the two children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView textView;

  public CardItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView iconView,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CardItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller must
    // supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CardItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559278, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CardItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131362807;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a lookup, so it can never be missing. It sits between
      // the two lookups and does not change which id is reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131363959;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, iconView, contentLayout, textView);
    }
    // If the icon is present but the text view is absent, id still holds the text view's id at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
