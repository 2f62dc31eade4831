/*
 * Binds a footer row whose tv_comment_reply view, when tapped, asks replyListener to show the
 * reply dialog; the holder keeps no state of its own.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.listener.view.CommunityArticleDynamicReplyListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class FootBinder(var replyListener: CommunityArticleDynamicReplyListener?) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.FOOT) {

    override fun getLayoutId(): Int {
        return R.layout.dynamic_article_detail_foot_view
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return FootViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.also { item ->
            item.findViewById<TextView>(R.id.tv_comment_reply).setOnClickListener {
                // replyListener is read at click time, so setting it after binding still takes
                // effect, and a null listener makes the tap do nothing.
                replyListener?.showReplyDialog()
            }
        }
    }

    class FootViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
