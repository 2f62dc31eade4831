/*
 * Wraps one inflated layout: a ConstraintLayout root, three PostArticleCoverView children and a
 * TextView, each held in a final field set once by the constructor. inflate builds the view tree
 * from a layout resource and passes its root to bind. bind finds each child by id in a fixed order
 * and either returns a binding or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.smssdk.gui.R;

import com.evsazo.game.ui.post.view.PostArticleCoverView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleCoversBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PostArticleCoverView coverCenter;

  @NonNull
  public final PostArticleCoverView coverLeft;

  @NonNull
  public final PostArticleCoverView coverRight;

  @NonNull
  public final TextView titleText;

  public ArticleCoversBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostArticleCoverView coverCenter, @NonNull PostArticleCoverView coverLeft,
      @NonNull PostArticleCoverView coverRight, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverCenter = coverCenter;
    this.coverLeft = coverLeft;
    this.coverRight = coverRight;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind to use; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(2131559254, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCoversBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = 2131363408;
      PostArticleCoverView coverCenter = (PostArticleCoverView) ViewBindings.findChildViewById(rootView, id);
      if (coverCenter == null) {
        break missingId;
      }

      id = 2131363409;
      PostArticleCoverView coverLeft = (PostArticleCoverView) ViewBindings.findChildViewById(rootView, id);
      if (coverLeft == null) {
        break missingId;
      }

      id = 2131363406;
      PostArticleCoverView coverRight = (PostArticleCoverView) ViewBindings.findChildViewById(rootView, id);
      if (coverRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ArticleCoversBinding((ConstraintLayout) rootView, coverCenter, coverLeft,
          coverRight, titleText);
    }
    // Example: if coverCenter and coverLeft are found but coverRight is not, id still holds the
    // coverRight id when the block exits, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
