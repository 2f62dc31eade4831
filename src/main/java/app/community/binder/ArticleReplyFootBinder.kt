/*
 * Shows a footer row beneath a post's replies with caller-supplied text, and a tap on the row asks
 * the listener to load more second-level replies for one first-level reply. Each bind re-reads
 * message, so a caller can change message or firstLevelPosition and rebind to update the row.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.listener.view.CommunityArticleDynamicReplyListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder

// 帖子的评论下方的全部查看binder
class ArticleReplyFootBinder(
    val articleData: CommunityReplyListBean.Content,
    var message:String,
    var firstLevelPosition: Int,
    val listener: CommunityArticleDynamicReplyListener?
) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.FOOT) {

    override fun getLayoutId(): Int {
        return R.layout.item_article_reply_foot
    }

    override fun onCreateViewHolder(viewRoot: View): RecyclerView.ViewHolder {
        return ViewHolder(viewRoot)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The click listener is set on the whole row rather than only the text view, so a tap
        // anywhere on the footer starts loading.
        holder?.itemView?.run {
            findViewById<TextView>(R.id.tvLoadMore).run {
                text = message
            }
            // 点击加载更多
            setOnClickListener {
                onLoadMoreClick(it)
            }
        }
    }

    /**
     * Sends the stored firstLevelPosition rather than the adapter position, which tells the
     * listener which first-level reply to page; with a null listener the tap does nothing.
     */
    private fun onLoadMoreClick(view: View) {
        //二级评论列表分页显示
        listener?.loadMore(articleData, firstLevelPosition)
    }

    class ViewHolder(viewRoot: View) : RecyclerView.ViewHolder(viewRoot) {

    }

}
