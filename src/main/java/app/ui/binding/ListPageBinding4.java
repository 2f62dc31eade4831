/*
 * Binds a list screen layout with a FrameLayout root holding an AppBarLayout, a ConstraintLayout,
 * a SegmentTabLayout, two ProgressWidgets, two RecyclerViews, a SmartRefreshLayout and a TextView.
 * inflate forwards to inflateInto with no parent, inflateInto inflates and optionally attaches,
 * and bind resolves all nine children before constructing. The constructor copies its arguments
 * into final fields, so a built binding holds no null view. bind is the single place where the
 * layout's structure is checked, so any change to which views exist has to be mirrored both in
 * bind's lookup chain and in the constructor's parameter order.
 */
package app.ui.binding;

public final class ListPageBinding4 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final com.flyco.tablayout.SegmentTabLayout tabLayout;

  /**
   * topProgress and bottomProgress share a type, so only their ids in bind tell them apart. A
   * swapped id would bind without error.
   */
  @androidx.annotation.NonNull
  public final com.evsazo.game.ui.widgets.ProgressWidget topProgress;

  @androidx.annotation.NonNull
  public final com.evsazo.game.ui.widgets.ProgressWidget bottomProgress;

  /**
   * recyclerView and tabRecyclerView are both RecyclerView. As with the progress pair, a type
   * mismatch check cannot catch a mix-up between them.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView tabRecyclerView;

  @androidx.annotation.NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView sortText;

  public ListPageBinding4(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull com.flyco.tablayout.SegmentTabLayout tabLayout,
      @androidx.annotation.NonNull com.evsazo.game.ui.widgets.ProgressWidget topProgress,
      @androidx.annotation.NonNull com.evsazo.game.ui.widgets.ProgressWidget bottomProgress,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView tabRecyclerView,
      @androidx.annotation.NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull android.widget.TextView sortText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.topProgress = topProgress;
    this.bottomProgress = bottomProgress;
    this.recyclerView = recyclerView;
    this.tabRecyclerView = tabRecyclerView;
    this.refreshLayout = refreshLayout;
    this.sortText = sortText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    // Returns the FrameLayout root held since construction; it is the view to attach or set as
    // content.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListPageBinding4 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Forwards with no parent and no attachment, leaving the returned root detached.
    return inflateInto(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListPageBinding4 inflateInto(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root rather than the parent, and
    // the root still gets LayoutParams derived from the parent. attachToParent true with a null
    // parent cannot succeed.
    android.view.View root = inflater.inflate(2131558806, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ListPageBinding4 bind(@androidx.annotation.NonNull android.view.View view) {
    // Nine lookups run in a fixed order, each nested in the previous check. Because id is
    // reassigned before every lookup, a failure at any depth leaves id on the missing view. For
    // example, a layout lacking both recyclerView and sortText reports recyclerView's id.
    int id = 2131361958;
    com.google.android.material.appbar.AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (appBar != null) {
      id = 2131362233;
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (contentLayout != null) {
        id = 2131362544;
        com.flyco.tablayout.SegmentTabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
          id = 2131363432;
          com.evsazo.game.ui.widgets.ProgressWidget topProgress = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (topProgress != null) {
            id = 2131363435;
            com.evsazo.game.ui.widgets.ProgressWidget bottomProgress = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bottomProgress != null) {
              id = 2131363476;
              androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
              if (recyclerView != null) {
                id = 2131363477;
                androidx.recyclerview.widget.RecyclerView tabRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (tabRecyclerView != null) {
                  id = 2131363486;
                  com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (refreshLayout != null) {
                    id = 2131364288;
                    android.widget.TextView sortText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (sortText != null) {
                      // Only reached after all nine children were found. The root is then cast to
                      // FrameLayout, which throws ClassCastException for any other root type.
                      return new ListPageBinding4((android.widget.FrameLayout) view, appBar, contentLayout,
                          tabLayout, topProgress, bottomProgress, recyclerView,
                          tabRecyclerView, refreshLayout, sortText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the first failure is reported. A layout missing several views shows just the earliest
    // one in lookup order, so fixing one may reveal the next.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
