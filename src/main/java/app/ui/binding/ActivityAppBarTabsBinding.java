/*
 * Gives typed access to the views of one inflated layout whose root is a FrameLayout and which
 * contains an AppBarLayout, several constraint layouts, image and text views, a sliding tab layout
 * and a ViewPager. The inflate methods build the view tree and hand its root to bind. bind finds
 * each required child by id and returns a binding whose fields point into that tree, or throws
 * naming the first id it could not find. Many fields have names unlike the ids they are filled
 * from, so the constructor's parameter order, not the field names, decides which view lands in
 * which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeTextView;
import com.evsazo.game.ui.custom.SlidingScaleTabLayout;

/**
 * All fields are final and set once by the constructor, so a binding always refers to the same
 * views; a newly inflated tree needs a new instance from bind.
 */
public final class ActivityAppBarTabsBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts its argument to FrameLayout to fill this, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the view with id btnOperation, through the constructor parameter of that name.
   */
  @NonNull
  public final ShapeConstraintLayout headerLayout;

  @NonNull
  public final ShapeConstraintLayout clHeadLayout;

  @NonNull
  public final ConstraintLayout clProfile;

  /**
   * Filled from the view with id detailLayout.
   */
  @NonNull
  public final ShapeConstraintLayout bannerLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddTwo;

  /**
   * Filled from the iv_back id, which bind reads from a different R class than most other ids.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Filled from the iv_button id.
   */
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Filled from an id that bind gives as a plain integer rather than through an R constant.
   */
  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  /**
   * Filled from tv_byte, while labelThree below comes from tv_comment and labelFive from tv_work.
   */
  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFollow;

  /**
   * Filled from the tv_desc id through the parameter named tvProfile.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * Filled from the tv_sign id, while tvTitle1 below comes from tv_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final View vLines;

  /**
   * Filled from the vpManage id.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Parameters keep id-style names and are stored under the field names assigned below. Nothing
   * here checks that the views belong to rootView's tree; bind ensures this by finding each of
   * them there.
   */
  public ActivityAppBarTabsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeConstraintLayout btnOperation,
      @NonNull ShapeConstraintLayout clHeadLayout, @NonNull ConstraintLayout clProfile,
      @NonNull ShapeConstraintLayout detailLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAddTwo, @NonNull ImageView ivBack, @NonNull ShapeTextView ivButton,
      @NonNull ImageView ivClose, @NonNull SlidingScaleTabLayout tbManage,
      @NonNull TextView tvByte, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvDownload, @NonNull TextView tvFollow, @NonNull TextView tvProfile,
      @NonNull TextView tvSign, @NonNull TextView tvTitle, @NonNull TextView tvWork,
      @NonNull View vLines, @NonNull ViewPager vpManage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = btnOperation;
    this.clHeadLayout = clHeadLayout;
    this.clProfile = clProfile;
    this.bannerLayout = detailLayout;
    this.ivAdd = ivAdd;
    this.ivAddTwo = ivAddTwo;
    this.backIcon = ivBack;
    this.actionButton = ivButton;
    this.closeIcon = ivClose;
    this.tabLayout = tbManage;
    this.labelFour = tvByte;
    this.labelThree = tvComment;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvFollow = tvFollow;
    this.tvDesc = tvProfile;
    this.titleText = tvSign;
    this.tvTitle1 = tvTitle;
    this.labelFive = tvWork;
    this.vLines = vLines;
    this.pager = vpManage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBarTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBarTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // a non-null parent still supplies its LayoutParams; attaching by hand afterwards means bind
    // always receives the layout root.
    View root = inflater.inflate(2131558580, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBarTabsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break here skips the return and jumps to the throw after the block. id is declared
    // before the block so that it still holds the id of the view that was not found.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no descendant of rootView has this id, and that counts
      // as a missing required view.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnOperation;
      ShapeConstraintLayout btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.clHeadLayout;
      ShapeConstraintLayout clHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHeadLayout == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ShapeConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_two;
      ImageView ivAddTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTwo == null) {
        break missingId;
      }

      // The lookup only compares integer ids, so an id read from another package's R class works
      // like any other as long as it matches the id used in the layout.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ShapeTextView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A plain integer id literal; it is compared exactly like the R constants around it.
      id = 2131363804;
      SlidingScaleTabLayout tbManage = ViewBindings.findChildViewById(rootView, id);
      if (tbManage == null) {
        break missingId;
      }

      id = R.id.tv_byte;
      TextView tvByte = ViewBindings.findChildViewById(rootView, id);
      if (tvByte == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The field tvDesc is filled from the tv_desc id. Renaming either side needs the other
      // kept in step.
      id = R.id.tv_desc;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.v_lines;
      View vLines = ViewBindings.findChildViewById(rootView, id);
      if (vLines == null) {
        break missingId;
      }

      id = R.id.vpManage;
      ViewPager vpManage = ViewBindings.findChildViewById(rootView, id);
      if (vpManage == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed, and the arguments follow the
      // constructor's parameter order.
      return new ActivityAppBarTabsBinding((FrameLayout) rootView, appBar, btnOperation,
          clHeadLayout, clProfile, detailLayout, ivAdd, ivAddTwo, ivBack, ivButton, ivClose,
          tbManage, tvByte, tvComment, tvDate, tvDownload, tvFollow, tvProfile, tvSign, tvTitle,
          tvWork, vLines, vpManage);
    }
    // getResourceName turns the integer id into its full resource name for the message; if the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
