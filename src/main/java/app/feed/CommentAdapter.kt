/*
 * Binds one comment into a list row: author avatar, badge, text, name, relative time, a marker for
 * the current user's own comments, a quality tag, a rating and four counters. The like, unlike and
 * happy buttons work as mutually exclusive toggles. Each click is throttled and requires login,
 * then notifies the listener and updates both the item's flags and counts and the row's views
 * locally, without waiting for any response. Because the item itself is changed, the Lottie
 * progress set at the end of each bind shows the toggled state when the row is rebound or
 * recycled.
 */
package app.feed

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.my.MyCreationDetailsBean
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatHappyCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.formatUnLikeCount
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.listener.view.GameCommentItemListener
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.utils.AppUtils
import app.util2.ClickThrottle
import app.util2.ImageLoader
import app.util2.TimeUtils

/**
 * The listener is nullable and every callback is made with a safe call, so with a null listener
 * the reaction buttons still toggle the item and the row locally but nothing is reported.
 */
class CommentAdapter(val listener: GameCommentItemListener?) :
    BaseQuickAdapter<MyCreationDetailsBean, BaseViewHolder>(R.layout.item_creation_comment_list) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MyCreationDetailsBean) {
        // The work runs inside itemView, so every findViewById looks only inside this row's views.
        holder.itemView.apply {
            //点击评论内容
            this.setOnClickListener {
                listener?.clickItem(item)
            }
            //头像
            ImageLoader.getInstance().loadImage(item.avatar, findViewById<ImageView>(R.id.iv_avatar))
            //点击用户
            findViewById<View>(R.id.divider_bottom_2).setOnClickListener {
                // The user click is attached to divider_bottom_2 and passes createBy as a string.
                listener?.clickUser(item.createBy.toString())
            }

            //点击徽章
            findViewById<ImageView>(R.id.iv_badge_min).let {
                // The badge image is loaded even when there is no icon; the visibility check below
                // then hides the view for a null or empty value.
                ImageLoader.getInstance().loadPlain(item.badgeMinIcon, it)
                val badgeMinIcon = item.badgeMinIcon
                it.visibility = if (badgeMinIcon != null && badgeMinIcon.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                it.setOnClickListener {
                    listener?.clickBadge(item.badgeId, item.createBy)
                }
            }

            //评论内容
            findViewById<TextView>(R.id.tv_content).text = item.content
            findViewById<TextView>(R.id.tv_content).setTextIncludeEmoji()
            //作者名字
            findViewById<TextView>(R.id.tv_name).text = item.nickName
            //评论时间
            findViewById<TextView>(R.id.tv_time).text = item.createTime?.let { TimeUtils.getSecondsAgo(it) }
            //用户自己
            findViewById<TextView>(R.id.tv_me).visibility =
                if (TextUtils.equals(item.createBy, AppUtils.getCurrentUid().toString())) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            //精华评论
            findViewById<TextView>(R.id.tv_good_comment).visibility = if (item.hasQuality == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            //更多按钮
            findViewById<ImageView>(R.id.iv_more).setOnClickListener {
                listener?.clickMore(it, item)
            }

            //评分
            findViewById<RatingBar>(R.id.rb_score).rating = item.reviewScore
            //评论数
            findViewById<TextView>(R.id.tv_comment).formatCommentCount(item.replyNum)
            //赞
            findViewById<TextView>(R.id.tv_zan_bottom).formatLikeCount(item.likeNum)
            //踩
            findViewById<TextView>(R.id.tv_cai_bottom).formatUnLikeCount(item.unlikeNum)
            //开心
            findViewById<TextView>(R.id.tv_happy_bottom).formatHappyCount(item.happyNum)

            //赞 点击切换
            findViewById<View>(R.id.ly_like).setOnClickListener {
                //防止重复点击
                if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                // When the user is not logged in, the click only opens LoginActivity; the listener
                // is not called and no flag or count changes.
                if (AppUtils.isLoggedIn(context)) {
                    // The listener is called before the flags flip, so it sees the state the user
                    // is toggling away from.
                    listener?.like(item)
                    // This path undoes an existing like. For example, likeFlag 1 and likeNum 5
                    // show 4, and the item becomes likeFlag 0 and likeNum 4. The text is computed
                    // from the old count, so it matches the decrement that follows.
                    if (item.likeFlag == 1) {
                        findViewById<LottieAnimationView>(R.id.lav_like).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_like).progress = 0f
                        findViewById<TextView>(R.id.tv_zan_bottom).formatLikeCount(item.likeNum - 1)
                        item.likeFlag = 0
                        item.likeNum -= 1
                    } else {
                        // This path adds a like. For example, likeNum 5 plays the animation, shows
                        // 6 and stores likeFlag 1 and likeNum 6.
                        findViewById<LottieAnimationView>(R.id.lav_like).playAnimation()
                        findViewById<TextView>(R.id.tv_zan_bottom).formatLikeCount(item.likeNum + 1)
                        item.likeFlag = 1
                        item.likeNum += 1
                    }
                    // Liking clears any unlike and happy reactions, so after this click neither of
                    // those flags is 1 and each cleared counter drops by one.
                    if (item.unlikeFlag == 1) {//踩动画取消
                        findViewById<TextView>(R.id.tv_cai_bottom).formatUnLikeCount(item.unlikeNum - 1)
                        findViewById<LottieAnimationView>(R.id.lav_unlike).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_unlike).progress = 0f
                        item.unlikeFlag = 0
                        item.unlikeNum -= 1
                    }
                    if (item.happyFlag == 1) {//开心动画取消
                        findViewById<TextView>(R.id.tv_happy_bottom).formatHappyCount(item.happyNum - 1)
                        findViewById<LottieAnimationView>(R.id.lav_happy).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_happy).progress = 0f
                        item.happyFlag = 0
                        item.happyNum -= 1
                    }
                } else {
                    // The login screen is started from the row's context, which is whatever
                    // context inflated the view.
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            //踩 点击切换
            findViewById<View>(R.id.ly_unlike).setOnClickListener {
                //防止重复点击
                if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                // The unlike click mirrors the like click with the roles swapped, and uses the
                // same throttle and login check.
                if (AppUtils.isLoggedIn(context)) {
                    // The listener again receives the item before its unlikeFlag and unlikeNum
                    // change.
                    listener?.unLike(item)
                    if (item.unlikeFlag == 1) {
                        findViewById<LottieAnimationView>(R.id.lav_unlike).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_unlike).progress = 0f
                        findViewById<TextView>(R.id.tv_cai_bottom).formatUnLikeCount(item.unlikeNum - 1)
                        item.unlikeFlag = 0
                        item.unlikeNum -= 1
                    } else {
                        findViewById<LottieAnimationView>(R.id.lav_unlike).playAnimation()
                        findViewById<TextView>(R.id.tv_cai_bottom).formatUnLikeCount(item.unlikeNum + 1)
                        item.unlikeFlag = 1
                        item.unlikeNum += 1
                    }
                    // Unliking clears an existing like and happy reaction and decrements each one
                    // that was set.
                    if (item.likeFlag == 1) {//赞动画取消
                        findViewById<TextView>(R.id.tv_zan_bottom).formatLikeCount(item.likeNum - 1)
                        findViewById<LottieAnimationView>(R.id.lav_like).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_like).progress = 0f
                        item.likeFlag = 0
                        item.likeNum -= 1
                    }
                    if (item.happyFlag == 1) {//开心动画取消
                        findViewById<TextView>(R.id.tv_happy_bottom).formatHappyCount(item.happyNum - 1)
                        findViewById<LottieAnimationView>(R.id.lav_happy).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_happy).progress = 0f
                        item.happyFlag = 0
                        item.happyNum -= 1
                    }
                } else {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }
            //开心 点击切换
            findViewById<View>(R.id.ly_happy).setOnClickListener {
                //防止重复点击
                if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
                // The happy click follows the same pattern as the other two reactions.
                if (AppUtils.isLoggedIn(context)) {
                    listener?.happy(item)
                    if (item.happyFlag == 1) {
                        findViewById<LottieAnimationView>(R.id.lav_happy).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_happy).progress = 0f
                        findViewById<TextView>(R.id.tv_happy_bottom).formatHappyCount(item.happyNum - 1)
                        item.happyFlag = 0
                        item.happyNum -= 1
                    } else {
                        findViewById<LottieAnimationView>(R.id.lav_happy).playAnimation()
                        findViewById<TextView>(R.id.tv_happy_bottom).formatHappyCount(item.happyNum + 1)
                        item.happyFlag = 1
                        item.happyNum += 1
                    }
                    // Choosing happy clears the like and unlike reactions, so the three reactions
                    // never stay selected together after a click.
                    if (item.likeFlag == 1) {//赞动画取消
                        findViewById<TextView>(R.id.tv_zan_bottom).formatLikeCount(item.likeNum - 1)
                        findViewById<LottieAnimationView>(R.id.lav_like).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_like).progress = 0f
                        item.likeFlag = 0
                        item.likeNum -= 1
                    }
                    if (item.unlikeFlag == 1) {//踩动画取消
                        findViewById<TextView>(R.id.tv_cai_bottom).formatUnLikeCount(item.unlikeNum - 1)
                        findViewById<LottieAnimationView>(R.id.lav_unlike).cancelAnimation()
                        findViewById<LottieAnimationView>(R.id.lav_unlike).progress = 0f
                        item.unlikeFlag = 0
                        item.unlikeNum -= 1
                    }
                } else {
                    context.startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }


            //赞是否选中
            findViewById<LottieAnimationView>(R.id.lav_like).progress = if (item.likeFlag == 1) {
                1f
            } else {
                0f
            }
            //踩是否选中
            findViewById<LottieAnimationView>(R.id.lav_unlike).progress = if (item.unlikeFlag == 1) {
                1f
            } else {
                0f
            }
            //开心是否选中
            findViewById<LottieAnimationView>(R.id.lav_happy).progress = if (item.happyFlag == 1) {
                1f
            } else {
                0f
            }
        }
    }
}
