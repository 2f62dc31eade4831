/*
 * Holds the game review detail's views: inflate builds activity_game_publish_detail, the private
 * constructor looks up each view once by id, and the screen reads the public fields. The layout
 * repeats several groups: the author appears both in a top group (avatar, nickname, follow) and in
 * the body, and each of the three reactions plus share has one view set in the body and a second
 * set suffixed Bottom. Changing a reaction in one place therefore usually means updating both
 * sets.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.evsazo.game.R;
import com.evsazo.game.busibase.ui.QuickEmojiContainerViewV2;
import com.evsazo.game.busibase.view.FollowStateView;
import com.evsazo.game.ui.widgets.ProgressWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of activity_game_publish_detail (one game review: author, score, text, reactions, replies, reply bar). */
public final class ActivityGamePublishDetailBinding implements ViewBinding {
  /**
   * The cast in the constructor guarantees this root is a LinearLayout.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView ivBack;
  /**
   * groupTop holds the top copy of the author row: layoutUserTop, ivAvatarTop, tvNickNameTop and
   * btnFollowTop.
   */
  @NonNull public final LinearLayout groupTop;
  @NonNull public final LinearLayout layoutUserTop;
  @NonNull public final ImageView ivAvatarTop;
  @NonNull public final TextView tvNickNameTop;
  @NonNull public final FollowStateView btnFollowTop;
  @NonNull public final ImageView ivShare;
  /**
   * A ProgressWidget sits above the refresh layout and scroll view that hold the review body.
   */
  @NonNull public final ProgressWidget stateLayout;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final LinearLayout layoutUser;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvNickName;
  @NonNull public final ImageView ivBadge;
  @NonNull public final FollowStateView btnFollow;
  @NonNull public final TextView tvGameName;
  @NonNull public final RatingBar ratingBar;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvContent;
  @NonNull public final LinearLayout layoutZan;
  /**
   * Each reaction pairs a LinearLayout container, a LottieAnimationView and a TextView; the same
   * pattern repeats for Cai and Happy.
   */
  @NonNull public final LottieAnimationView lavZan;
  @NonNull public final TextView tvZan;
  @NonNull public final LinearLayout layoutCai;
  @NonNull public final LottieAnimationView lavCai;
  @NonNull public final TextView tvCai;
  @NonNull public final LinearLayout layoutHappy;
  @NonNull public final LottieAnimationView lavHappy;
  @NonNull public final TextView tvHappy;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final QuickEmojiContainerViewV2 emojiView;
  @NonNull public final LinearLayout layoutComment;
  /**
   * The Bottom fields mirror layoutZan through tvHappy but are looked up by their own ids, so they
   * are separate views.
   */
  @NonNull public final LinearLayout layoutZanBottom;
  @NonNull public final LottieAnimationView lavZanBottom;
  @NonNull public final TextView tvZanBottom;
  @NonNull public final LinearLayout layoutCaiBottom;
  @NonNull public final LottieAnimationView lavCaiBottom;
  @NonNull public final TextView tvCaiBottom;
  @NonNull public final LinearLayout layoutHappyBottom;
  @NonNull public final LottieAnimationView lavHappyBottom;
  @NonNull public final TextView tvHappyBottom;
  @NonNull public final ImageView ivShareBottom;

  /**
   * The lookups run in field order; an id that is missing from the layout leaves its field without
   * a view.
   */
  private ActivityGamePublishDetailBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    ivBack = root.findViewById(R.id.iv_back);
    groupTop = root.findViewById(R.id.group_top);
    layoutUserTop = root.findViewById(R.id.layout_user_top);
    ivAvatarTop = root.findViewById(R.id.iv_avatar_top);
    tvNickNameTop = root.findViewById(R.id.tv_nick_name_top);
    btnFollowTop = root.findViewById(R.id.btn_follow_top);
    ivShare = root.findViewById(R.id.iv_share);
    stateLayout = root.findViewById(R.id.state_layout);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    scrollView = root.findViewById(R.id.scroll_view);
    layoutUser = root.findViewById(R.id.layout_user);
    ivAvatar = root.findViewById(R.id.iv_avatar);
    tvNickName = root.findViewById(R.id.tv_nick_name);
    ivBadge = root.findViewById(R.id.iv_badge);
    btnFollow = root.findViewById(R.id.btn_follow);
    tvGameName = root.findViewById(R.id.tv_game_name);
    ratingBar = root.findViewById(R.id.rating_bar);
    tvTime = root.findViewById(R.id.tv_time);
    tvContent = root.findViewById(R.id.tv_content);
    layoutZan = root.findViewById(R.id.layout_zan);
    // The Lottie views do not follow the field names: lavZan, lavCai and lavHappy come from
    // varLikeImg, varDislikeImg and varHeartImg.
    lavZan = root.findViewById(R.id.varLikeImg);
    tvZan = root.findViewById(R.id.tv_zan);
    layoutCai = root.findViewById(R.id.layout_cai);
    lavCai = root.findViewById(R.id.varDislikeImg);
    tvCai = root.findViewById(R.id.tv_cai);
    layoutHappy = root.findViewById(R.id.layout_happy);
    lavHappy = root.findViewById(R.id.varHeartImg);
    tvHappy = root.findViewById(R.id.tv_happy);
    recyclerView = root.findViewById(R.id.recycler_view);
    emojiView = root.findViewById(R.id.emoji_view);
    layoutComment = root.findViewById(R.id.layout_comment);
    layoutZanBottom = root.findViewById(R.id.layout_zan_bottom);
    // The bottom Lottie views come from the same ids with a 2 suffix, for example varLikeImg2 for
    // lavZanBottom.
    lavZanBottom = root.findViewById(R.id.varLikeImg2);
    tvZanBottom = root.findViewById(R.id.tv_zan_bottom);
    layoutCaiBottom = root.findViewById(R.id.layout_cai_bottom);
    lavCaiBottom = root.findViewById(R.id.varDislikeImg2);
    tvCaiBottom = root.findViewById(R.id.tv_cai_bottom);
    layoutHappyBottom = root.findViewById(R.id.layout_happy_bottom);
    lavHappyBottom = root.findViewById(R.id.varHeartImg2);
    tvHappyBottom = root.findViewById(R.id.tv_happy_bottom);
    ivShareBottom = root.findViewById(R.id.iv_share_bottom);
  }

  @NonNull
  public static ActivityGamePublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller shows the returned root.
    return new ActivityGamePublishDetailBinding(inflater.inflate(R.layout.activity_game_publish_detail, null, false));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that holds every view above.
    return rootView;
  }
}
