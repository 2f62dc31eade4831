/*
 * Binds a two-view layout, a cover view and a title, under a ConstraintLayout root. Both inflate
 * paths end in bind, which looks up the cover first and the title second and throws naming
 * whichever is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

import com.evsazo.game.ui.post.view.PostArticleCoverView;

/**
 * 文章封面和标题的视图绑定
 */
public final class PostCoverItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final PostArticleCoverView cover;

  @NonNull public final TextView title;

  /**
   * Stores references only; bind is the path that checks the views exist within the root.
   */
  public PostCoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostArticleCoverView coverView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = coverView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent supplying layout params. The optional addView follows, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131559253, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostCoverItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after the labeled block reports the first
    // missing view. For example, it reports the cover's ID if the cover is absent, even when the
    // title is also missing.
    int id;
    missingId: {
      id = 2131363407;
      PostArticleCoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PostCoverItemBinding((ConstraintLayout) rootView, coverView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
