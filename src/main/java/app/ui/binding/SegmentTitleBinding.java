/*
 * Wraps an existing RelativeLayout-rooted view that holds a title and a SegmentLayout, exposing
 * both as typed fields. There is no inflate here, so callers create or obtain the view themselves
 * and pass it to bind. bind finds the two children by id and throws if either is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.R;

import com.evsazo.game.community.ui.widget.SegmentLayout;

/** 带选择器的标题 */
public final class SegmentTitleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  // 标题
  @androidx.annotation.NonNull
  public final TextView titleView;

  // 选择器
  @androidx.annotation.NonNull
  public final SegmentLayout segmentLayout;

  public SegmentTitleBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView titleView,
      @androidx.annotation.NonNull SegmentLayout segmentLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.segmentLayout = segmentLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SegmentTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The title is looked up first, so if both children are absent the message names the title's
      // id.
      id = R.id.title;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363884;
      SegmentLayout segmentLayout = (SegmentLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (segmentLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // both lookups have succeeded.
      return new SegmentTitleBinding((RelativeLayout) rootView, titleView, segmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
