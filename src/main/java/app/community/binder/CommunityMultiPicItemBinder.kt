/*
 * Binds a community feed item that shows three thumbnails side by side, a header, a title or body
 * picked by content type, and like, collect and comment counters. Every bind rebuilds the row from
 * content and sets new click listeners, so a recycled view carries nothing over from the item it
 * showed before. Taps go to the optional DynamicListener. Like and collect taps first pass a
 * repeat-click check and a login check, then update the animation and the count on screen before
 * calling the listener. The binder itself never changes content.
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
import app.community.listener.DynamicListener
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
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
import binder.BaseBinder

// 多图片item
class CommunityMultiPicItemBinder(
    var content: CommunityDynamicBean.Content, val listener: DynamicListener?
) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_MULTIPLE_PIC_ITEM) {

    //    多图布局
    override fun getLayoutId(): Int {
        return R.layout.item_community_multi_pic
    }

    override fun onCreateViewHolder(viewRoot: View): RecyclerView.ViewHolder {
        return ViewHolder(viewRoot)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            // The tag joins type and id, so type 1 with id 42 gives "1-42", which other code can
            // use to find this item's view.
            findViewById<ConstraintLayout>(R.id.clBase).tag = "${content.type}-${content.id}"
            // Type 0 shows only the body with topic markup and hides the title. Type 1 shows the
            // title with contentSource. Every other type shows the title and hides the body when
            // content is empty.
            if (content.type == 0) {
                findViewById<View>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content).visible()
                findViewById<TextView>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content).setTextInTopic(
                    content.content ?: "", content.topicInfos
                )
                findViewById<View>(cn.smssdk.gui.R.id.tv_title).visibility = View.GONE
            } else if (content.type == 1){
                findViewById<View>(cn.smssdk.gui.R.id.tv_title).visibility = View.VISIBLE
                findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).text = content.title
                findViewById<EllipsizeTextView>(R.id.tv_content).text = content.contentSource
                findViewById<View>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content).visible()
            }else{
                // Only this branch hides an empty body. The type 0 and type 1 branches always
                // leave it visible.
                findViewById<View>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content).visibility =
                    if (TextUtils.isEmpty(content.content)) View.GONE else View.VISIBLE
                findViewById<TextView>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_content).setTextInTopic(
                    content.content ?: "", content.topicInfos
                )
                findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).text = content.title
                findViewById<View>(cn.smssdk.gui.R.id.tv_title).visible()
            }

            val headerLayout: LayoutCommunityHeader = findViewById(R.id.header)
            headerLayout.bindDynamic(content)

            // Assumes files is non-null and holds at least three entries, because indexes 0, 1 and
            // 2 are read directly. The left image is rounded by 8dp on its left corners only, so
            // with the square middle image and the right image rounded on its right corners, the
            // three read as one strip.
            ImageLoader.getInstance().loadWithTransform(
                content.files!![0].thumbnailPath,
                R.drawable.bg_width_height_ratio1_1,
                R.drawable.bg_width_height_ratio1_1_error,
                findViewById<ImageView>(R.id.iv_pic),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.LEFT,
                CutTransform()
            )
            // A radius of 0 with no corner type leaves the middle image square. It uses the 3:2
            // placeholder and error drawables.
            ImageLoader.getInstance().loadWithTransform(
                content.files!![1].thumbnailPath,
                R.drawable.bg_width_height_ratio3_2,
                R.drawable.bg_width_height_ratio3_2_error,
                findViewById<ImageView>(R.id.iv_center),
                0,
                transform = CutTransform()
            )
            ImageLoader.getInstance().loadWithTransform(
                content.files!![2].thumbnailPath,
                R.drawable.bg_width_height_ratio3_4,
                R.drawable.bg_width_height_ratio3_4_error,
                findViewById<ImageView>(R.id.iv_right),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.RIGHT,
                CutTransform()
            )
            findViewById<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.tv_num).apply {
                // The count badge only appears when there are more images than the three shown.
                // For example, five files show the badge with 5, while exactly three hide it.
                visibility = if (content.files!!.size > 3) View.VISIBLE else View.GONE
                text = "共${content.files!!.size}张"
            }


            //内容点击事件
            setOnClickListener {
                listener?.onDynamicDetail(content)
            }
            // 评论按钮
            findViewById<TextView>(R.id.tv_comment).formatCommentCount(content.replyNum)
            // 点赞按钮
            findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum)
            // 收藏按钮
            findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum)
            // 评论按钮事件
            findViewById<View>(R.id.layBottomComment).setOnClickListener {
                listener?.onDynamicLike(content, position)
            }
            // （转发）分享按钮事件
            findViewById<View>(R.id.layBottomForward).setOnClickListener {
                listener?.onDynamicShare(content, position)
            }
            // 更多按钮事件
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                listener?.onDynamicMore(content, position, it)
            }

            // 点赞按钮事件
            findViewById<View>(R.id.layBottomLike).setOnClickListener {
                // Repeated taps are dropped before the login check, so a fast double tap cannot
                // send two like requests.
                if (ClickThrottle.isRepeatedClick()) {
                    return@setOnClickListener
                }
                // A logged-out user is sent to LoginActivity and nothing else changes, so the
                // count and the animation stay as they were.
                if (!AppUtils.isLoggedIn(context)) {
                    context.startActivity(
                        Intent(
                            context, LoginActivity::class.java
                        )
                    )
                    return@setOnClickListener
                }
                // The display is worked out from the bound flag: liked (1) resets the animation
                // and shows likeNum minus 1, and anything else plays it and shows likeNum plus 1.
                // So with likeNum 10, liking shows 11. content is not changed here, and on the
                // next bind the count and the animation come back from content's own likeNum and
                // likeFlag.
                if (content.likeFlag == 1) {
                    findViewById<LottieAnimationView>(R.id.lav_like).run {
                        // Cancelling and setting progress to 0 makes the heart go straight to its
                        // unliked frame instead of finishing a running animation.
                        cancelAnimation()
                        progress = 0f
                    }
                    findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum - 1)
                } else {
                    findViewById<LottieAnimationView>(R.id.lav_like).playAnimation()
                    findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum + 1)
                }
                // The listener is called after the screen has been updated, so the new count shows
                // before any result comes back from it.
                listener?.onDynamicZan(content, position)


            }
            // 收藏按钮事件
            findViewById<View>(R.id.layBottomCollect).setOnClickListener {

                if (ClickThrottle.isRepeatedClick()) {
                    return@setOnClickListener
                }
                if (!AppUtils.isLoggedIn(context)) {
                    context.startActivity(
                        Intent(
                            context, LoginActivity::class.java
                        )
                    )
                    return@setOnClickListener
                }
                // Works like the like button: flag 1 means already collected, so the count drops
                // by one and the animation resets. Otherwise the animation plays and the count
                // goes up by one, all from the bound collectNum.
                if (content.collectFlag == 1) {
                    findViewById<LottieAnimationView>(R.id.lav_collect).run {
                        cancelAnimation()
                        progress = 0f
                    }
                    findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum - 1)
                } else {
                    findViewById<LottieAnimationView>(R.id.lav_collect).playAnimation()
                    findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum + 1)
                }
                listener?.onDynamicCollect(content, position)


            }

            //点赞动画处理，如果已点赞则为播放到点赞动画结尾，值为1，如果为未点赞，值为0
            findViewById<LottieAnimationView>(R.id.lav_like).progress =
                if (content.likeFlag == 1) 1f else 0f

            // 收藏动画处理
            findViewById<LottieAnimationView>(R.id.lav_collect).progress =
                if (content.collectFlag == 1) 1f else 0f
        }
    }

    class ViewHolder(viewRoot: View) : RecyclerView.ViewHolder(viewRoot) {

    }
}
