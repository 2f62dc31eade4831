/*
 * Gives typed access to nine child views of a layout rooted at a ConstraintLayout: two image
 * views, a RadioGroup, a HorizontalScrollView, a RecyclerView inside or beside a
 * SmartRefreshLayout, a progress widget, a RelativeLayout and a TextView. inflate builds the tree
 * and passes its root to bind, which finds each child by id and either returns a binding holding
 * them or throws naming the first id absent from the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class ActivityGameListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the btn_back id.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView btnShare;

  /**
   * Filled from the labelLayout id.
   */
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ProgressWidget loadingWidget;

  /**
   * Filled from the recyclerView id.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Filled from a plain integer id, the same literal that ActivityAppBarTabsBinding uses for its
   * tab layout; each lookup searches only its own root, so the shared number does not link the two
   * layouts.
   */
  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the order bind finds the views, and each is stored unchanged.
   */
  public ActivityGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView btnShare, @NonNull RadioGroup tabGroup,
      @NonNull ProgressWidget loadingWidget, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout topLayout,
      @NonNull HorizontalScrollView tabScroll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnShare = btnShare;
    this.tabGroup = tabGroup;
    this.loadingWidget = loadingWidget;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.tabScroll = tabScroll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller attaches it, for
    // example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than parent, and
    // parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(2131558480, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break jumps to the throw after this block, with id holding the id that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      // A plain integer id, compared like the R constants; FragmentRecyclerBinding uses the same
      // literal for its progress widget.
      id = 2131363435;
      ProgressWidget loadingWidget = ViewBindings.findChildViewById(rootView, id);
      if (loadingWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131363804;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityGameListBinding((ConstraintLayout) rootView, backIcon, btnShare,
          tabGroup, loadingWidget, recyclerList, refreshLayout, topLayout, tabScroll,
          tvTitle);
    }
    // The id is turned into its resource name so the exception names the missing view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
