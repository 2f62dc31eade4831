/*
 * Maps a layout rooted at a ShapeLinearLayout onto eight typed child references. There is no
 * inflate here, so the caller inflates the layout and passes the root to bind. bind looks up each
 * id in a fixed order and throws a NullPointerException naming the resource at the first miss;
 * otherwise it passes the views positionally to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  public final ImageView commentCountIcon;

  /**
   * imageFirst, imageSecond and imageThird require AppCompatImageView or a subclass under their
   * ids; a plain ImageView there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  /**
   * Filled from the first lookup in bind, which is why it leads the constructor's view arguments.
   */
  @NonNull
  public final TextView pubdateAt;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * This ShapeLinearLayout is imported from a different package than the one HomeFragmentBinding
   * uses; bind's cast needs this class specifically.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * Argument order differs from field order: pubdateAt comes first. The three AppCompatImageView
   * arguments cannot be told apart by type, so a swapped pair compiles silently.
   */
  public TitleItemBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView pubdateAt,
      @NonNull ImageView commentCountIcon, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageSecond, @NonNull AppCompatImageView imageThird,
      @NonNull TextView commentCount, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.pubdateAt = pubdateAt;
    this.commentCountIcon = commentCountIcon;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.commentCount = commentCount;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order exactly, starting with pubdateAt.
      id = 2131362178;
      TextView pubdateAt = ViewBindings.findChildViewById(rootView, id);
      if (pubdateAt == null) {
        break missingId;
      }

      id = 2131362179;
      ImageView commentCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentCountIcon == null) {
        break missingId;
      }

      // Three AppCompatImageView lookups in a row; their order here has to match the three
      // same-typed constructor parameters.
      id = 2131362732;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362733;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362734;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131363441;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = 2131363442;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // Only this id comes from an imported R class; all the others are numeric literals.
      id = R.id.title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be this package's ShapeLinearLayout, and the arguments must stay in
      // constructor order.
      return new TitleItemBinding((ShapeLinearLayout) rootView, pubdateAt, commentCountIcon, imageFirst,
          imageSecond, imageThird, commentCount, textSubtitle, textTitle);
    }
    // Reached only through a break, so id is the first missing id; its resource name is used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
