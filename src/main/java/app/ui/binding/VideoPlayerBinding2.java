/*
 * Binds a ConstraintLayout player screen holding an ExoPlayer StyledPlayerView, a cover image, a
 * back button, a plain overlay View and two TextViews. Both inflate overloads end in bind, which
 * constructs the instance only after all six children are found. Nothing here creates or attaches
 * a player; this class only holds the view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.netease.yunxin.kit.conversationkit.ui.R;

public final class VideoPlayerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as plain View, so any view class under that id is accepted and no widget-specific
   * methods are available without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow bind's lookup order. backButton and coverImage are both ImageViews, and
   * subtitleText and titleText are both TextViews, so swapping either pair compiles but binds the
   * wrong views.
   */
  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull ImageView backButton, @NonNull ImageView coverImage,
      @NonNull StyledPlayerView playerView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.overlayView = overlayView;
    this.playerView = playerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362470;
      // Because the target type is View, this lookup fails only when the id is absent, never on a
      // class mismatch.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363399;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363400;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = 2131364267;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Fully qualified because R already names a different imported R class. The lookup works the
      // same for either.
      id = cn.smssdk.gui.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VideoPlayerBinding2((ConstraintLayout) rootView, overlayView, backButton,
          coverImage, playerView, subtitleText, titleText);
    }
    // id holds the failed lookup, because each break leaves the block before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
