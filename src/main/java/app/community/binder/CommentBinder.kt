/*
 * Binds one community search result with at least two attached files into a two-picture list row.
 * CommentBinder holds the content item and an optional listener. bindViewHolder fills in the text,
 * author, images and counters, then wires the row's taps back to the listener with the content and
 * the row position. Like and collect taps update their counter and Lottie view on the spot before
 * calling the listener, and the flags on content set the starting animation progress at the end of
 * each bind. Reply, like and collect need a logged-in user; a guest is sent to LoginActivity
 * instead.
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
import app.community.listener.SearchCommunityListener
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.utils.AppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import binder.BaseBinder

/**
 * content is a mutable property that is read at bind time and again inside each click lambda, so
 * the listener receives whatever value it holds when the tap happens.
 */
class CommentBinder(
    var content: CommunityCommentListBean.Content,
    private val listener: SearchCommunityListener<CommunityCommentListBean.Content>?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_TWO_PIC_ITEM) {
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return CommentViewHolder(view)
    }

    /**
     * Plain holder with no cached views; bindViewHolder looks up each child by id on every bind.
     */
    class CommentViewHolder(viewParent: View) : RecyclerView.ViewHolder(viewParent)

    override fun getLayoutId(): Int {
        return R.layout.item_comment_in_search_layout
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.apply {
            // The tag joins type and id with a dash, e.g. type 1 and id 42 give "1-42", so the row
            // container can be matched to its item.
            findViewById<ConstraintLayout>(R.id.cl).tag = "${content.type}-${content.id}"
            // Type 0 shows only the body with topic markup. Type 1 shows the title plus
            // contentSource. The NEWS type puts the title into the body view and hides the title
            // view. Any other type shows both, hiding the body when content is null or empty.
            if (content.type == 0) {
                findViewById<TextView>(R.id.tv_content).visible()
                findViewById<TextView>(R.id.tv_content).setTextInTopic(content.content, content.topicInfos)
                findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            } else if (content.type == 1) {
                findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_title).text = content.title
                findViewById<EllipsizeTextView>(R.id.tv_content).text = content.contentSource
                findViewById<TextView>(R.id.tv_content).visible()
            } else if (content.type == ContentType.NEWS.type) {
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                findViewById<EllipsizeTextView>(R.id.tv_content).text = content.title
                findViewById<TextView>(R.id.tv_title).gone()
            } else {
                findViewById<TextView>(R.id.tv_content).visibility = if (TextUtils.isEmpty(content.content)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                findViewById<TextView>(R.id.tv_content).setTextInTopic(content.content, content.topicInfos)
                findViewById<TextView>(R.id.tv_title).text = content.title
                findViewById<TextView>(R.id.tv_title).visible()
            }
            // A missing author leaves the nickname blank instead of showing null.
            findViewById<TextView>(R.id.tv_nickname).text = content.author?.nickName ?: ""

            // When createTime is null the let block is skipped and the text is set to null, which
            // clears any time left from an earlier bind of this recycled view.
            findViewById<TextView>(R.id.tv_time).text = content.createTime?.let {
                TimeUtils.formatTime(it)
            }
            // A tap anywhere on the row goes to clickToDetail; the author area, badge and action
            // icons have their own listeners below.
            this.setOnClickListener {
                listener?.clickToDetail(content)
            }
            findViewById<View>(R.id.view_author).setOnClickListener {
                listener?.clickToUser(content)
            }
            // An empty avatar URL is passed when there is no author, and the same defaultico_01
            // drawable is given for both image slots.
            ImageLoader.getInstance().loadCircleWithPlaceholder(
                content.author?.avatar ?: "",
                findViewById(R.id.iv_avatar),
                R.drawable.defaultico_01,
                R.drawable.defaultico_01
            )
            // The badge load is requested even when the URL is null; the view is then hidden
            // unless badgeMinIcon is non-empty.
            findViewById<ImageView>(R.id.iv_badge).let {
                ImageLoader.getInstance().loadPlain(content.author?.badgeMinIcon, it)
                it.visibility =
                    if (!(content.author?.badgeMinIcon.isNullOrEmpty()))
                        View.VISIBLE else View.GONE
                it.setOnClickListener {
                    listener?.clickBadge(content)
                }
            }
            // The close tap hands the listener the content, the position, the tapped view and this
            // binder.
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                listener?.close(content, position, it, this@CommentBinder)
            }
            // The first two files become the left and right halves. Each gets 8dp rounding on its
            // outer side only, plus CutTransform and side-specific drawables. files must be
            // non-null and hold at least two entries at this point.
            ImageLoader.getInstance().loadWithTransform(
                content.files!![0].thumbnailPath,
                R.drawable.pic_empty_oval_bg200_150_left_placeholder,
                R.drawable.pic_empty_oval_bg200_150_left,
                findViewById<ImageView>(R.id.iv_one),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.LEFT, CutTransform()
            )

            ImageLoader.getInstance().loadWithTransform(
                content.files!![1].thumbnailPath,
                R.drawable.pic_empty_oval_bg200_150_right_placeholder,
                R.drawable.pic_empty_oval_bg200_150_right,
                findViewById<ImageView>(R.id.iv_two),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.RIGHT, CutTransform()
            )

            // The count label appears only for more than three files, e.g. 5 files show the label
            // with 5, while 3 files hide it.
            findViewById<TextView>(R.id.tv_num).visibility =
                if (content.files!!.size > 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            findViewById<TextView>(R.id.tv_num).text = "共" + content.files!!.size + "张"
            // A null replyNum is shown as 0.
            findViewById<TextView>(R.id.tv_comment).formatCommentCount(content.replyNum ?: 0)
            findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum)
            findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum)
            findViewById<View>(R.id.iv_share).setOnClickListener {
                listener?.shareClick(content, position)
            }

            // Reply needs a login; a guest is sent to LoginActivity and the listener is not
            // called.
            findViewById<View>(R.id.iv_reply).setOnClickListener {
                if (AppUtils.isLoggedIn(context)) {
                    listener?.commentClick(content, position)
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                listener?.close(content, position, it, this@CommentBinder)
            }
            // The tap is throttled first, then the UI updates from the current flag. If likeFlag
            // is 1, the animation resets and likeNum - 1 is shown, e.g. 10 becomes 9; otherwise
            // the animation plays and likeNum + 1 is shown. content is not changed here, so a
            // second tap reads the same flag and count unless the listener or a rebind updates
            // them.
            findViewById<View>(R.id.cl_like).setOnClickListener {
                if (!ClickThrottle.isRepeatedClick()) {
                    if (AppUtils.isLoggedIn(context)) {
                        if (content.likeFlag == 1) {
                            with(findViewById<LottieAnimationView>(R.id.lav_like)) {
                                cancelAnimation()
                                progress = 0f
                            }
                            findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum - 1)
                        } else {
                            findViewById<LottieAnimationView>(R.id.lav_like).playAnimation()
                            findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum + 1)
                        }
                        listener?.zanClick(content, position)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            // Collect follows the same steps as like, using collectFlag, collectNum and
            // lav_collect, e.g. collectNum 3 shows 2 when already collected and 4 otherwise.
            findViewById<View>(R.id.cl_collect).setOnClickListener {
                if (!ClickThrottle.isRepeatedClick()) {
                    if (AppUtils.isLoggedIn(context)) {
                        if (content.collectFlag == 1) {
                            with(findViewById<LottieAnimationView>(R.id.lav_collect)) {
                                cancelAnimation()
                                progress = 0f
                            }
                            findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum - 1)
                        } else {
                            findViewById<LottieAnimationView>(R.id.lav_collect).playAnimation()
                            findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum + 1)
                        }
                        listener?.collectClick(content, position)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            // Sets the animation state on every bind: flag 1 jumps to the finished frame at
            // progress 1, and any other value to the start frame, so a recycled row does not keep
            // the previous item's animation.
            findViewById<LottieAnimationView>(R.id.lav_like).progress =
                if (content.likeFlag == 1) 1f else 0.0f
            findViewById<LottieAnimationView>(R.id.lav_collect).progress =
                if (content.collectFlag == 1) 1f else 0.0f
        }
    }
}
