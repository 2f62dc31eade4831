/*
 * Holds typed references to the views of the activity_play_movie2 layout so callers can reach them
 * without doing their own lookups. A caller either calls inflate, which builds the tree and hands
 * its root to bind, or passes an already inflated root straight to bind. bind finds each child by
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name; otherwise it passes every view to the constructor. The resulting object only stores
 * references, and getRoot returns the layout's root, which is also kept as parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evsazo.game.R;
import com.evsazo.game.busibase.ui.QuickEmojiContainerViewV2;
import com.evsazo.game.busibase.view.FollowStateView;
import com.evsazo.game.busibase.view.ShapeConstraintLayout;
import com.evsazo.game.busibase.view.ShapeLinearLayout;
import com.evsazo.game.ui.widgets.ProgressWidget;

import per.wsj.library.AndRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from; binding another tree needs a new instance.
 */
public final class DetailBinding implements ViewBinding {
  /**
   * The layout's root. bind casts it to ProgressWidget, so the top element of the layout must be
   * that widget, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressWidget rootView;

  @NonNull
  public final RecyclerView recyclerviewId;

  @NonNull
  public final ConstraintLayout clLoadingCover;

  @NonNull
  public final LottieAnimationView firstLottie;

  @NonNull
  public final ConstraintLayout firstLottieCover;

  @NonNull
  public final LottieAnimationView firstLottieView;

  @NonNull
  public final FollowStateView followStateView;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final ShapeConstraintLayout consAppBar;

  @NonNull
  public final ShapeConstraintLayout consDescAppBar;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ShapeConstraintLayout consMainMenu;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A ConstraintLayout Group refers to other views by id, so a visibility change made through it
   * is applied to those referenced views as well.
   */
  @NonNull
  public final Group groupConfig;

  @NonNull
  public final LottieAnimationView secondLottie;

  @NonNull
  public final ConstraintLayout secondLottieCover;

  @NonNull
  public final LottieAnimationView secondLottieView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llCommentBar;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final ImageView ivBook;

  /**
   * Not looked up by id: bind fills it with the same root object as rootView, so the two fields
   * always refer to one instance.
   */
  @NonNull
  public final ProgressWidget parent;

  @NonNull
  public final QuickEmojiContainerViewV2 quickEmojiContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout clStatusRoot;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFanzuName;

  /**
   * Declared as FollowStateView, the same type as followStateView, though it is found by the id
   * tv_download_btn2.
   */
  @NonNull
  public final FollowStateView tvDownloadBtn2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFileRule;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvHuiChengHistory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvLoadText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvPlayNum;

  /**
   * Kept as a plain View, so bind does no cast for it and any view type carrying this id satisfies
   * the check.
   */
  @NonNull
  public final View vDescBg;

  @NonNull
  public final View vListDecoration;

  @NonNull
  public final LottieAnimationView vLottie1;

  @NonNull
  public final ConstraintLayout vLottieCover;

  @NonNull
  public final LottieAnimationView vLottieView;

