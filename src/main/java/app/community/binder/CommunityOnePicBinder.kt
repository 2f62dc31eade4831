/*
 * Binds one community post with at most one picture or video cover into a RecyclerView row and
 * sends the row's clicks to an optional DynamicListener. bindViewHolder reads the held content
 * bean, picks the text layout from content.type, sizes and loads the cover from the first file,
 * then draws the counts and the like and collect animation states. The click handlers read the
 * content field when the click happens, so replacing content changes what later clicks report,
 * while position stays the value captured at bind time. Like and collect update the row before
 * calling the listener, and users who are not logged in are sent to LoginActivity instead.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import utils.ListUtils
import com.airbnb.lottie.LottieAnimationView
import com.tencent.mmkv.MMKV
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityDynamicBean
import com.evsazo.game.busibase.view.ShapeFrameLayout
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.ui.widgets.LayoutCommunityHeader
import com.evsazo.game.utils.AppUtils
import app.community.listener.DynamicListener
import app.util2.ClickThrottle
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils

/**
 * Holds a single post; content is mutable, so the binder can be pointed at a new bean and rebound
 * without creating a new binder.
 */
class CommunityOnePicBinder (var content: CommunityDynamicBean.Content,
                             val listener: DynamicListener?
) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_ONE_PIC_ITEM) {

    override fun getLayoutId() = R.layout.item_community_one_pic

    /**
     * The holder carries no cached views, so bindViewHolder looks up every child with findViewById
     * on each bind.
     */
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return OnePicViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "CutPasteId")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A null holder ends binding silently.
        val itemView = holder?.itemView ?: return
        // The root's tag joins type and id, so type 1 with id 42 gives "1-42".
        itemView.findViewById<ConstraintLayout>(R.id.item_dynamic_root).tag = "${content.type}-${content.id}"
        // Rows are recycled, so each branch sets the visibility of both tv_title and tv_content
        // rather than relying on the layout defaults.
        when (content.type) {
            0 -> {
                itemView.findViewById<View>(R.id.tv_content).visible()
                // Plain posts show their body with topic highlighting, and a null body becomes an
                // empty string.
                itemView.findViewById<TextView>(R.id.tv_content).setTextInTopic(content.content?:"",content.topicInfos)
                itemView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            }
            // Type 1 shows a bold title above contentSource.
            1 -> {
                itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_title).text = content.title
                itemView.findViewById<EllipsizeTextView>(R.id.tv_content).text = content.contentSource
                itemView.findViewById<View>(R.id.tv_content).visible()
                itemView.findViewById<TextView>(R.id.tv_title).setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    ))
            }

            else -> {
                itemView.findViewById<View>(R.id.tv_content).visibility = View.VISIBLE
                itemView.findViewById<EllipsizeTextView>(R.id.tv_content).text = content.title
                itemView.findViewById<View>(R.id.tv_title).gone()
            }
        }

        itemView.findViewById<LayoutCommunityHeader>(R.id.old_header_meta).bindDynamic(content)

        // The title's tag carries the post type.
        itemView.findViewById<TextView>(R.id.tv_title).tag = content.type
        // The item click is installed on every bind and opens the post detail through the
        // listener.
        itemView.setOnClickListener {
            onItemClick(it)
        }
        val coverLayoutParams =
            itemView.findViewById<ImageView>(R.id.iv_cover).layoutParams
        // With no files, the cover, sound icon and duration are hidden, and only type 3 still
        // shows the play icon.
        if (content.files.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.iv_voice_status).visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_play)
                .setVisibility(if (content.type == 3) View.VISIBLE else View.GONE)
            itemView.findViewById<View>(R.id.iv_cover).visibility = View.GONE
            itemView.findViewById<View>(R.id.tv_total_time).visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.iv_cover).visibility = View.VISIBLE
            // The first file's orientation picks the cover size; a square file, for example 1080
            // by 1080, counts as landscape because the test is width >= height.
            if (content.files!![0].width >= content.files!![0].height) {
                coverLayoutParams.width =
                    if (content.type == 3) {
                        DisplayUtils.getScreenWidth(itemView.context) - DisplayUtils.dpToPx(
                            itemView.context,
                            36f
                        ).toInt()
                    } else {
                        DisplayUtils.dpToPx(itemView.context, 208f).toInt()
                    }
                coverLayoutParams.height = (if (content.type == 3) {
                    DisplayUtils.dpToPx(itemView.context, 190f)
                } else {
                    DisplayUtils.dpToPx(itemView.context, 117f)
                }).toInt()
            } else {
                coverLayoutParams.width =
                    DisplayUtils.dpToPx(itemView.context, 160f).toInt()
                coverLayoutParams.height =
                    DisplayUtils.dpToPx(itemView.context, 213f).toInt()
            }
            // The size changes above edit the cover's existing layout params object, so they are
            // applied before the image is loaded.
            itemView.findViewById<ImageView>(R.id.iv_cover).run {
                // Video posts load the separate cover thumbnail, which may be null, while other
                // types load the first file's thumbnail.
                val url = if (content.type == 3) {
                    content.cover?.thumbnailPath
                } else {
                    content.files!![0].thumbnailPath
                }
                // Placeholder and error images follow the cover's orientation
                ImageLoader.getInstance().loadWithTransform(
                    url,
                    if (content.files!![0].width < content.files!![0].height) {
                        R.mipmap.bg_community_public_picture_placeholder_tag_vertical
                    } else {
                        R.mipmap.bg_community_public_picture_placeholder_tag
                    },
                    if (content.files!![0].width < content.files!![0].height) {
                        R.mipmap.bg_community_public_picture_error_tag_vertical
                    } else {
                        R.mipmap.bg_community_public_picture_error_tag
                    },
                    this,
                    DisplayUtils.dpToPx(itemView.context, 8f).toInt()
                )
            }
            // The sound icon follows the global "muteVideo" flag in the default MMKV store, which
            // reads as false (sound on) when it has never been set.
            itemView.findViewById<ImageView>(R.id.iv_voice_status).setImageResource(
                if (MMKV.defaultMMKV().getBoolean("muteVideo",false))
                    R.mipmap.ic_voice_mute else
                    R.mipmap.ic_voice_open
            )
            // The sound icon, play icon and duration only apply to video posts.
            itemView.findViewById<View>(R.id.iv_voice_status)
                .setVisibility(if (content.type == 3) View.VISIBLE else View.GONE)
            itemView.findViewById<View>(R.id.iv_play)
                .setVisibility(if (content.type == 3) View.VISIBLE else View.GONE)
            itemView.findViewById<View>(R.id.tv_total_time)
                .setVisibility(if (content.type == 3) View.VISIBLE else View.GONE)
            // The duration is looked up null-safely from the first file, so a missing file passes
            // null to the formatter.
            itemView.findViewById<TextView>(R.id.tv_total_time).text =
                TimeUtils.formatMinutesSeconds(content.files?.let { ListUtils.getOrNull(it, 0) }?.duration)
        }
        // The whole bean is stored as the tag of the duration container.
        itemView.findViewById<ShapeFrameLayout>(R.id.tv_total_parent).tag = content
        itemView.findViewById<TextView>(R.id.tv_comment).run { this.formatCommentCount(content.replyNum) }
        itemView.findViewById<TextView>(R.id.tv_zan).run { this.formatLikeCount(content.likeNum)}
        itemView.findViewById<TextView>(R.id.tv_collect).run { this.formatCollectCount(content.collectNum)}

        // Position is captured in these lambdas at bind time, so it goes stale if the list shifts
        // without a rebind.
        itemView.findViewById<View>(R.id.ll_comment_parent).setOnClickListener {
            onCommentClick(position,it)
        }
        itemView.findViewById<View>(R.id.tv_share).setOnClickListener {
            onShareClick(position,it)
        }
        itemView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClick(position,it)
        }
        itemView.findViewById<View>(R.id.ll_zan_parent).setOnClickListener {
            onLikeClick(itemView, position, it)
        }
        itemView.findViewById<View>(R.id.ll_collect_parent).setOnClickListener {
            onCollectClick(itemView, position, it)
        }

        // Progress 1 shows the finished liked or collected frame with no animation, and 0 shows
        // the idle frame.
        itemView.findViewById<LottieAnimationView>(R.id.lottie_zan).progress = if (content.likeFlag==1) 1f else 0f
        itemView.findViewById<LottieAnimationView>(R.id.lottie_collect).progress = if (content.collectFlag==1) 1f else 0f

    }

    private fun onItemClick(view: View?) {
        listener?.onDynamicDetail(content)
    }
    private fun onCommentClick(position: Int,view: View?) {
        listener?.onDynamicLike(content, position)
    }
    private fun onShareClick(position: Int,view: View?) {
        listener?.onDynamicShare(content, position)
    }
    private fun onCloseClick(position: Int,view: View) {
        listener?.onDynamicMore(content, position, view)
    }

    /**
     * The view argument is the row's itemView, used to find the like views and to supply a
     * Context.
     */
    private fun onLikeClick(view: View, position: Int, v: View?) {
        // Rapid repeat taps are dropped before any UI change or listener call.
        if (ClickThrottle.isRepeatedClick()) return
        if (AppUtils.isLoggedIn(view.context)) {
            // The row is updated before the listener is told: an already liked post snaps the
            // animation back to the start and shows likeNum - 1, otherwise the animation plays and
            // shows likeNum + 1. For example, likeNum 10 shows 9 or 11.
            if (content.likeFlag == 1) {
                view.findViewById<LottieAnimationView>(R.id.lottie_zan)
                    .cancelAnimation()
                view.findViewById<LottieAnimationView>(R.id.lottie_zan).progress = 0f
                view.findViewById<TextView>(R.id.tv_zan).run {
                    this.formatLikeCount(content.likeNum-1)
                }
            } else {
                view.findViewById<LottieAnimationView>(R.id.lottie_zan)
                    .playAnimation()
                view.findViewById<TextView>(R.id.tv_zan).run {
                    this.formatLikeCount(content.likeNum+1)
                }
            }
            // content.likeFlag and likeNum are not changed here, so a later bind redraws from the
            // bean as it then stands.
            listener?.onDynamicZan(content,position)
        } else {
            // A user who is not logged in gets the login screen, and the listener is not called.
            view.context.startActivity(Intent(view.context, LoginActivity::class.java))
        }
    }

    /**
     * Mirrors onLikeClick for the collect animation and collectNum, with the same throttle, login
     * check and ordering.
     */
    private fun onCollectClick(view: View, position: Int, v: View?) {
        if (ClickThrottle.isRepeatedClick()) return
        if (AppUtils.isLoggedIn(view.context)) {
            if (content.collectFlag == 1) {
                view.findViewById<LottieAnimationView>(R.id.lottie_collect)
                    .cancelAnimation()
                view.findViewById<LottieAnimationView>(R.id.lottie_collect).progress = 0f
                view.findViewById<TextView>(R.id.tv_collect).run {
                    this.formatCollectCount(content.collectNum-1)
                }
            } else {
                view.findViewById<LottieAnimationView>(R.id.lottie_collect)
                    .playAnimation()
                view.findViewById<TextView>(R.id.tv_collect).run {
                    this.formatCollectCount(content.collectNum+1)
                }
            }
            // As with likes, collectFlag and collectNum are left as they are here.
            listener?.onDynamicCollect(content,position)
        } else {
            view.context.startActivity(Intent(view.context, LoginActivity::class.java))
        }
    }

    /**
     * A plain holder with no fields, because binding looks up views from itemView directly.
     */
    class OnePicViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
