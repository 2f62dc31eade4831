package bc

import androidx.lifecycle.Observer
import com.evsazo.game.api.beans.game.GameReplyRecommendBean
import com.evsazo.game.ui.activity.GameReplysActivity
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import item.FootItem
import item.ReplyItem

/**
 * Puts a page of the old replies list (null when it failed) on GameReplysActivity: the comment's
 * like count, its replies (page 1 replaces the rows), the end row and load-more after the last page.
 */
class ReplyListUpdater(private val host: GameReplysActivity) : Observer<GameReplyRecommendBean?> {
    override fun onChanged(value: GameReplyRecommendBean?) {
        host.bind.refreshLayout.finishRefresh()
        host.bind.refreshLayout.finishLoadMore()
        if (value == null) return
        host.comment = value.comment
        host.bind.dynamicZanCount.text = value.comment.goodcount.toString()
        if (host.page == 1) {
            host.adapter.clear(BinderZLSection.ITEM)
            host.adapter.clear(BinderZLSection.FOOT)
        }
        value.list.forEach { host.adapter.add(BinderZLSection.ITEM, ReplyItem(host, it, host)) }
        val last = host.page >= value.total_page
        host.bind.refreshLayout.setEnableLoadMore(!last)
        if (last) host.adapter.add(BinderZLSection.FOOT, FootItem(host))
    }
}
