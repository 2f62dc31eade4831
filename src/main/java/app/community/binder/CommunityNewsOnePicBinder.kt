/*
 * Binds a news item from a home recommendation: title, author, time, a row of forum tags, one
 * optional thumbnail and a like button. Each bind clears and rebuilds the tag row and resets the
 * like animation, so a recycled view does not show the previous item's state. Every tap goes to a
 * private handler that passes bean, and where needed the position or this binder, to the required
 * SearchCommunityListener. The like handler drops repeated taps and sends logged-out users to
 * login before it updates the screen and calls the listener.
 */
package app.community.binder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.community.listener.SearchCommunityListener
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.blankj.utilcode.util.SizeUtils
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import binder.BaseBinder

class CommunityNewsOnePicBinder(
    var bean: HomeRecommendBean,
    val listener: SearchCommunityListener<HomeRecommendBean>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_NEWS_ONE_PIC_ITEM) {

    class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    override fun getLayoutId(): Int {
        return R.layout.item_news_one_pic
    }

    override fun onCreateViewHolder(viewRoot: View): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return ViewHolder(viewRoot)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            // Tags the root with "type-id", for example "2-17", so other code can match the view
            // to its item.
            findViewById<ConstraintLayout>(R.id.clBase).tag = "${bean.type}-${bean.id}"

            findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_content).text = bean.title
            findViewById<TextView>(cn.smssdk.gui.R.id.tv_nickname).text = bean.author?.nickName
            // When createTime is null the text is set to null, which clears any time left from a
            // previous item.
            findViewById<TextView>(R.id.tv_time).text = bean.createTime?.let {
                TimeUtils.formatTime(it)
            }

            //**********************论坛*******************************//
            findViewById<LinearLayout>(R.id.ll_tags).run {
                // Old tag views are removed first. Otherwise each rebind of a recycled row would
                // add another set of forum tags.
                removeAllViews()
                bean.communities?.forEachIndexed { index, community ->
                    val tv =
                        LayoutInflater.from(this.context).inflate(R.layout.inflate_forum, null)
                    // The tag is inflated without a parent, so its layout params are set here by
                    // hand. Every tag after the first gets a 2dp start margin, which puts gaps
                    // only between tags.
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.marginStart = if (index > 0) SizeUtils.dp2px(2f) else SizeUtils.dp2px(0f)
                    tv.layoutParams = params
                    val textView = tv.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name)
                    textView.text = community.name
                    // Only the tag's name text is clickable, and the tap sends the forum id,
                    // converted to Long, to the listener.
                    textView.setOnClickListener {
                        onCommunityClick(community)
                    }
                    ImageLoader.getInstance().loadRoundedWithBorder(community.thumbnailPath,
                        tv.findViewById(R.id.iv_icon),
                        DisplayUtils.dpToPx(context, 5f).toInt())
                    addView(tv)
                }
            }
            //**********************论坛*******************************//

            //      内容点击事件
            setOnClickListener {
                onDetailClick(it)
            }

            findViewById<View>(R.id.ll_user_info).run {
                setOnClickListener { onUserClick(it) }
            }

            // 头像
            val author = bean.author
            // A missing author or avatar passes an empty path, so the default user icon shows as
            // placeholder and on error.
            ImageLoader.getInstance()
                .loadCircleWithPlaceholder(author?.avatar?:"", findViewById<ImageView>(cn.smssdk.gui.R.id.iv_avatar), R.drawable.ic_user, R.drawable.ic_user)

            findViewById<ImageView>(R.id.iv_level).run {
                ImageLoader.getInstance().loadPlain(author?.badgeMinIcon, this)
                // length 默认 0
                visibility = if (author?.badgeMinIcon?.length ?: 0 > 0) View.VISIBLE else View.GONE
                setOnClickListener { onBadgeClick(it) }
            }

            // 图片加载
            findViewById<ImageView>(R.id.iv_pic).run {
                val files = bean.files
                // With no files the picture is hidden. Otherwise only the first file's thumbnail
                // loads, rounded by 8dp.
                if (files.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    ImageLoader.getInstance().loadWithTransform(
                        files[0].thumbnailPath,
                        R.drawable.bg_news_pic_placeholder,
                        R.drawable.bg_news_pic_error,
                        this,
                        DisplayUtils.dpToPx(context, 8f).toInt(),
                        transform = CutTransform()
                    )
                }
            }

            // 点赞按钮
            findViewById<TextView>(R.id.tv_zan).formatLikeCount(bean.likeNum)

            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                onCloseClick(position, it)
            }
            // 点赞动画处理，如果已点赞则为播放到点赞动画结尾，值为1，如果为未点赞，值为0
            findViewById<LottieAnimationView>(R.id.lav_like).run {
                // A running animation is cancelled before progress is set. A recycled view may
                // still be animating a like from another item, and that would override the frame
                // set here.
                if (isAnimating)
                    cancelAnimation()
                // Liked (1) shows the final frame and anything else shows the first frame.
                progress = if (bean.likeFlag == 1) 1f else 0f
            }

            // 点赞按钮事件
            findViewById<View>(R.id.layBottomLike).setOnClickListener {
                // Passes the item view itself, so the handler finds the animation and the count
                // inside this row.
                onLikeClick(this, position, it)
            }
        }
    }

    private fun onCloseClick(position: Int, it: View?) {
        // Passes this binder as well, so the listener can tell which item was closed. The tapped
        // view is non-null because it comes from a click callback.
        listener.close(bean, position, it!!, this)
    }

    private fun onLikeClick(view: View, position: Int, itView: View?) {
        if (ClickThrottle.isRepeatedClick()) {
            return
        }
        if (!AppUtils.isLoggedIn(view.context)) {
            view.context.startActivity(
                Intent(
                    view.context, LoginActivity::class.java
                )
            )
            return
        }
        // The screen change is worked out from the bound likeFlag and likeNum. With likeNum 5, a
        // liked item shows 4 and an unliked one shows 5 plus 1, which is 6. bean is not changed
        // here, and the listener is told after the screen is updated.
        if (bean.likeFlag == 1) {
            view.findViewById<LottieAnimationView>(R.id.lav_like).run {
                progress = 0f
                cancelAnimation()
            }
            view.findViewById<TextView>(R.id.tv_zan).formatLikeCount(bean.likeNum - 1)
        } else {
            view.findViewById<LottieAnimationView>(R.id.lav_like).playAnimation()
            view.findViewById<TextView>(R.id.tv_zan).formatLikeCount(bean.likeNum + 1)
        }
        listener.zanClick(bean, position)

    }

    /**
     * Converts the community id to Long because the listener takes a Long id.
     */
    private fun onCommunityClick(community: Community) {
        listener.onClickCommunity(community.id.toLong())
    }

    private fun onDetailClick(it: View?) {
        listener.clickToDetail(bean)
    }

    private fun onUserClick(it: View) {
        listener.clickToUser(bean)
    }

    private fun onBadgeClick(view: View) {
        listener.clickBadge(bean)
    }
}
