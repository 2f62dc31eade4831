/*
 * Binds a LinearLayout root holding a SlidingScaleTabLayout and a SegmentLayout. bind takes a view
 * the caller has already inflated, looks up both children by id, and throws a NullPointerException
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evsazo.game.community.ui.widget.SegmentLayout;
import com.evsazo.game.ui.custom.SlidingScaleTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SegmentTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SegmentLayout segmentLayout;

  public SegmentTabBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull SegmentLayout segmentLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.segmentLayout = segmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentTabBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id for the error below.
    int id;
    missingId: {
      // ListPageBinding looks up this same tab id as a NoPageSlidingTabLayout, so the expected
      // type depends on which layout the root came from.
      id = 2131363804;
      SlidingScaleTabLayout tabLayout = (SlidingScaleTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363884;
      SegmentLayout segmentLayout = (SegmentLayout) ViewBindings.findChildViewById(rootView, id);
      if (segmentLayout == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout throws ClassCastException here, after both lookups.
      return new SegmentTabBinding((LinearLayout) rootView, tabLayout, segmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
