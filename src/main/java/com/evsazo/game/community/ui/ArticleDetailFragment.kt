/*
 * Shows an article's detail page: a header container is added in initView, filled when the view
 * model's article-bottom data arrives, and that same data builds the share message. Reply actions
 * (delete, load sub-replies, post) call view-model requests, subscribe to the returned Rx streams,
 * toast unsuccessful results and pass each subscription to addDisposable. The container's height
 * serves as the header offset and as the scroll target after a top-level reply.
 */
package com.evsazo.game.community.ui

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.params
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import app.emoji2.EmojiUtils
import app.share.BadgeDialog2
import app.util2.UrlUtils
import app.util2.ToastUtils2
import io.reactivex.rxjava3.functions.Consumer
import binder.BaseBinder

class ArticleDetailFragment : BaseCommunityDetailsFragment() {

    /**
     * Built on first access; if context is null at that moment, lazy caches the null and the
     * container stays null.
     */
    private val containerLazy = lazy { context?.let { CommunityDynamicDetailContainer(it) } }

    private val container get() = containerLazy.value

    override fun clickBadge(badgeId: Int?, uid: Int?, pageId: BITrackPage) {
        // A null uid reaches the dialog as the text "null".
        BadgeDialog2(badgeId, uid.toString(), pageId)
            .show(childFragmentManager, "badge")
    }

    override fun deleteReply(data: CommunityReplyListBean.Content, recyclerBinder: BaseBinder<BinderSampleViewType>) {
        // Successful deletion hands the binder to addRecyclerBinder; thrown errors go to
        // ErrorLogger.
        communityViewModel.deleteMomentReply(data.id.toString())
            ?.subscribe({
                if (it.isSuccess) {
                    addRecyclerBinder(recyclerBinder)
                } else it.msg.toast()
            }, ErrorLogger.instance)
            ?.let { addDisposable(it) }
    }

    override fun loadData2() {
        // Without an articleId nothing is requested.
        communityViewModel.loadReplyList(articleId ?: return, sortOrder, page)
    }

    override fun initView() {
        bind.headerLayout.addView(container, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        //加载帖子底部数据
        articleId?.let { articleId ->
            communityViewModel.loadArticleBottom(articleId)
        }
        // The header is shown and initViews runs even when the emitted value is null.
        communityViewModel.articleBottomLiveData.observe(this) {
            if (it != null) {
                container?.bindData(it)
                setGameName(it.communities.getOrNull(0)?.name)
                // A null type picks the share URL for type 0, but the "type" parameter then
                // carries the text "null".
                val url = UrlUtils.appendQueryParams(UrlUtils.buildUrl(type ?: 0), mapOf("id" to articleId, "type" to type.toString()))
                val content = it.content?.replace(EmojiUtils.prefix, "")
                // An article with no files shares an empty thumbnail path.
                val files = if (it.files.isNotEmpty()) it.files[0].thumbnailPath else ""
                setShareMessage(ShareMessageBean("Acme游戏，千万玩家社区", content, files, url, type, articleId))
            }
            bind.articleHead.visible()
            initViews()
        }
    }

    override fun loadMore(data: CommunityReplyListBean.Content, position: Int) {
        // Page 0 is written back as 1, so the first request for a reply's sub-replies asks for
        // page 1.
        if (data.page == 0) data.page = 1
        communityViewModel.requestReplyReplies(data.id.toString(), data.page)
            ?.subscribe({ res ->
                if (res.isSuccess) {
                    onSubReplyLoaded(data, position, res.data)
                } else res.msg.toast()
            }, ReplyErrorLogger.instance)
            ?.let { addDisposable(it) }
    }

    override fun onMoreReplyClick(parentReply: CommunityMoreReplyBean?, content: String, replyId: String, position: Int) {
        // Request body carries the text, the parent reply id and the article id as momentId.
        val json = JsonReqBuilder()
        json.withParam("content", content)
        json.withParam("replyId", replyId)
        json.withParam("momentId", articleId)
        communityViewModel.addMomentReply(
            json.build()
        )?.doFinally {
            // Runs when the stream ends, successfully or not, so the event is sent on every
            // outcome.
            communityViewModel.sendLikeEvent(communityViewModel.commentType)
            // An empty replyId is a reply to the article itself; the view scrolls to just below
            // the header, or to 0 if the container is null.
            if (replyId.isEmpty()) {
                bind.scrollView.smoothScrollTo(0, container?.height ?: 0)
            }
        }?.subscribe({ res ->
            if (res.isSuccess) {
                addReplyToList(replyId, content, position, parentReply, res.data)
            } else res.msg.toast()
        }, ReplyErrorLogger.instance)?.let { addDisposable(it) }
    }

    /**
     * Zero until the container exists.
     */
    override fun getHeaderOffset(): Int {
        return container?.height ?: 0
    }

    /**
     * Swallows every stream error without feedback.
     */
    class IgnoreErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) = ignoreError(t)

        //空实现：实际出错已经被忽略了
        private fun ignoreError(it: Throwable) {}

        companion object {
            /**
             * One shared handler instance reused by all subscribers.
             */
            val instance = IgnoreErrorHandler()
        }
    }

    /**
     * Turns a stream error into a default toast; used for loading and posting replies.
     */
    class ReplyErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = logError(t)
        private fun logError(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }

        companion object {
            val instance = ReplyErrorLogger()
        }
    }

    /**
     * Same toast behaviour as ReplyErrorLogger, used for reply deletion.
     */
    class ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = logError(t)
        private fun logError(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        }

        companion object {
            val instance = ErrorLogger()
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys read by the base fragment; isSelf is stored as
         * "isFromSelf".
         */
        fun newInstance(id: String, type: Int, isSelf: Boolean,fromSplash:Boolean,from:String): Fragment =
            ArticleDetailFragment().params("id" to id, "type" to type, "isFromSelf" to isSelf, "fromSplash" to fromSplash,"from" to from)
    }

}
