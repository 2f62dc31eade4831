/*
 * Binds a layout rooted in a ConstraintLayout that holds a ContentWrappingViewPager and a
 * SlidingTabLayout, and exposes the root again as content. bind finds the pager, casts the root,
 * then finds the tabs, throwing with the name of any missing ID. inflate creates the tree and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.imageselector.R;
import com.evsazo.game.ui.custom.SlidingTabLayout;
import com.evsazo.game.ui.widgets.ContentWrappingViewPager;

public final class TabPagerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentWrappingViewPager pager;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SlidingTabLayout tabs;

  public TabPagerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ContentWrappingViewPager pager, @NonNull ConstraintLayout content,
      @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.content = content;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is found through the container ID of the imported R class, so the layout's pager
      // must use that ID.
      id = R.id.container;
      ContentWrappingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing pager is reported before a wrong root
      // type, and a wrong root type is reported before a missing tab layout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = 2131363804;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new TabPagerBinding2((ConstraintLayout) rootView, pager, content, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558789, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
