/*
 * Binds a tabbed-pager layout: a FrameLayout root containing a ConstraintLayout content area, a
 * sliding tab strip and a pager. inflate builds the tree and calls bind, which finds the three
 * children in order and throws naming the first missing one. The binding only holds references;
 * nothing here links the tab strip to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsazo.game.ui.custom.ParentViewPager;

/**
 * 可适用于多TAB切换的viewPager
 */
public final class SlidingTabPagerBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final ConstraintLayout content;

  @NonNull public final SlidingTabLayout tabLayout;

  @NonNull public final ParentViewPager viewPager;

  public SlidingTabPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull SlidingTabLayout tabLayout,
      @NonNull ParentViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(2131558782, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, letting the code after this block report the view
    // that broke the chain.
    missingId: {
      id = 2131363353;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363715;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364647;
      ParentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Here the root is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new SlidingTabPagerBinding((FrameLayout) rootView, content, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
