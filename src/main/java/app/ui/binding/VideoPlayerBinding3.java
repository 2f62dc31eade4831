/*
 * Binds a video item layout whose ConstraintLayout root holds a plain View, two ImageViews and a
 * StyledPlayerView. inflate forwards to inflateInto with no parent, inflateInto inflates and
 * optionally attaches, and bind casts the root and then checks the four children in order. A
 * binding is returned only if all four lookups succeed; otherwise a NullPointerException names the
 * first missing id.
 */
package app.ui.binding;

/**
 * Binding whose ConstraintLayout root doubles as container; the other four views must exist as
 * descendants.
 */
public final class VideoPlayerBinding3 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @androidx.annotation.NonNull
  public final android.view.View overlay;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivIcon;

  @androidx.annotation.NonNull
  public final android.widget.ImageView thumbImage;

  @androidx.annotation.NonNull
  public final com.google.android.exoplayer2.ui.StyledPlayerView playerView;

  public VideoPlayerBinding3(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container,
      @androidx.annotation.NonNull android.view.View overlay,
      @androidx.annotation.NonNull android.widget.ImageView ivIcon,
      @androidx.annotation.NonNull android.widget.ImageView thumbImage,
      @androidx.annotation.NonNull com.google.android.exoplayer2.ui.StyledPlayerView playerView) {
    this.rootView = rootView;
    this.container = container;
    this.overlay = overlay;
    this.ivIcon = ivIcon;
    this.thumbImage = thumbImage;
    this.playerView = playerView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same object that container refers to, since bind stores the cast root in both
    // fields.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VideoPlayerBinding3 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Forwards with a null parent, leaving the player root detached until the caller adds it.
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VideoPlayerBinding3 inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means bind gets the layout root, not the parent. Attaching needs
    // a non-null parent.
    android.view.View root = inflater.inflate(2131559232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VideoPlayerBinding3 bind(@androidx.annotation.NonNull android.view.View view) {
    // The cast comes first, so a root of another type throws ClassCastException before any child
    // is looked up.
    androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) view;
    int id = 2131362470;
    android.view.View overlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (overlay != null) {
      id = 2131362857;
      android.widget.ImageView ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (ivIcon != null) {
        id = 2131363399;
        android.widget.ImageView thumbImage = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (thumbImage != null) {
          // ivIcon and thumbImage are both ImageView, so only their ids distinguish them. A swap
          // would bind without error.
          id = 2131363400;
          com.google.android.exoplayer2.ui.StyledPlayerView playerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (playerView != null) {
            // container is passed for both rootView and container.
            return new VideoPlayerBinding3(container, container, overlay, ivIcon, thumbImage, playerView);
          }
        }
      }
    }
    // Reached when any of the four lookups returns null; id then holds that lookup's id, turned
    // into a resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
