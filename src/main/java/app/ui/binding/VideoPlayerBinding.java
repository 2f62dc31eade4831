/*
 * Wraps a layout whose root is itself the player view, so bind stores the one root as both
 * rootView and playerView and needs no child lookup. Only the three-argument inflate exists; it
 * delegates to bind, which rejects a null root explicitly before casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {
  public final StyledPlayerView rootView;

  public final StyledPlayerView playerView;

  public VideoPlayerBinding(StyledPlayerView rootView,
      StyledPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  public StyledPlayerView getRoot() {
    return rootView;
  }

  public static VideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559352, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    StyledPlayerView playerView = (StyledPlayerView) rootView;

    return new VideoPlayerBinding((StyledPlayerView) rootView, playerView);
  }
}
