/*
 * Binds a large ConstraintLayout page: follow and only-follow controls, a comment section with its
 * RecyclerView, refresh and scroll containers, a ViewPager2 with a page index label, action
 * buttons, and three included layouts wrapped in their own binding classes. bind resolves nineteen
 * children one after another. Nested bindings are built as soon as their root view is found, and
 * the constructor runs only after every lookup succeeds. The class only holds references and
 * attaches no adapters or listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.widgets.ProgressWidget;

public final class PagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout followLayout;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ShapeTextView downloadButton;

  @NonNull
  public final ShapeTextView specialOfferRechargeButton;

  @NonNull
  public final ProgressWidget stateView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivOnlyFollow;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final ShapeConstraintLayout onlyFollowLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOnlyFollow;

  @NonNull
  public final RatingPageBinding layoutSuggest;

  @NonNull
  public final ProfileDetailBinding layoutNormal;

  @NonNull
  public final RadioOptionsBinding layoutCommentTitle;

  @NonNull
  public final ViewPager2 topViewPage;

  @NonNull
  public final ShapeTextView tvPageIndex;

  /**
   * Twenty positional arguments in bind's lookup order. Several share a type: three
   * ShapeTextViews, two ConstraintLayout children, two ImageViews, two TextViews and two
   * ShapeConstraintLayouts. A misordered call therefore compiles silently but binds the wrong
   * views.
   */
  public PagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout followLayout, @NonNull ProgressWidget stateView,
      @NonNull ShapeTextView downloadButton, @NonNull ConstraintLayout layoutComment,
      @NonNull RecyclerView rvComment, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView ivFollow, @NonNull ImageView ivOnlyFollow,
      @NonNull RadioOptionsBinding layoutCommentTitle, @NonNull RatingPageBinding layoutSuggest,
      @NonNull ProfileDetailBinding layoutNormal, @NonNull ShapeConstraintLayout onlyFollowLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollLayout,
      @NonNull ShapeTextView specialOfferRechargeButton, @NonNull ViewPager2 topViewPage,
      @NonNull TextView tvFollow, @NonNull TextView tvOnlyFollow,
      @NonNull ShapeTextView tvPageIndex) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.layoutComment = layoutComment;
    this.footerLayout = footerLayout;
    this.downloadButton = downloadButton;
    this.specialOfferRechargeButton = specialOfferRechargeButton;
    this.stateView = stateView;
    this.ivFollow = ivFollow;
    this.ivOnlyFollow = ivOnlyFollow;
    this.rvComment = rvComment;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.onlyFollowLayout = onlyFollowLayout;
    this.tvFollow = tvFollow;
    this.tvOnlyFollow = tvOnlyFollow;
    this.layoutSuggest = layoutSuggest;
    this.layoutNormal = layoutNormal;
    this.layoutCommentTitle = layoutCommentTitle;
    this.topViewPage = topViewPage;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No single-argument inflate exists here, so callers always choose parent and the attach flag.
    // A true flag requires a non-null parent.
    View root = inflater.inflate(2131558798, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The numeric ids rise from one lookup to the next. When several views are missing, the
      // error names the one with the lowest id.
      id = 2131362048;
      ShapeConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = 2131362185;
      ProgressWidget stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = 2131362396;
      ShapeTextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = 2131362588;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = 2131362613;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = 2131362616;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362872;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = 2131362873;
      ImageView ivOnlyFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyFollow == null) {
        break missingId;
      }

      id = 2131363004;
      // Held as a plain View because it is the root of an included layout.
      View layoutCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentTitle == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, so a failure inside
      // RadioOptionsBinding.bind throws before any later view is checked.
      RadioOptionsBinding binding_layoutCommentTitle = RadioOptionsBinding.bind(layoutCommentTitle);

      id = 2131363022;
      // The local name emptyPage differs from the field it feeds, layoutSuggest, which is set
      // through RatingPageBinding.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      RatingPageBinding layoutSuggest = RatingPageBinding.bind(emptyPage);

      id = 2131363044;
      // The local footerDetail becomes the field layoutNormal, wrapped by ProfileDetailBinding.
      View footerDetail = ViewBindings.findChildViewById(rootView, id);
      if (footerDetail == null) {
        break missingId;
      }
      ProfileDetailBinding layoutNormal = ProfileDetailBinding.bind(footerDetail);

      id = 2131363325;
      ShapeConstraintLayout onlyFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyFollowLayout == null) {
        break missingId;
      }

      id = 2131363487;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363620;
      ConsecutiveScrollerLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = 2131363734;
      ShapeTextView specialOfferRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferRechargeButton == null) {
        break missingId;
      }

      id = 2131363910;
      // Typed as ViewPager2, unlike the older ViewPager used elsewhere in this package. A layout
      // using the other widget would fail with ClassCastException here.
      ViewPager2 topViewPage = ViewBindings.findChildViewById(rootView, id);
      if (topViewPage == null) {
        break missingId;
      }

      id = 2131364144;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = 2131364145;
      TextView tvOnlyFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyFollow == null) {
        break missingId;
      }

      id = 2131364205;
      ShapeTextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Argument order matches the constructor exactly.
      return new PagerLayoutBinding((ConstraintLayout) rootView, followLayout, stateView,
          downloadButton, layoutComment, rvComment, footerLayout, ivFollow, ivOnlyFollow,
          binding_layoutCommentTitle, layoutSuggest, layoutNormal, onlyFollowLayout, refreshLayout,
          scrollLayout, specialOfferRechargeButton, topViewPage, tvFollow, tvOnlyFollow, tvPageIndex);
    }
    // id holds the failed lookup, because each break leaves the block before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
