/*
 * Footer row whose only job is to turn a tap on the reply field into a showReplyDialog call on the
 * listener.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.listener.view.CommunityArticleDynamicReplyListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder

class ReplyFooterBinder(
        var mListener: CommunityArticleDynamicReplyListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.FOOT) {

    override fun getLayoutId() = R.layout.item_reply_bottom
    override fun createHolder(v: View): RecyclerView.ViewHolder = ReplyFooterHolder(v)

    private fun onReplyClick(view: View) {
        mListener?.showReplyDialog()
    }

    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView?:return
        itemView.findViewById<TextView>(R.id.replyEdite).setOnClickListener(this::onReplyClick)
    }

    class ReplyFooterHolder(view: View) : RecyclerView.ViewHolder(view)
}
