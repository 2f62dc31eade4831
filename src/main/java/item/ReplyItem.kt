/*
 * Binds one reply row and routes its four taps (avatar, like count, more, and the row itself) to
 * whichever listener type the screen passed. Because listener is typed Any, each handler checks
 * its type at tap time, so a listener of neither type leaves the taps doing nothing. The like tap
 * changes the reply's own iszan and zan fields before calling out, so the count updates at once
 * and survives a rebind. The listener is then told the state the reply had before the tap.
 */
package item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.reply.Reply
import com.evsazo.game.listener.view.CommunityReplyListener
import com.evsazo.game.listener.view.ReplyListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/**
 * One reply of a legacy detail list: author, text, likes. Taps go to the screen's listener, a
 * ReplyListener (moment detail) or a CommunityReplyListener (forum post detail).
 */
class ReplyItem(private val context: Context, private val reply: Reply, private val listener: Any) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_ONE_PIC_ITEM) {

    override fun getItemLayoutId(): Int = R.layout.item_old_reply

    override fun createHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val author = reply.author
        ImageLoader.getInstance().loadCircle(author.avatarstr, view.findViewById<ImageView>(R.id.reply_avatar))
        view.findViewById<TextView>(R.id.reply_name).text = author.nickname
        view.findViewById<TextView>(R.id.reply_body).text = reply.body
        val zan = view.findViewById<TextView>(R.id.reply_zan)
        zan.text = reply.zan.toString()
        view.findViewById<View>(R.id.reply_avatar).setOnClickListener {
            when (listener) {
                is ReplyListener -> listener.clickUser(author.uid.toString())
                is CommunityReplyListener -> listener.clickUser(author.uid.toString())
            }
        }
        zan.setOnClickListener {
            // praised is the state before this tap. For example, iszan 1 with zan 5 becomes iszan
            // 0 with zan 4, and then ReplyListener gets true while CommunityReplyListener gets 2;
            // liking instead gives false and 1.
            val praised = reply.iszan == 1
            reply.iszan = if (praised) 0 else 1
            reply.zan += if (praised) -1 else 1
            zan.text = reply.zan.toString()
            when (listener) {
                is ReplyListener -> listener.setPraise(reply.id, praised)
                is CommunityReplyListener -> listener.zanComment(reply.id, if (praised) 2 else 1)
            }
        }
        // The two listener types take different arguments here: the author's uid with the reply
        // id, or the reply id alone.
        view.findViewById<View>(R.id.reply_more).setOnClickListener {
            when (listener) {
                is ReplyListener -> listener.reportReplay(author.uid, reply.id)
                is CommunityReplyListener -> listener.moreActionClick(reply.id)
            }
        }
        // A tap on the row itself starts a reply, passing the author's nickname or uid depending
        // on the listener type.
        view.setOnClickListener {
            when (listener) {
                is ReplyListener -> listener.reply(reply.id, author.nickname)
                is CommunityReplyListener -> listener.reply(reply.id, author.uid)
            }
        }
    }
}
