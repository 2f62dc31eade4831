/*
 * Callbacks from an article or dynamic reply list. Taps on users, praise, replies, pictures,
 * badges, deletion and reporting go out to the host. getArticleUserId is the one call that returns
 * data back to the item. Paging and reply calls carry a loadType chosen by the caller. clickBadge
 * uses BITrackPage.UGC_CARD as its tracking page when the caller leaves pageId out.
 */
package com.evsazo.game.listener.view

import android.view.View
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder

interface CommunityArticleDynamicReplyListener {
    fun close(view: View)
    fun clickUser(userName: String)

    fun loadMore(item: CommunityReplyListBean.Content, loadType: Int)

    /**
     * 点赞
     */
    fun setPraise(item: CommunityReplyListBean.Content, isPraise: Boolean)

    /**
     * 点击回复
     */
    fun reply(item: CommunityMoreReplyBean, reply: String, reply_name: String, loadType: Int)

    /**
     * 打开图片选择弹框
     */
    fun openPic(location: ArrayList<String>, position: Int)

    /**
     * 打开勋章弹框
     */
    fun clickBadge(badgeId: Int?, uid: Int?, pageId:BITrackPage = BITrackPage.UGC_CARD)


    /**
     * 获取文章作者uid
     */
    fun getArticleUserId():Int

    /**
     * 删除评论
     */
    fun deleteReply(item: CommunityReplyListBean.Content,binder : BaseBinder<BinderSampleViewType>)

    /**
     * 举报
     */
    fun reportReplay(replyId: Int, position: Int)

    fun onLongClick()

    fun showReplyDialog()
}
