package com.evsazo.game.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.binder.ArticleReplyFootBinder
import app.feed.CommunityReplyBinder
import app.util2.TimeUtils
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.busibase.view.ext.parseEmoji
import com.evsazo.game.listener.view.CommunityArticleDynamicReplyListener
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import recycler.BinderAdapter

/**
 * One top-level comment of a post, news item or video: its author, text and like, and under it the
 * replies (CommunityReplyBinder) with a "more replies" row (ArticleReplyFootBinder) while the
 * server has more.
 */
class CommunityDynamicArticleCommentBinder(
    private val comment: CommunityReplyListBean.Content,
    private val listener: CommunityArticleDynamicReplyListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_ONE_PIC_ITEM) {

    private val replies = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    /** The replies that came with the comment, added at its first bind, where its position is known. */
    private var firstReplies = comment.more

    override fun getLayoutId() = R.layout.item_community_article_comment

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = CommentViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        firstReplies?.let { appendReplies(comment.opFlag, it, comment.replyNum > it.size, position) }
        firstReplies = null
        holder.itemView.run {
            findViewById<ImageView>(R.id.userHeadImage).let { it.circle(it, R.drawable.default_avatar, comment.avatar) }
            findViewById<View>(R.id.userHeadImage).setOnClickListener { listener?.clickUser(comment.userId.toString()) }
            findViewById<TextView>(R.id.item_tv_nike).text = comment.nickName
            findViewById<TextView>(R.id.tv_time).text = comment.createTime?.let { TimeUtils.formatRelativeTime(it) }
            findViewById<TextView>(R.id.tv_content).text = comment.content.parseEmoji(context)
            findViewById<TextView>(R.id.tv_zan).run {
                text = comment.likeNum.toString()
                isSelected = comment.likeFlag == 1
                setOnClickListener {
                    // The listener sends the request and flips likeFlag/likeNum once it succeeds.
                    listener?.setPraise(comment, comment.likeFlag != 1)
                }
            }
            setOnClickListener { listener?.reply(asReply(), comment.id.toString(), comment.nickName, position) }
            // A long press asks the screen to delete the comment; the backend refuses it unless it is one's own.
            setOnLongClickListener { listener?.deleteReply(comment, this@CommunityDynamicArticleCommentBinder); true }
            findViewById<RecyclerView>(R.id.rv_reply).run {
                if (layoutManager == null) layoutManager = LinearLayoutManager(context)
                adapter = replies
            }
        }
    }

    /** Adds a page of replies, and the "more" row while [hasMore]. */
    fun appendReplies(opFlag: Int, list: List<CommunityMoreReplyBean>, hasMore: Boolean, position: Int) {
        replies.clearSection(BinderSampleSection.FOOT)
        list.forEach {
            it.opFlag = opFlag
            replies.add(BinderSampleSection.ITEM, CommunityReplyBinder(it, position, comment.id, listener))
        }
        if (hasMore) {
            replies.add(BinderSampleSection.FOOT, ArticleReplyFootBinder(comment, "查看更多回复", position, listener))
        }
    }

    /** Shows a reply just sent under this comment at the top of its replies. */
    fun addReply(opFlag: Int, reply: CommunityMoreReplyBean, position: Int) {
        reply.opFlag = opFlag
        replies.insert(BinderSampleSection.ITEM, CommunityReplyBinder(reply, position, comment.id, listener), 0)
    }

    private fun asReply() = CommunityMoreReplyBean(
        comment.avatar, null, comment.content, comment.id, comment.nickName, 0, comment.createTime,
        comment.userId, false, comment.ipRegion, comment.opFlag, comment.userId, comment.badgeName,
        comment.badgeIcon, comment.badgeMinIcon, comment.badgeId
    )

    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
