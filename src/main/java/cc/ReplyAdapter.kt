/*
 * Fills each reply row from a ModifierCommentData and sends every gesture to the listener. The
 * avatar opens the author and the body answers the reply. A long press on the body reports it, the
 * nested block answers its last entry, and the like counter flips the like locally.
 */
package cc

import android.view.View
import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.modifier.ModifierCommentData
import com.evsazo.game.listener.view.ModifierCommentAdapterListener

/**
 * The replies to a modifier comment: tapping a reply answers it, tapping the replies under it answers the
 * latest of them, a long press reports it, the like count likes it or takes the like back.
 */
class ReplyAdapter(private val listener: ModifierCommentAdapterListener) :
    BaseQuickAdapter<ModifierCommentData, BaseViewHolder>(R.layout.item_modifier_comment) {

    override fun convert(holder: BaseViewHolder, item: ModifierCommentData) {
        ImageLoader.getInstance().loadCircle(item.author.avatarstr, holder.getView<ImageView>(R.id.xgq_item_avatar))
        holder.setText(R.id.xgq_item_nickname, item.author.nickname)
        holder.setText(R.id.xgq_item_body, item.body)
        // Nested replies become one text, one per line, as "author 回复 original author：body"; an
        // empty reply_list leaves the view empty.
        holder.setText(R.id.xgq_item_replies, item.reply_list.joinToString("\n") { "${it.author.nickname} 回复 ${it.original_author.nickname}：${it.body}" })
        holder.setText(R.id.xgq_item_zan, "赞 ${item.zan}")
        holder.getView<View>(R.id.xgq_item_avatar).setOnClickListener { listener.clickUser(item.author.uid.toString()) }
        holder.getView<View>(R.id.xgq_item_body).setOnClickListener { listener.replyReply(item) }
        holder.getView<View>(R.id.xgq_item_body).setOnLongClickListener {
            // Returning true consumes the long press, so no click follows it.
            listener.reportReplay(item.id, 0)
            true
        }
        // Does nothing when there are no nested replies.
        holder.getView<View>(R.id.xgq_item_replies).setOnClickListener { item.reply_list.lastOrNull()?.let { listener.replyReplyReply(it) } }
        holder.getView<View>(R.id.xgq_item_zan).setOnClickListener {
            // The listener gets the state before the flip, where true means the reply was liked
            // and the like is taken back. The count and flag then change in place and the row is
            // redrawn; for example iszan 1 with zan 5 becomes iszan 0 with zan 4.
            listener.setPraise(item.id, item.iszan == 1)
            item.zan += if (item.iszan == 1) -1 else 1
            item.iszan = 1 - item.iszan
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
