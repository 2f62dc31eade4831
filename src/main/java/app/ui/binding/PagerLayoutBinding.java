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

/**
 * Holds the views of one inflated layout, each found once by id in bind, so callers read fields
 * instead of searching the tree. Every field is required, and bind never builds an instance with a
 * view left out.
 */
public final class PagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final ProgressWidget progressWidget;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatingPageBinding emptyBinding;

  @NonNull
  public final ProfileDetailBinding footerBinding;

  @NonNull
  public final RadioOptionsBinding headerBinding;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ShapeTextView shapeText;

  /**
   * The parameter order differs from the field order, and several parameters share a type: three
   * ShapeTextView, three ConstraintLayout, two ShapeConstraintLayout, two ImageView and two
   * TextView. A swapped argument still compiles, so keep to the order bind uses.
   */
  public PagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout bottomLayout, @NonNull ProgressWidget progressWidget,
      @NonNull ShapeTextView confirmButton, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull RadioOptionsBinding headerBinding, @NonNull RatingPageBinding emptyBinding,
      @NonNull ProfileDetailBinding footerBinding, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull ShapeTextView actionText, @NonNull ViewPager2 viewPager,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ShapeTextView shapeText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.confirmButton = confirmButton;
    this.actionText = actionText;
    this.progressWidget = progressWidget;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.shapeLayout = shapeLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.emptyBinding = emptyBinding;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.viewPager = viewPager;
    this.shapeText = shapeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new root.
   */
  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. With attaching, LayoutInflater returns the
    // parent instead of the new root, and bind needs the root. Passing parent still gives the root
    // layout parameters that suit it.
    View root = inflater.inflate(2131558798, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view below rootView and throws at the first one that is absent.
   * rootView itself must be a ConstraintLayout, or the cast at the return throws
   * ClassCastException.
   */
  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id. Only a
    // complete set of views reaches the return inside.
    missingId: {
      id = 2131362048;
      ShapeConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362185;
      ProgressWidget progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }

      id = 2131362396;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131362588;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362613;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362616;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362872;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131362873;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131363004;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Only the root of the included layout is checked here; its children are bound by
      // RadioOptionsBinding.bind. Anything that call throws passes straight to the caller instead
      // of through the message below.
      RadioOptionsBinding binding_headerBinding = RadioOptionsBinding.bind(headerBinding);

      id = 2131363022;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // As with the header, the included layout's children are bound by its own binding class.
      RatingPageBinding emptyBinding = RatingPageBinding.bind(emptyPage);

      id = 2131363044;
      View footerDetail = ViewBindings.findChildViewById(rootView, id);
      if (footerDetail == null) {
        break missingId;
      }
      ProfileDetailBinding footerBinding = ProfileDetailBinding.bind(footerDetail);

      id = 2131363325;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = 2131363487;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363620;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = 2131363734;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131363910;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131364144;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364145;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364205;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      return new PagerLayoutBinding((ConstraintLayout) rootView, bottomLayout, progressWidget,
          confirmButton, contentLayout, recyclerView, footerLayout, leftImage, rightImage,
          binding_headerBinding, emptyBinding, footerBinding, shapeLayout, refreshLayout,
          scrollerLayout, actionText, viewPager, subtitleText, titleText, shapeText);
    }
    // Reached only after a break. The message names just the first missing view, because later
    // lookups were never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
