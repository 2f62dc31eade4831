/*
 * Binds each CommentBean into a row of item_modifier_comment and sends every tap to the
 * ModifierCommentAdapterListener. The like tap is optimistic: right after calling setPraise, the
 * adapter changes zan and iszan in the bean itself and rebinds the row. It does not wait for any
 * result from the listener.
 */
package adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.api.beans.modifier.CommentBean
import com.evsazo.game.listener.view.ModifierCommentAdapterListener

/**
 * A modifier's comments: the author (tap opens the user), the text (tap replies, long press reports), the
 * reply count and the likes (tap likes or takes the like back).
 */
class ModifierCommentAdapter(private val listener: ModifierCommentAdapterListener) :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_modifier_comment) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        ImageLoader.getInstance().loadCircle(item.author.avatarstr, holder.getView<ImageView>(R.id.xgq_item_avatar))
        holder.setText(R.id.xgq_item_nickname, item.author.nickname)
        holder.setText(R.id.xgq_item_body, item.body)
        holder.setText(R.id.xgq_item_replies, "${item.comment} 回复")
        holder.setText(R.id.xgq_item_zan, "赞 ${item.zan}")
        holder.getView<ImageView>(R.id.xgq_item_avatar).setOnClickListener { listener.clickUser(item.author.uid.toString()) }
        holder.getView<View>(R.id.xgq_item_body).setOnClickListener { listener.replyComment(item) }
        // Returning true consumes the long press, so the body's click listener (reply) does not
        // also fire when the finger lifts.
        holder.getView<View>(R.id.xgq_item_body).setOnLongClickListener {
            listener.reportReplay(item.id, 0)
            true
        }
        holder.getView<View>(R.id.xgq_item_zan).setOnClickListener {
            // The second argument is the state before the toggle: true means the comment was liked
            // and the tap takes the like back.
            listener.setPraise(item.id, item.iszan == 1)
            // iszan is read as a 0/1 flag, and 1 - iszan flips it. For example, zan 5 with iszan 1
            // becomes zan 4 with iszan 0, and the next tap gives 5 and 1 again.
            item.zan += if (item.iszan == 1) -1 else 1
            item.iszan = 1 - item.iszan
            // The position is read at tap time rather than captured at bind time, so the right row
            // is redrawn even if rows moved since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
