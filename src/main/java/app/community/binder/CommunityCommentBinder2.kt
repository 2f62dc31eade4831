/*
 * Binds one community comment entry into a RecyclerView row: the base binder gets the layout and
 * view holder from here, and bindViewHolder fills the text, avatar, badge, optional cover and
 * counters from item. Every click inside the row goes to the optional listener along with item and
 * the adapter position, and does nothing when listener is null. Like and collect taps are
 * throttled and need a login. They update the row's Lottie icon and count at once, then notify the
 * listener. Each bind reads item fresh, so assigning a new item before a rebind changes what the
 * row shows.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.airbnb.lottie.LottieAnimationView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import app.community.listener.SearchCommunityListener
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils

open class CommunityCommentBinder2(bean: CommunityCommentListBean.Content, val listener: SearchCommunityListener<CommunityCommentListBean.Content>?) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_NEWS_ONE_PIC_ITEM) {

    /**
     * Mutable, and every click handler reads this property when it fires rather than a value
     * captured at bind time.
     */
    var item: CommunityCommentListBean.Content = bean

    override fun getLayoutId(): Int {
        return R.layout.item_community_comment2
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return CommentViewHolder(view)
    }

    @SuppressLint("CutPasteId")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder or itemView skips the whole bind; inside run, findViewById and context
        // belong to the row view.
        holder?.itemView?.run {
            val tv_content = findViewById<TextView>(R.id.tv_content)
            tv_content.visibility = View.VISIBLE
            tv_content.text = item.title
            findViewById<TextView>(cn.smssdk.gui.R.id.tv_nickname).text = item.author?.nickName ?: ""
            // A null createTime yields null text, which clears the field instead of leaving a
            // recycled row's previous time.
            findViewById<TextView>(R.id.tv_time).text = item.createTime?.let { TimeUtils.formatTime(it) }
            setOnClickListener {
                listener?.clickToDetail(item)
            }
            findViewById<View>(R.id.view_user).setOnClickListener {
                listener?.clickToUser(item)
            }
            // With no author or avatar an empty path is passed; the default avatar resource serves
            // as both the loading and the failure image.
            ImageLoader.getInstance()
                .loadCircleWithPlaceholder(
                    item.author?.avatar ?: "",
                    findViewById<ImageView>(cn.smssdk.gui.R.id.iv_avatar),
                    R.mipmap.ic_avatar_default,
                    R.mipmap.ic_avatar_default
                )
            val iv_tag = findViewById<ImageView>(R.id.iv_tag)
            ImageLoader.getInstance().loadPlain(item.author?.badgeMinIcon, iv_tag)
            // The badge image is requested even for a null or empty URL, but the view is shown
            // only when the URL is non-empty.
            iv_tag.visibility = if (!item.author?.badgeMinIcon.isNullOrEmpty()) View.VISIBLE else View.GONE
            iv_tag.setOnClickListener {
                listener?.clickBadge(item)
            }
            val iv_cover = findViewById<ImageView>(R.id.iv_cover)
            // Only the first attached file's thumbnail is used, and a null or empty list hides the
            // cover. The 8dp corner size is converted to pixels for the screen density, for
            // example 16 px at density 2.
            if (item.files != null && item.files?.isNotEmpty()!!) {
                iv_cover.visibility = View.VISIBLE
                ImageLoader.getInstance()
                    .loadWithTransform(
                        item.files!![0].thumbnailPath,
                        R.mipmap.ic_one_pic_small_loading, R.mipmap.ic_one_pic_small_error,
                        iv_cover, DisplayUtils.dpToPx(context, 8f).toInt(),
                        transform = CutTransform()
                    )
            } else {
                iv_cover.visibility = View.GONE
            }
            // A null reply count is shown as zero.
            findViewById<TextView>(R.id.tv_comment).formatCommentCount(
                item.replyNum ?: 0
            )
            findViewById<TextView>(R.id.tv_zan).formatLikeCount(item.likeNum)
            findViewById<TextView>(R.id.tv_collect).formatCollectCount(item.collectNum)
            findViewById<View>(R.id.ll_share).setOnClickListener {
                listener?.shareClick(item, position)
            }
            // Commenting needs a login but, unlike like and collect, has no repeated-click
            // throttle.
            findViewById<View>(R.id.ll_comment).setOnClickListener {
                //动态评论
                if (AppUtils.isLoggedIn(context)) {
                    listener?.commentClick(item, position)
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                // The tapped icon view and this binder are handed over together with item and
                // position.
                listener?.close(item, position, it, this@CommunityCommentBinder2)
            }
            // A tap judged repeated by ClickThrottle is dropped before the login check runs.
            findViewById<View>(R.id.ll_like).setOnClickListener {
                if (!ClickThrottle.isRepeatedClick()) {
                    //判断是否登录 如果已登录判断是点赞还是取消点赞
                    if (AppUtils.isLoggedIn(context)) {
                        // The row changes its own display from the current flag. With likeFlag 1
                        // and likeNum 10 it resets the animation and shows 9; any other flag plays
                        // the animation and shows 11. item.likeFlag and item.likeNum are not
                        // written here, so a second tap before a rebind works from the same
                        // values.
                        if (item.likeFlag == 1) {
                            //取消点赞 还原
                            val tv_zan = findViewById<TextView>(R.id.tv_zan)
                            val iv_like = findViewById<LottieAnimationView>(R.id.iv_like)
                            iv_like.cancelAnimation()
                            iv_like.progress = 0f
                            tv_zan.formatLikeCount(item.likeNum - 1)
                        } else {
                            //点赞动画
                            val iv_like = findViewById<LottieAnimationView>(R.id.iv_like)
                            iv_like.playAnimation()
                            val tv_zan = findViewById<TextView>(R.id.tv_zan)
                            tv_zan.formatLikeCount(item.likeNum + 1)
                        }
                        // Reported only after the display change, and only for a logged-in user.
                        listener?.zanClick(item, position)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }

            }
            findViewById<View>(R.id.ll_collect).setOnClickListener {
                if (!ClickThrottle.isRepeatedClick()) {
                    //判断是否登录 如果已登录判断是收藏还是取消收藏
                    if (AppUtils.isLoggedIn(context)) {
                        // Same scheme as likes: collectFlag 1 with collectNum 4 resets the icon
                        // and shows 3, and any other flag plays the animation and shows 5.
                        if (item.collectFlag == 1) {
                            //取消收藏 还原
                            val iv_collect = findViewById<LottieAnimationView>(R.id.iv_collect)
                            iv_collect.cancelAnimation()
                            iv_collect.progress = 0f
                            val tv_collect = findViewById<TextView>(R.id.tv_collect)
                            tv_collect.formatCollectCount(item.collectNum - 1)
                        } else {
                            //收藏动画
                            val iv_collect = findViewById<LottieAnimationView>(R.id.iv_collect)
                            iv_collect.playAnimation()
                            val tv_collect = findViewById<TextView>(R.id.tv_collect)
                            tv_collect.formatCollectCount(item.collectNum + 1)
                        }
                        listener?.collectClick(item, position)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            // Both icons jump to their end or start frame from the flags on every bind, so a
            // recycled row never keeps the animation state of a previous item.
            val iv_like = findViewById<LottieAnimationView>(R.id.iv_like)
            iv_like.progress = if (item.likeFlag == 1) 1f else 0f
            val iv_collect = findViewById<LottieAnimationView>(R.id.iv_collect)
            iv_collect.progress = if (item.collectFlag == 1) 1f else 0f
        }
    }

    /**
     * Holds no cached views; each bind looks every view up through findViewById.
     */
    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
