/*
 * Collects the required descendants of a FrameLayout-rooted layout into final fields. One of them
 * is an included section kept as its own nested binding rather than a raw view. inflate builds the
 * view tree and calls bind, which resolves thirty-seven ids in a fixed order and stops at the
 * first miss with a NullPointerException carrying that id's resource name. The found views go
 * positionally to the constructor, whose parameter order follows bind's lookup order rather than
 * the field order. Adding or removing a view therefore means editing the field, the parameter
 * list, the assignment, the lookup and the constructor call together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.busibase.view.ShapeLinearLayout;
import com.evsazo.game.ui.custom.SlidingScaleTabLayout;
import com.evsazo.game.ui.steam.SteamContainerView;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * likeLayout, fansLayout and followLayout are plain View, so bind accepts any view type found
   * under their ids.
   */
  @NonNull
  public final View likeLayout;

  @NonNull
  public final View fansLayout;

  @NonNull
  public final View followLayout;

  /**
   * A ConstraintLayout Group refers to views by id to change their visibility together; it does
   * not contain them.
   */
  @NonNull
  public final Group gStatus;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView ivDisplayBadge;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView editInfo;

  @NonNull
  public final ImageView imageLogo;

  /**
   * ivSetting and ivScan are looked up between tvBadgeTitle and tvLocation, so their constructor
   * arguments sit among the TextView arguments rather than with the other images.
   */
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivScan;

  /**
   * A nested binding rather than a view: bind finds the included section's root by id and then
   * passes it to IncludedInfoBinding.bind, so the included section's children are reached through
   * this object.
   */
  @NonNull
  public final IncludedInfoBinding layoutCenter;

  @NonNull
  public final LinearLayout llBadges;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeLinearLayout consBadge;

  /**
   * spacer and spacerEnd are plain View, like the three layout fields above.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final View spacerEnd;

  /**
   * container's id comes from the app's R class while contentLayout's is a numeric literal; both
   * are required the same way.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textExtra;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvStrLikeNum;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView textTitle;

  /**
   * The view under this id must really be this library type; findChildViewById returns a generic
   * type, so a mismatch only shows as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same rule as refreshLayout: the view found must be this custom type or a subclass.
   */
  @NonNull
  public final SteamContainerView steamContainer;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The whole layout's root, returned by getRoot; bind casts the view it was given to FrameLayout
   * to fill this.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Thirty-eight positional parameters, including twelve TextView and nine ImageView, so swapping
   * two arguments of the same type compiles and silently wires the wrong view. The order must
   * match the call at the end of bind exactly.
   */
  public HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ShapeLinearLayout consBadge,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container, @NonNull Group gStatus,
      @NonNull ImageView imageArrow, @NonNull ImageView ivDisplayBadge, @NonNull ImageView ivPublish,
      @NonNull ImageView imageCover, @NonNull ImageView gender, @NonNull ImageView editInfo,
      @NonNull ImageView imageLogo, @NonNull IncludedInfoBinding layoutCenter,
      @NonNull LinearLayout llBadges, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SteamContainerView steamContainer,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull ConstraintLayout toolbar,
      @NonNull TextView textAction, @NonNull TextView textCount, @NonNull TextView textDesc,
      @NonNull TextView textExtra, @NonNull TextView textFooter, @NonNull TextView textName,
      @NonNull TextView textHint, @NonNull TextView tvStrLikeNum, @NonNull TextView textSubtitle,
      @NonNull TextView tvBadgeTitle, @NonNull ImageView ivSetting, @NonNull ImageView ivScan,
      @NonNull TextView tvLocation, @NonNull TextView textTitle, @NonNull View followLayout,
      @NonNull View fansLayout, @NonNull View likeLayout, @NonNull View spacer,
      @NonNull View spacerEnd) {
    // Assignment order here has no effect; only the parameter positions have to line up with
    // bind's call.
    this.rootView = rootView;
    this.likeLayout = likeLayout;
    this.fansLayout = fansLayout;
    this.followLayout = followLayout;
    this.gStatus = gStatus;
    this.imageArrow = imageArrow;
    this.ivDisplayBadge = ivDisplayBadge;
    this.ivPublish = ivPublish;
    this.imageCover = imageCover;
    this.gender = gender;
    this.editInfo = editInfo;
    this.imageLogo = imageLogo;
    this.ivSetting = ivSetting;
    this.ivScan = ivScan;
    this.layoutCenter = layoutCenter;
    this.llBadges = llBadges;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.steamContainer = steamContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.consBadge = consBadge;
    this.spacer = spacer;
    this.spacerEnd = spacerEnd;
    this.container = container;
    this.contentLayout = contentLayout;
    this.textAction = textAction;
    this.textCount = textCount;
    this.textDesc = textDesc;
    this.textExtra = textExtra;
    this.textFooter = textFooter;
    this.textHint = textHint;
    this.textName = textName;
    this.tvStrLikeNum = tvStrLikeNum;
    this.textSubtitle = textSubtitle;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvLocation = tvLocation;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, so callers get the concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and inflation uses no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind casts to
    // FrameLayout; with true it would return parent.
    View root = inflater.inflate(2131558818, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. Only that one id is reported, so a
      // layout missing several views reveals them one at a time.
      id = 2131362215;
      ShapeLinearLayout consBadge = ViewBindings.findChildViewById(rootView, id);
      if (consBadge == null) {
        break missingId;
      }

      id = 2131362255;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Ids mix numeric literals with constants from the app's R class and from another module's R
      // class. The lookup uses only the resolved integer value.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362604;
      Group gStatus = ViewBindings.findChildViewById(rootView, id);
      if (gStatus == null) {
        break missingId;
      }

      id = 2131362636;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = 2131362828;
      ImageView ivDisplayBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayBadge == null) {
        break missingId;
      }

      id = 2131362887;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = 2131362912;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = 2131362942;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = 2131362952;
      ImageView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = 2131362959;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = 2131363002;
      // Kept as a plain View only long enough to bind the included section's children below.
      View layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure raised while binding the included
      // section surfaces before later views of this layout are checked.
      IncludedInfoBinding binding_layoutCenter = IncludedInfoBinding.bind(layoutCenter);

      id = 2131363081;
      LinearLayout llBadges = ViewBindings.findChildViewById(rootView, id);
      if (llBadges == null) {
        break missingId;
      }

      id = 2131363288;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363486;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363772;
      SteamContainerView steamContainer = ViewBindings.findChildViewById(rootView, id);
      if (steamContainer == null) {
        break missingId;
      }

      id = 2131363804;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Another id from the app's R class; a ConstraintLayout is expected under it, not the root's
      // FrameLayout type.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364134;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = 2131364135;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = 2131364146;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = 2131364147;
      TextView textExtra = ViewBindings.findChildViewById(rootView, id);
      if (textExtra == null) {
        break missingId;
      }

      id = 2131364236;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      // This constant comes from a different imported R class than container and toolbar; a clash
      // of values across modules would make the lookup match a different view.
      id = cn.smssdk.gui.R.id.tv_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = 2131364446;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = 2131364493;
      TextView tvStrLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrLikeNum == null) {
        break missingId;
      }

      id = 2131364512;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131364515;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      // ImageView lookups placed between TextView lookups; the constructor parameters keep the
      // same position.
      id = 2131364536;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = 2131364548;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = 2131364539;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = 2131364540;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The last five lookups take any View type, so only absence, not type, can fail them.
      id = 2131364575;
      View followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = 2131364576;
      View fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = 2131364583;
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = 2131364603;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131364611;
      View spacerEnd = ViewBindings.findChildViewById(rootView, id);
      if (spacerEnd == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order one for one. The cast requires
      // the root passed to bind to be a FrameLayout.
      return new HomeFragmentBinding((FrameLayout) rootView, consBadge, contentLayout, container,
          gStatus, imageArrow, ivDisplayBadge, ivPublish, imageCover, gender, editInfo, imageLogo,
          binding_layoutCenter, llBadges, scrollView, refreshLayout, steamContainer, tabLayout,
          toolbar, textAction, textCount, textDesc, textExtra, textFooter, textName, textHint,
          tvStrLikeNum, textSubtitle, tvBadgeTitle, ivSetting, ivScan, tvLocation, textTitle, followLayout,
          fansLayout, likeLayout, spacer, spacerEnd);
    }
    // Reached only by a break, so id holds the first id that was not found; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