  /**
   * Stores the views exactly as given and checks none of them. bind is the path that makes sure
   * each one exists, so a caller that builds a binding by hand carries that duty itself.
   */
  public DetailBinding(@NonNull ProgressWidget rootView, @NonNull RecyclerView recyclerviewId,
      @NonNull ConstraintLayout clLoadingCover, @NonNull LottieAnimationView firstLottie,
      @NonNull ConstraintLayout firstLottieCover, @NonNull LottieAnimationView firstLottieView,
      @NonNull FollowStateView followStateView, @NonNull TextView tvAppDesc,
      @NonNull ShapeConstraintLayout consAppBar, @NonNull ShapeConstraintLayout consDescAppBar,
      @NonNull ConstraintLayout clMainContent, @NonNull ShapeConstraintLayout consMainMenu,
      @NonNull LinearLayout linearLayout, @NonNull Group groupConfig,
      @NonNull LottieAnimationView secondLottie, @NonNull ConstraintLayout secondLottieCover,
      @NonNull LottieAnimationView secondLottieView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView ivFav, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull ImageView imageView, @NonNull LinearLayout llCommentBar,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ImageView ivBook,
      @NonNull ProgressWidget parent,
      @NonNull QuickEmojiContainerViewV2 quickEmojiContainer,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout rlRoot,
      @NonNull AndRatingBar ratingBar, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout clStatusRoot, @NonNull TextView tvAppName,
      @NonNull TextView tvFanzuName, @NonNull FollowStateView tvDownloadBtn2,
      @NonNull TextView tvContent, @NonNull TextView tvFileRule, @NonNull TextView tvFileSize,
      @NonNull TextView tvHuiChengHistory, @NonNull TextView tvName, @NonNull TextView tvNickname,
      @NonNull TextView tvLoadText, @NonNull TextView tvTime, @NonNull TextView tvMainTitle,
      @NonNull TextView tvPlayNum, @NonNull View vDescBg, @NonNull View vListDecoration,
      @NonNull LottieAnimationView vLottie1, @NonNull ConstraintLayout vLottieCover,
      @NonNull LottieAnimationView vLottieView) {
    this.rootView = rootView;
    this.recyclerviewId = recyclerviewId;
    this.clLoadingCover = clLoadingCover;
    this.firstLottie = firstLottie;
    this.firstLottieCover = firstLottieCover;
    this.firstLottieView = firstLottieView;
    this.followStateView = followStateView;
    this.tvAppDesc = tvAppDesc;
    this.consAppBar = consAppBar;
    this.consDescAppBar = consDescAppBar;
    this.clMainContent = clMainContent;
    this.consMainMenu = consMainMenu;
    this.linearLayout = linearLayout;
    this.groupConfig = groupConfig;
    this.secondLottie = secondLottie;
    this.secondLottieCover = secondLottieCover;
    this.secondLottieView = secondLottieView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivFav = ivFav;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.imageView = imageView;
    this.llCommentBar = llCommentBar;
    this.shapeLinearLayout = shapeLinearLayout;
    this.ivBook = ivBook;
    this.parent = parent;
    this.quickEmojiContainer = quickEmojiContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rlRoot = rlRoot;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.clStatusRoot = clStatusRoot;
    this.tvAppName = tvAppName;
    this.tvFanzuName = tvFanzuName;
    this.tvDownloadBtn2 = tvDownloadBtn2;
    this.tvContent = tvContent;
    this.tvFileRule = tvFileRule;
    this.tvFileSize = tvFileSize;
    this.tvHuiChengHistory = tvHuiChengHistory;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvLoadText = tvLoadText;
    this.tvTime = tvTime;
    this.tvMainTitle = tvMainTitle;
    this.tvPlayNum = tvPlayNum;
    this.vDescBg = vDescBg;
    this.vListDecoration = vListDecoration;
    this.vLottie1 = vLottie1;
    this.vLottieCover = vLottieCover;
    this.vLottieView = vLottieView;
  }

  /**
   * Returns the ProgressWidget root, the view to place in a window or parent; it is the same
   * object as parent.
   */
  @Override
  @NonNull
  public ProgressWidget getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so the root's layout_ attributes from XML are not
   * turned into params.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because when attaching, addView is
   * called on parent directly.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // rather than the new root when it attaches, and bind needs the root itself. Passing parent
    // still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_play_movie2, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflation, places it in parent just as attaching during
      // inflation would, while root keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root that already holds this layout, whether it came from inflate or was
   * inflated elsewhere. Each lookup writes its id into id before searching, so when the block is
   * left by break, id holds exactly the id that was not found.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends in the exception below.
    int id;
    // A labeled block serves as the early exit. Reaching the return inside means every lookup
    // succeeded, and any break jumps to the exception after the block.
    missingId: {
      // The lookups run in this order and only the first absent id is reported. For example, if
      // both iv_fav and tv_name were missing, the message would name iv_fav alone, because it is
      // checked earlier.
      id = R.id.recyclerview_id;
      // The cast is applied only to a view that was found. A view with this id but a different
      // class ends in ClassCastException, not in the missing-view error.
      RecyclerView recyclerviewId = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewId == null) {
        break missingId;
      }

