/*
 * Renders one reply under a community comment: avatar, nickname, region, an author or self tag, a
 * badge, a relative time and an emoji-parsed body prefixed by "回复nickname: ". Every tap and
 * long-press goes to the optional listener, along with the reply, a comment or reply id, and
 * parentPosition. The body is first bound at 100 max lines; a one-shot pre-draw listener then
 * measures it and collapses it to four lines with an expand toggle when it runs longer.
 * toggleReplyExpand switches between 4 and 100, using maxLines as its only state.
 */
package app.feed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.parseEmoji
import com.evsazo.game.listener.view.CommunityArticleDynamicReplyListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import app.util2.ImageLoader
import app.util2.TimeUtils
import app.util2.UserManager
import binder.BaseBinder

class CommunityReplyBinder(
    private val reply: CommunityMoreReplyBean,
    private val parentPosition: Int,
    private val commentId: Int,
    private val listener: CommunityArticleDynamicReplyListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    /**
     * Equality compares id, replyId, userId and content, the same fields hashCode is built from, so
     * binders for the same reply data compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CommunityReplyBinder && reply.id == other.reply.id && reply.replyId == other.reply.replyId &&
            reply.userId == other.reply.userId && reply.content == other.reply.content
    }

    override fun hashCode(): Int {
        // The sum uses the same four fields that equals compares, so binders that are equal always
        // produce the same hash.
        return reply.id.hashCode() + reply.replyId.hashCode() + reply.userId.hashCode() + reply.content.hashCode()
    }

    override fun getLayoutId(): Int = R.layout.item_community_article_reply


    override fun createViewHolder(view: View): RecyclerView.ViewHolder = ReplyViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            val itemIv = findViewById<ImageView>(R.id.userHeadImage)
            itemIv?.circle(itemIv, R.drawable.default_avatar, reply.avatar)
            val imgHeader = findViewById<View>(R.id.item_header)
            imgHeader.setOnClickListener { onUserClick() }
            //归属地
            val tvRegion = findViewById<TextView>(R.id.item_desc2)
            tvRegion.run {
                text = reply.ipRegion
                // The region shows only when both ipRegion and createTime are non-null, while the
                // dot at v_dot checks only ipRegion.
                visibility =
                    if (reply.ipRegion != null && reply.createTime != null) View.VISIBLE else View.GONE
            }
            // 楼主标识
            val roomMaster = findViewById<TextView>(R.id.tv_room_master)
            roomMaster.run {
                // The tag shows for a reply by the original poster or by the current user. "我"
                // wins over "楼主", so a reply where opFlag is 1 and the user is the current user
                // shows "我" in grey on the master background. The gold color and author background
                // apply only to replies from another user with opFlag 1.
                visibility = if (reply.opFlag == 1 || reply.userId == UserManager.getInstance().userInfo.uid) View.VISIBLE else View.GONE
                text = if (reply.userId == UserManager.getInstance().userInfo.uid) "我" else if (reply.opFlag == 1) "楼主" else ""
                setTextColor(
                    if (reply.opFlag == 1 && reply.userId != UserManager.getInstance().userInfo.uid) Color.parseColor("#AD7E00") else Color.parseColor(
                        "#999999"
                    )
                )
                background =
                    if (reply.opFlag == 1 && reply.userId != UserManager.getInstance().userInfo.uid) context.resources.getDrawable(R.drawable.shape_author_tag_bg) else context.getDrawable(
                        R.drawable.shape_master_tag_bg
                    )
            }
            // 徽章
            val ivBad = findViewById<ImageView>(R.id.item_iv_bad)
            ImageLoader.getInstance().loadInToImgView(reply.badgeMinIcon, ivBad)
            // loadInToImgView runs even for a null or empty icon; the badge is hidden in those
            // cases.
            ivBad.visibility = if (reply.badgeMinIcon?.isNotEmpty() == true) View.VISIBLE else View.GONE
            ivBad.setOnClickListener {
                listener?.clickBadge(
                    reply.badgeId,
                    reply.userId,
                    BITrackPage.UGC_REPLY
                )
            }

            val vDot = findViewById<View>(R.id.v_dot)
            vDot.visibility =
                if (reply.ipRegion != null) View.VISIBLE else View.GONE

            //回复
            var tvReplyContent = findViewById<TextView>(R.id.tv_content)
            var tvExpand = findViewById<TextView>(R.id.tv_expand)
            val nickName = reply.commentNickName
            val content = reply.content
            // For a nickname "Ann" this builds "回复Ann: ", and the #888888 span covers only "Ann".
            val prefix = SpannableStringBuilder().apply {
                append("回复")
                val colorSpan = ForegroundColorSpan("#888888".intColor())
                val start = this.length
                append("$nickName")
                setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(": ")
            }
            val prefixSpannedString = SpannedString(prefix)
            // The prefix is inserted at index 0 of the parsed body, so it comes before the reply
            // text and keeps its span.
            var replyText = content.parseEmoji(tvReplyContent.context).apply {
                insert(0, prefixSpannedString)
            }
            tvReplyContent.setClickable(false)
            tvReplyContent.run {
                text = replyText
                // 100 lines stands for the expanded state; the pre-draw listener decides whether
                // to collapse.
                maxLines = 100
                // A new listener is added on every bind; each one removes itself after its first
                // pre-draw.
                viewTreeObserver.addOnPreDrawListener(ReplyPreDrawListener(tvReplyContent, tvExpand))
                setOnClickListener { onContentClick() }
            }
            tvExpand.setOnClickListener {
                toggleReplyExpand(tvReplyContent, tvExpand)
            }
            //时间
            val tvPubTime = findViewById<TextView>(R.id.tv_time)
            tvPubTime.visibility = if (reply.createTime == null) View.GONE else View.VISIBLE
            val createTime = reply.createTime
            tvPubTime.text = createTime?.let {
                //回复的时间转换为时间差
                TimeUtils.formatRelativeTime(it)
            }
            findViewById<TextView>(R.id.item_tv_nike).setText(reply.nickName)
            // A tap on the row replies to the parent comment (commentId), while a tap on the
            // content replies to this reply's own id.
            setOnClickListener { onReplyClick() }
            setOnLongClickListener { onReplyLongClick() }
        }
    }

    private fun View.toggleReplyExpand(tvReplyContent: TextView, tvExpand: TextView) {
        // Only exactly 4 counts as collapsed; any other value is treated as expanded and collapses
        // on the next tap.
        if (tvReplyContent.maxLines == 4) {
            tvReplyContent.maxLines = 100
            tvExpand.text = "收起"
        } else {
            tvReplyContent.maxLines = 4
            tvExpand.text = "展开"
            // Resets any scroll offset, so the collapsed text starts again at its first line.
            tvReplyContent.scrollTo(0, 0)
        }
    }

    class ReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun View.onUserClick() {
        listener?.clickUser(reply.userId.toString())
    }

    private fun View.onReplyClick() {
        listener?.reply(reply, commentId.toString(), reply.nickName, parentPosition)
    }

    private fun View.onContentClick() {
        listener?.reply(reply, reply.id.toString(), reply.nickName, parentPosition)
    }

    private fun View.onReplyLongClick(): Boolean {
        listener?.reportReplay(commentId, reply.id)
        // Returning true consumes the long-press, so no click fires after it.
        return true
    }

    class ReplyPreDrawListener(private val tvReplyContent: TextView,
                               private val tvExpand: TextView) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // lineCount is measured while maxLines is 100. A 6-line reply is clamped to 4 lines
            // and shows "展开"; a 3-line reply hides the toggle.
            if (tvReplyContent.lineCount <= 4) {
                tvExpand.visibility = View.GONE
            } else {
                tvReplyContent.maxLines = 4
                tvExpand.text = "展开"
                tvExpand.visibility = View.VISIBLE
            }
            tvReplyContent.viewTreeObserver.removeOnPreDrawListener(this)
            // Returning false cancels this frame's draw, so the next frame is drawn with the
            // adjusted maxLines.
            return false
        }
    }
}
