/*
 * Provides typed handles to a screen layout with a back icon, a title and a ViewPager2 under a
 * ConstraintLayout root. The inflate overloads build the view tree and delegate to bind, so a
 * freshly inflated view and one inflated elsewhere go through the same checks. bind fails fast:
 * the first of the three ids that has no view stops the lookup, and the error names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backIcon;

  public final TextView title;

  public final ViewPager2 pager;

  public PagerScreenBinding(ConstraintLayout rootView, ImageView backIcon,
      TextView title, ViewPager2 pager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.title = title;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PagerScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate forwards a null parent and false, so the result comes back detached
    // with no parent-supplied layout params.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerScreenBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131363312;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131364660;
      // The cast assumes the view with this id is a ViewPager2; another view type here raises
      // ClassCastException rather than the missing-view error.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerScreenBinding((ConstraintLayout) rootView, backIcon, title, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
