/*
 * Binds one community post into an item_community_layout row for a binder-based list, choosing
 * which text, cover size and play overlay to show by post type. All work happens in
 * onBindViewHolder, which looks up views by id on the holder's item view and sends taps to the
 * optional listener with the post and the bound position. Comment, like and collect taps check
 * login first and open LoginActivity when signed out. The like and collect Lottie views are reset
 * at the end of every bind to match the post's flags.
 */
package app.feed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import app.community.listener.SearchCommunityListener
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.evsazo.game.busibase.bean.SearchCommunityListResp
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.R

/**
 * bean is mutable and read again on every bind. With a null mListener, taps still run their local
 * effects (login redirect, animations) but report to no one.
 */
class CommunityItemBinder(
    var bean: SearchCommunityListResp.Content,
    val mListener: SearchCommunityListener<SearchCommunityListResp.Content>?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {

    override fun getLayoutRes(): Int {
        return R.layout.item_community_layout
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return CommunityViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        //使用 holder 绑定子view，这里可以是直接findViewById，也可以使用 viewbinding
        holder?.itemView?.apply {
            // Type 0 shows content with topic markup and hides the title. Type 1 shows the title
            // plus contentSource. Every other type, 3 included, puts the title into the content
            // view and hides the title view. Each branch sets both views, so a recycled row keeps
            // nothing from an earlier post.
            when (bean.type) {
                0 -> {
                    findViewById<EllipsizeTextView>(R.id.tv_content).visible()
                    findViewById<EllipsizeTextView>(R.id.tv_content)
                        .setTextInTopic(bean.content, bean.topicInfos)
                    findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_title).text = bean.title
                    findViewById<EllipsizeTextView>(R.id.tv_content).text = bean.contentSource
                    findViewById<EllipsizeTextView>(R.id.tv_content).visible()
                }
                else -> {
                    findViewById<EllipsizeTextView>(R.id.tv_content).visibility = View.VISIBLE
                    findViewById<EllipsizeTextView>(R.id.tv_content).text = bean.title
                    findViewById<TextView>(R.id.tv_title).gone()
                }
            }

            findViewById<TextView>(R.id.tv_nickname).text = bean.author?.nickName
            findViewById<TextView>(R.id.tv_time).text = TimeUtils.formatTime(bean.createTime)

            setOnClickListener {
                mListener?.clickToDetail(bean)
            }
            findViewById<View>(R.id.ll_all).setOnClickListener {
                mListener?.clickToUser(bean)
            }
            // A missing author or avatar becomes an empty path. The same placeholder resource is
            // passed for both image slots.
            ImageLoader.getInstance().loadCircleWithPlaceholder(bean.author?.avatar
                ?: "", findViewById<ImageView>(R.id.iv_avatar), R.mipmap.placeholder, R.mipmap.placeholder)
            val ivCover = findViewById<ShapeableImageView>(R.id.iv_bg)
            if (!bean.files.isNullOrEmpty()) {
                ivCover.visible()
                val params = ivCover.layoutParams
                // Size comes from the first file only. Landscape or square (width >= height) gets
                // screen width minus 36dp by 190dp for type 3, or 235x176dp otherwise. Portrait
                // gets 229x305dp for any type, e.g. a 1080x1920 file.
                if (bean.files!![0].width >= bean.files!![0].height) {
                    params.width =
                        if (bean.type == 3) DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 36f).toInt() else DisplayUtils.dpToPx(context, 235f).toInt()
                    params.height =
                        if (bean.type == 3) DisplayUtils.dpToPx(context, 190f).toInt() else DisplayUtils.dpToPx(context, 176f).toInt()
                } else {
                    params.width = DisplayUtils.dpToPx(context, 229f).toInt()
                    params.height = DisplayUtils.dpToPx(context, 305f).toInt()
                }
                // Type 3 takes its thumbnail from bean.cover, other types from the first file. The
                // path can be null when cover is null.
                if (bean.type == 3) {
                    ivCover.corner(
                        R.drawable.ic_creation_nothing, bean.cover?.thumbnailPath, 8
                    )
                } else {
                    ivCover.corner(
                        R.drawable.ic_creation_nothing, bean.files!![0]?.thumbnailPath, 8
                    )
                }
            } else {
                // A null or empty file list hides the cover, so a recycled row never shows a
                // previous post's image.
                ivCover.gone()
            }
            if (bean.type == 3) {
                findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_comment).formatCommentCount(bean.replyNum)
            findViewById<TextView>(R.id.tv_zan).formatLikeCount(bean.likeNum)
            findViewById<TextView>(R.id.tv_collect).formatCollectCount(bean.collectNum)

            findViewById<View>(R.id.iv_share).setOnClickListener {
                mListener?.shareClick(bean, position)
            }
            findViewById<View>(R.id.ll_pl).setOnClickListener {

                // Signed-out users go to LoginActivity and commentClick is not called. The same
                // check guards the like and collect taps below.
                if (AppUtils.isLoggedIn(this.context)) {
                    mListener?.commentClick(bean, position)
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                mListener?.close(bean, position, it, this@CommunityItemBinder)
            }
            //点击喜欢
            findViewById<View>(R.id.rl_dz).setOnClickListener {

                if (AppUtils.isLoggedIn(this.context)) {
                    // The animation follows the state before the listener runs. An already-liked
                    // post (likeFlag 1) snaps back to frame 0, otherwise the like animation plays.
                    // The binder never changes likeFlag, so the listener must update the bean for
                    // the next bind to match.
                    if (bean.likeFlag == 1) {
                        findViewById<LottieAnimationView>(R.id.lav_dz).progress = 0f
                    } else {
                        findViewById<LottieAnimationView>(R.id.lav_dz).playAnimation()
                    }
                    mListener?.zanClick(bean, position)
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            findViewById<View>(R.id.rl_zf).setOnClickListener {
                if (AppUtils.isLoggedIn(this.context)) {

                    // Same toggle as likes, driven by collectFlag.
                    if (bean.collectFlag == 1) {
                        findViewById<LottieAnimationView>(R.id.lav_zf).progress = 0f
                    } else {
                        findViewById<LottieAnimationView>(R.id.lav_zf).playAnimation()
                    }
                    mListener?.collectClick(bean, position)
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            // Sets the resting frame on every bind: the last frame for flag 1, the first frame for
            // anything else. This way a recycled row does not keep another post's animation state.
            findViewById<LottieAnimationView>(R.id.lav_dz).setProgress(if (bean.likeFlag == 1) 1f else 0f)
            findViewById<LottieAnimationView>(R.id.lav_zf).setProgress(if (bean.collectFlag == 1) 1f else 0f)
        }
    }

    class CommunityViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
