/*
 * Wraps a tag-row layout with a ConstraintLayout root that also serves as contentLayout. The root
 * holds a shaped container, a flow layout, an icon, four tag text views, a title and a status-bar
 * view. inflate builds the tree and passes it to bind, which checks nine children in a fixed order
 * and either returns a fully populated binding or throws naming the first missing one. Only the
 * three-argument inflate exists, so callers without a parent pass null and false explicitly.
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

import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.FlowLayout;

/**
 * 带流式布局标签的视图绑定，根布局同时作为内容布局
 */
public final class FlowTagsLayoutBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind rather than found as a child.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ShapeConstraintLayout flowTags;

  @NonNull public final FlowLayout flowLayout;

  @NonNull public final ImageView icon;

  @NonNull public final ShapeTextView tvFirst;

  @NonNull public final TextView tvSecond;

  @NonNull public final TextView tvThird;

  @NonNull public final ShapeTextView tvFourth;

  @NonNull public final TextView title;

  @NonNull public final View viewStatusBar;

  public FlowTagsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeConstraintLayout flowTags,
      @NonNull FlowLayout flowLayout, @NonNull ImageView icon, @NonNull ShapeTextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull ShapeTextView tvFourth,
      @NonNull TextView title, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flowTags = flowTags;
    this.flowLayout = flowLayout;
    this.icon = icon;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.title = title;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but the tree is not attached here. The explicit addView below
    // does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTagsLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, the code below the block resolves the
    // right resource name for the error message.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException before any child is
      // looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362249;
      ShapeConstraintLayout flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      id = 2131362567;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = 2131362874;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131364024;
      // tvFirst and tvFourth are typed ShapeTextView while tvSecond and tvThird are plain
      // TextView. The generic lookup result is cast to the declared type, so a view of another
      // class at this ID fails with ClassCastException.
      ShapeTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131364154;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131364351;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = 2131364352;
      ShapeTextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = 2131364356;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131364591;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new FlowTagsLayoutBinding((ConstraintLayout) rootView, contentLayout, flowTags,
          flowLayout, icon, tvFirst, tvSecond, tvThird, tvFourth, title, viewStatusBar);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the message
    // identifies the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
