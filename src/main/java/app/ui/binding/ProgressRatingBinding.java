/*
 * Wraps an existing ConstraintLayout that contains a ProgressBar, an AndRatingBar and a text view.
 * Only bind is provided, so callers must already hold the inflated root view. bind resolves the
 * three children in order and throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mob.secverify.R;

import per.wsj.library.AndRatingBar;

public final class ProgressRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView tvPercent;

  public ProgressRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AndRatingBar ratingBar,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without an inflate method this is the only way to get an instance, and it does not attach or
   * inflate anything.
   */
  @NonNull
  public static ProgressRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // AndRatingBar is a third-party widget; the inferred cast requires the child under this id
      // to be that class.
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The field name and the resource id differ; the field is filled from whatever text view has
      // the info_text id.
      id = R.id.info_text;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new ProgressRatingBinding((ConstraintLayout) rootView, progressBar, ratingBar,
          tvPercent);
    }
    // The message carries the resource name of the id set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
