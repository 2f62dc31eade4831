package app.community.binder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.busibase.view.ext.setTextInTopic
import app.community.listener.SearchCommunityListener

/**
 * The one-picture row of a community or follow feed: CommunityCommentBinder2's row, whose text is
 * the post's own by type (a moment's text with its topics, an article's title with its summary
 * under it, else the title).
 */
class CommunityOnePicItemBinder(
    bean: CommunityCommentListBean.Content,
    listener: SearchCommunityListener<CommunityCommentListBean.Content>?
) : CommunityCommentBinder2(bean, listener) {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)
        val content = holder?.itemView?.findViewById<TextView>(R.id.tv_content) ?: return
        val title = holder.itemView.findViewById<TextView>(R.id.tv_title)
        title.visibility = if (item.type == 1) View.VISIBLE else View.GONE
        when (item.type) {
            0 -> content.setTextInTopic(item.content, item.topicInfos)
            1 -> { title.text = item.title; content.text = item.contentSource }
            else -> content.text = item.title
        }
    }
}
