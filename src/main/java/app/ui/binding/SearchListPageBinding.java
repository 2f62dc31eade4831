/*
 * Binds a search page made up of a search box and button, two included sections bound through
 * their own binding classes, a recommendation area with a banner, and a scroll container. It also
 * holds loading and empty widgets, a refresh layout, a list and a status-bar view. inflate creates
 * the tree and defers to bind, which resolves the children in a fixed order. Included layouts are
 * found by the include's ID and then bound as sub-bindings. Any absent view stops binding and
 * throws a NullPointerException with its resource name, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeView;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.youth.banner.Banner;

/**
 * 带搜索框、推荐区和刷新列表的页面视图绑定
 */
public final class SearchListPageBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ShapeConstraintLayout clSearchBox;

  @NonNull public final EditText etSearch;

  /**
   * Holds a nested binding object built from the included view, not the view itself; reach the
   * included views through it.
   */
  @NonNull public final DialogActionBinding2 glAiLayout;

  @NonNull public final ImageView btnSearch;

  @NonNull public final BannerItemBinding layoutHistory;

  @NonNull public final BannerItemBinding layoutGlRecommend;

  @NonNull public final LinearLayout pageRecommend;

  @NonNull public final Banner loopPage;

  @NonNull public final NestedScrollView nestedScroll;

  /**
   * loadingView and emptyView share the ProgressWidget type, so only their IDs tell them apart in
   * bind.
   */
  @NonNull public final ProgressWidget loadingView;

  @NonNull public final ProgressWidget emptyView;

  @NonNull public final RecyclerView recycler;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TextView tvEmpty;

  @NonNull public final ShapeView viewStatusBar;

  public SearchListPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clSearchBox, @NonNull EditText etSearch,
      @NonNull DialogActionBinding2 glAiLayout, @NonNull ImageView btnSearch,
      @NonNull BannerItemBinding layoutHistory, @NonNull BannerItemBinding layoutGlRecommend,
      @NonNull LinearLayout pageRecommend, @NonNull Banner loopPage,
      @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressWidget loadingView,
      @NonNull ProgressWidget emptyView, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvEmpty,
      @NonNull ShapeView viewStatusBar) {
    this.rootView = rootView;
    this.clSearchBox = clSearchBox;
    this.etSearch = etSearch;
    this.glAiLayout = glAiLayout;
    this.btnSearch = btnSearch;
    this.layoutHistory = layoutHistory;
    this.layoutGlRecommend = layoutGlRecommend;
    this.pageRecommend = pageRecommend;
    this.loopPage = loopPage;
    this.nestedScroll = nestedScroll;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent supplying layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558827, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListPageBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID. Any break jumps past the return, and the message after the
    // block names this ID.
    int id;
    missingId: {
      id = 2131362256;
      ShapeConstraintLayout clSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBox == null) {
        break missingId;
      }

      id = 2131362466;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = 2131362642;
      // Looked up as a plain View because it is an include root. The typed sub-binding is made
      // only after the null check, so its bind is never called with null.
      View glAiLayout = ViewBindings.findChildViewById(rootView, id);
      if (glAiLayout == null) {
        break missingId;
      }
      DialogActionBinding2 binding_glAiLayout = DialogActionBinding2.bind(glAiLayout);

      id = 2131362953;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = 2131363013;
      // layoutHistory and layoutGlRecommend are two separate instances of the same included layout. Each gets
      // its own BannerItemBinding.
      View layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }
      BannerItemBinding binding_layoutHistory = BannerItemBinding.bind(layoutHistory);

      id = 2131363016;
      View layoutGlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlRecommend == null) {
        break missingId;
      }
      // Same layout as layoutHistory but a separate binding instance, so the two never share views.
      BannerItemBinding binding_layoutGlRecommend = BannerItemBinding.bind(layoutGlRecommend);

      id = 2131363109;
      LinearLayout pageRecommend = ViewBindings.findChildViewById(rootView, id);
      if (pageRecommend == null) {
        break missingId;
      }

      id = 2131363148;
      // The banner goes through the same unchecked generic cast as the others, so a view of a
      // different class at this ID throws ClassCastException here rather than returning null.
      Banner loopPage = ViewBindings.findChildViewById(rootView, id);
      if (loopPage == null) {
        break missingId;
      }

      id = 2131363288;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Checked in order after nestedScroll; when several views are missing, only the earliest in
      // this sequence is reported.
      id = 2131363434;
      ProgressWidget loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131363435;
      ProgressWidget emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363486;
      // The refresh layout and recycler are found independently by ID; bind does not check that
      // one contains the other.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364383;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = 2131364591;
      ShapeView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. With several
      // same-typed parameters, such as the two BannerItemBinding and two ProgressWidget values, a
      // swap would still compile.
      return new SearchListPageBinding((ConstraintLayout) rootView, clSearchBox, etSearch,
          binding_glAiLayout, btnSearch, binding_layoutHistory, binding_layoutGlRecommend, pageRecommend,
          loopPage, nestedScroll, loadingView,
          emptyView, recycler, refreshLayout, tvEmpty, viewStatusBar);
    }
    // Reached only through a break; getResourceName turns the stored ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
