/*
 * Binds a tabbed layout under a RelativeLayout root: a frame, a shaped title, a filter container,
 * a sliding tab strip, a tip text and a ViewPager. The inflate overloads create the views and
 * delegate to bind, which walks six ids in order. bind returns the binding when all six resolve,
 * and otherwise throws a NullPointerException naming the first absent id. Pairing the tabs with
 * the pager is left to callers; nothing here connects them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.SlidingTabLayout;

public final class TabPagerBinding4 implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout frame;

  public final ShapeTextView title;

  public final LinearLayout filterContainer;

  public final SlidingTabLayout tabs;

  public final TextView tvTip;

  public final ViewPager pager;

  public TabPagerBinding4(RelativeLayout rootView, FrameLayout frame,
      ShapeTextView title, LinearLayout filterContainer,
      SlidingTabLayout tabs, TextView tvTip, ViewPager pager) {
    this.rootView = rootView;
    this.frame = frame;
    this.title = title;
    this.filterContainer = filterContainer;
    this.tabs = tabs;
    this.tvTip = tvTip;
    this.pager = pager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflating with false still lets parent shape the layout params; the
    // explicit addView then attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(2131558853, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding4 bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131362545;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362547;
      ShapeTextView title = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362568;
      LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = 2131363804;
      SlidingTabLayout tabs = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Only this id comes from an imported R class; the rest are literal ints, and both kinds are
      // looked up the same way.
      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = 2131364659;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout is reported as
      // ClassCastException only after all six children are found.
      return new TabPagerBinding4((RelativeLayout) rootView, frame, title, filterContainer, tabs, tvTip,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