      id = R.id.cl_loadingCover;
      ConstraintLayout clLoadingCover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLoadingCover == null) {
        break missingId;
      }

      id = R.id.firstLottie;
      LottieAnimationView firstLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (firstLottie == null) {
        break missingId;
      }

      id = R.id.firstLottieCover;
      ConstraintLayout firstLottieCover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLottieCover == null) {
        break missingId;
      }

      id = R.id.firstLottieView;
      LottieAnimationView firstLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (firstLottieView == null) {
        break missingId;
      }

      id = R.id.followStateView;
      FollowStateView followStateView = (FollowStateView) ViewBindings.findChildViewById(rootView, id);
      if (followStateView == null) {
        break missingId;
      }

      id = R.id.tvAppDesc;
      TextView tvAppDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.cons_appBar;
      ShapeConstraintLayout consAppBar = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consAppBar == null) {
        break missingId;
      }

      id = R.id.cons_descAppBar;
      ShapeConstraintLayout consDescAppBar = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consDescAppBar == null) {
        break missingId;
      }

      id = R.id.cl_mainContent;
      ConstraintLayout clMainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.cons_mainMenu;
      ShapeConstraintLayout consMainMenu = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consMainMenu == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.groupConfig;
      Group groupConfig = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupConfig == null) {
        break missingId;
      }

      id = R.id.secondLottie;
      LottieAnimationView secondLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (secondLottie == null) {
        break missingId;
      }

      id = R.id.secondLottieCover;
      ConstraintLayout secondLottieCover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLottieCover == null) {
        break missingId;
      }

      id = R.id.secondLottieView;
      LottieAnimationView secondLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (secondLottieView == null) {
        break missingId;
      }

      // This id is read from another module's R class rather than the app's own, yet this layout
      // must still hold an ImageView with it.
      id = cn.smssdk.gui.R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_comment_bar;
      LinearLayout llCommentBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCommentBar == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.ivBook;
      ImageView ivBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      // The root is not looked up but cast to ProgressWidget, and it is later passed both as
      // rootView and as parent. The cast comes after twenty-five lookups, so a child missing
      // earlier in the list is reported before a wrong root type.
      ProgressWidget parent = (ProgressWidget) rootView;

      id = R.id.quickEmojiContainer;
      QuickEmojiContainerViewV2 quickEmojiContainer =
          (QuickEmojiContainerViewV2) ViewBindings.findChildViewById(rootView, id);
      if (quickEmojiContainer == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // rl_root is read from another module's R class, and the view found must be a
      // RelativeLayout.
      id = com.netease.yunxin.kit.chatkit.ui.R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AndRatingBar ratingBar = (AndRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // scrollView's id comes from yet another R class, and the view found must be a
      // NestedScrollView, not just any scrolling container.
      id = cn.smssdk.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cl_statusRoot;
      ConstraintLayout clStatusRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStatusRoot == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvFanzuName;
      TextView tvFanzuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFanzuName == null) {
        break missingId;
      }

      id = R.id.tv_download_btn2;
      FollowStateView tvDownloadBtn2 = (FollowStateView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadBtn2 == null) {
        break missingId;
      }

      // tv_content here and tv_time below are both read from another module's R class.
      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFileRule;
      TextView tvFileRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileRule == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvHuiChengHistory;
      TextView tvHuiChengHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHuiChengHistory == null) {
        break missingId;
      }

      // tv_name and tv_nickname are read from another module's R class.
      id = cn.smssdk.gui.R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = cn.smssdk.gui.R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      TextView tvLoadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      id = com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.vDescBg;
      // There is no cast here, so this check only tests that the view is present.
      View vDescBg = ViewBindings.findChildViewById(rootView, id);
      if (vDescBg == null) {
        break missingId;
      }

      id = R.id.vListDecoration;
      View vListDecoration = ViewBindings.findChildViewById(rootView, id);
      if (vListDecoration == null) {
        break missingId;
      }

      id = R.id.vLottie1;
      LottieAnimationView vLottie1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (vLottie1 == null) {
        break missingId;
      }

      id = R.id.vLottieCover;
      ConstraintLayout vLottieCover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vLottieCover == null) {
        break missingId;
      }

      id = R.id.vLottieView;
      LottieAnimationView vLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (vLottieView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parent, in the constructor's parameter order.
      // Many parameters share a type, so a reordering of the constructor must be matched here,
      // because a swap would still compile.
      return new DetailBinding(parent, recyclerviewId, clLoadingCover, firstLottie,
          firstLottieCover, firstLottieView, followStateView, tvAppDesc, consAppBar,
          consDescAppBar, clMainContent, consMainMenu, linearLayout, groupConfig, secondLottie,
          secondLottieCover, secondLottieView, ivAvatar, ivCover, ivFav, ivMore, ivShare,
          imageView, llCommentBar, shapeLinearLayout, ivBook, parent, quickEmojiContainer,
          smartRefreshLayout, rlRoot, ratingBar, scrollView, clStatusRoot, tvAppName, tvFanzuName,
          tvDownloadBtn2, tvContent, tvFileRule, tvFileSize, tvHuiChengHistory, tvName,
          tvNickname, tvLoadText, tvTime, tvMainTitle, tvPlayNum, vDescBg, vListDecoration,
          vLottie1, vLottieCover, vLottieView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the missing view; it throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so callers see the same type as a failed null
    // check, with the id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
