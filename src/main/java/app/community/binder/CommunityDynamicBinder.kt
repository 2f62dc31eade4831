/*
 * Binds one community post with two cover images into a RecyclerView row. bindViewHolder uses
 * item.type to choose which of the title and content are shown, and passes the author header to
 * LayoutCommunityHeader. It then loads the first two files as the left and right covers and fills
 * in the counters. Clicks go to the optional DynamicListener along with item and position. Like
 * and collect taps are throttled and need a login, and they update the row's Lottie icon and count
 * before the listener is told. Flags and counts are read from item on each bind and click, and
 * nothing here writes them back.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.airbnb.lottie.LottieAnimationView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.community.CommunityDynamicBean
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.ui.widgets.LayoutCommunityHeader
import com.evsazo.game.utils.AppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.community.listener.DynamicListener
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader

class CommunityDynamicBinder(bean: CommunityDynamicBean.Content, val listener: DynamicListener?) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_TWO_PIC_ITEM) {

    var item: CommunityDynamicBean.Content = bean

    override fun getLayoutId(): Int {
        return R.layout.item_community_dynamic
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return DynamicViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            // Tags the container with type and id joined by a dash; for example, type 2 and id 57
            // give "2-57". This records on the view which post the row currently shows.
            findViewById<ConstraintLayout>(R.id.clItems).tag = "${item.type}-${item.id}"
            val tv_content = findViewById<EllipsizeTextView>(R.id.tv_content)
            val tv_title = findViewById<TextView>(cn.smssdk.gui.R.id.tv_title)
            // Type 0 shows only the content with topic markup. Type 1 shows the title and the
            // plain contentSource. Any other type shows the title, and shows the content only when
            // it is non-empty.
            if (item.type == 0) {
                tv_content.visible()
                tv_content.setTextInTopic(item.content ?: "", item.topicInfos)
                tv_title.visibility = View.GONE
            } else if (item.type == 1) {
                tv_title.visibility = View.VISIBLE
                tv_title.text = item.title
                // For type 1 the content field gets contentSource as plain text, without topic
                // markup.
                tv_content.text = item.contentSource
                tv_content.visible()
            } else {
                //是否显示描述 有的话显示
                tv_content.visibility = if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE
                tv_content.setTextInTopic(item.content ?: "", item.topicInfos)
                tv_title.text = item.title
                tv_title.visible()
            }
            // Author details are drawn by the header view from the whole item.
            findViewById<LayoutCommunityHeader>(R.id.view_header).bindDynamic(item)
            // Reads files[0] and files[1] directly, so item.files must be non-null and hold at
            // least two entries, or binding throws. Each cover gets an 8dp radius rounded only on
            // its outer side: left for the first image, right for the second.
            ImageLoader.getInstance()
                .loadWithTransform(
                    item.files!![0].thumbnailPath,
                    R.mipmap.ic_two_pic_left_loading,
                    R.mipmap.ic_two_pic_left_error,
                    findViewById<ImageView>(R.id.iv_cover),
                    DisplayUtils.dpToPx(context, 8f).toInt(),
                    RoundedCornersTransformation.CornerType.LEFT,
                    CutTransform()
                )

            ImageLoader.getInstance()
                .loadWithTransform(
                    item.files!![1].thumbnailPath,
                    R.mipmap.ic_two_pic_right_loading,
                    R.mipmap.ic_two_pic_right_error,
                    findViewById<ImageView>(R.id.iv_cover_right),
                    DisplayUtils.dpToPx(context, 8f).toInt(),
                    RoundedCornersTransformation.CornerType.RIGHT,
                    CutTransform()
                )
            val tv_num = findViewById<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.tv_num)
            // The total-count label appears only above three files. With 3 files it is hidden;
            // with 5 files it is shown and carries the total 5.
            tv_num.visibility = if (item.files!!.size > 3) View.VISIBLE else View.GONE
            tv_num.text = "共" + item.files!!.size + "张"
            // A tap anywhere else on the row asks the listener to open the post's detail.
            setOnClickListener {
                listener?.onDynamicDetail(item)
            }
            findViewById<TextView>(R.id.tv_comment).formatCommentCount(item.replyNum)
            findViewById<TextView>(R.id.tv_zan).formatLikeCount(item.likeNum)
            findViewById<TextView>(R.id.tv_collect).formatCollectCount(item.collectNum)
            findViewById<View>(R.id.ll_share).setOnClickListener {
                listener?.onDynamicShare(item, position)
            }
            // The comment area has no login or throttle check and forwards item and position
            // straight to the listener.
            findViewById<View>(R.id.ll_comment).setOnClickListener {
                //动态评论
                listener?.onDynamicLike(item, position)
            }
            // The close icon view itself is passed as the third argument along with item and
            // position.
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                listener?.onDynamicMore(item, position, it)
            }
            // A tap judged repeated by ClickThrottle is dropped before the login check runs.
            findViewById<View>(R.id.ll_like).setOnClickListener {
                if (!ClickThrottle.isRepeatedClick()) {
                    //判断是否登录 如果已登录判断是点赞还是取消点赞
                    if (AppUtils.isLoggedIn(context)) {
                        // The display changes from the current flag. With likeFlag 1 and likeNum
                        // 10 it resets the animation and shows 9; any other flag plays the
                        // animation and shows 11. The item itself stays unchanged.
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
                        listener?.onDynamicZan(item, position)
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
                        listener?.onDynamicCollect(item, position)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            // Both icons are set to their end or start frame from the flags on every bind, so a
            // recycled row never keeps a previous post's animation state.
            val iv_like = findViewById<LottieAnimationView>(R.id.iv_like)
            iv_like.progress = if (item.likeFlag == 1) 1f else 0f
            val iv_collect = findViewById<LottieAnimationView>(R.id.iv_collect)
            iv_collect.progress = if (item.collectFlag == 1) 1f else 0f
        }
    }

    /**
     * Holds no cached views; every lookup goes through findViewById on each bind.
     */
    class DynamicViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
