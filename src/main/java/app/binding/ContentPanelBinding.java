/*
 * Binds the content_panel layout: a ConstraintLayout root holding a header view and four
 * TextViews. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * the five children in a fixed order and builds the binding only when all of them exist. Otherwise
 * it throws, naming the first missing id. The fields are final, so callers read them directly
 * after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.R;

public final class ContentPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View contentPanelHeader;

  @NonNull
  public final TextView contentPanelTitle;

  @NonNull
  public final TextView contentPanelSubtitle;

  @NonNull
  public final TextView contentPanelDate;

  @NonNull
  public final TextView contentPanelCount;

  public ContentPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentPanelHeader, @NonNull TextView contentPanelTitle,
      @NonNull TextView contentPanelSubtitle, @NonNull TextView contentPanelDate,
      @NonNull TextView contentPanelCount) {
    this.rootView = rootView;
    this.contentPanelHeader = contentPanelHeader;
    this.contentPanelTitle = contentPanelTitle;
    this.contentPanelSubtitle = contentPanelSubtitle;
    this.contentPanelDate = contentPanelDate;
    this.contentPanelCount = contentPanelCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent, and the root
    // is added by hand afterwards. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPanelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.contentPanelHeader;
      View contentPanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentPanelHeader == null) {
        break missingId;
      }

      id = R.id.contentPanelTitle;
      TextView contentPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentPanelTitle == null) {
        break missingId;
      }

      id = R.id.contentPanelSubtitle;
      TextView contentPanelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentPanelSubtitle == null) {
        break missingId;
      }

      id = R.id.contentPanelDate;
      TextView contentPanelDate = ViewBindings.findChildViewById(rootView, id);
      if (contentPanelDate == null) {
        break missingId;
      }

      // The count field is found under R.id.labelText, not under an id of its own name. Renaming
      // or removing labelText in the layout therefore makes bind throw at this step.
      id = R.id.labelText;
      TextView contentPanelCount = ViewBindings.findChildViewById(rootView, id);
      if (contentPanelCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ContentPanelBinding((ConstraintLayout) rootView, contentPanelHeader,
          contentPanelTitle, contentPanelSubtitle, contentPanelDate, contentPanelCount);
    }
    // For example, if only the date view is absent, id still holds R.id.contentPanelDate, and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
