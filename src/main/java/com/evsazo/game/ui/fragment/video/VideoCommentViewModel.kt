/*
 * Backs the video comment screen. The top-level reply list is pushed into an event holder as a
 * Resource, and posting, deleting and paging sub-replies are exposed as Rx Observables. The list
 * fetch runs in viewModelScope with the request moved to the IO dispatcher, and both success and
 * failure reach observers through commentList. The Observables subscribe on the IO scheduler and
 * deliver on the main thread. Nothing is sent until the caller subscribes, and disposal is left to
 * the caller.
 */
package com.evsazo.game.ui.fragment.video

import androidx.lifecycle.viewModelScope
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import com.evsazo.game.api.beans.community.CommunityReplyReplyListBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.busibase.pop.http.body.resp.VideoDoResp
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.utils.RetrofitUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import event.MutableEvent
import resource.Resource
import resource.ResourceHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VideoCommentViewModel : BaseViewModel() {

    /**
     * Kept private so only this ViewModel sets values; observers get it through the getter below.
     */
    private val commentList = MutableEvent<Resource<CommunityReplyListBean>>()

    fun getCommentListEvent(): MutableEvent<Resource<CommunityReplyListBean>> = commentList

    fun postReply(replyId: Long?, videoId: Long, content: String): Observable<DataResult<CommunityMoreReplyBean>>? {
        val builder = JsonReqBuilder()
        // A null replyId posts a top-level comment on the video. A non-null one adds replyId to
        // the request body.
        builder.withParam("videoId", videoId)
        builder.withParam("content", content)
        if (replyId != null) {
            builder.withParam("replyId", replyId)
        }
        return RetrofitUtils.getInstance().videoReplyApi()?.addVideoReply(builder.build())!!
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    fun doReplyAction(replyId: Long): Observable<DataResult<VideoDoResp>> {
        // Calls deleteVideoReply for the given id and passes the result through unchanged.
        return RetrofitUtils.getInstance().videoReplyApi()
            .deleteVideoReply(replyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun fetchReplyReplies(
        replyId: Long,
        page: Int,
        size: Int
    ): Observable<DataResult<CommunityReplyReplyListBean>> {
        // page and size are forwarded as given, so the first page number is whatever the API
        // expects.
        return RetrofitUtils.getInstance().videoReplyApi()
            .getVideoReplyMore(replyId, page, size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun fetchVideoCommentList(videoId: Long, page: Int, pageSize: Int, sort: Int) {
        // Each call launches a separate coroutine, so overlapping calls can deliver results in
        // completion order rather than call order.
        viewModelScope.launch {
            flow {
                val result = RetrofitUtils.getInstance().videoReplyApi()
                    ?.getVideoReplyList(
                        videoId, page, pageSize, sort
                    )
                // A null result throws here. catch below turns that, and any network error, into
                // an error Resource, and collect is skipped.
                emit(ResourceHelper.success(result!!))
            }.flowOn(Dispatchers.IO)
                .catch { commentList.setValue(ResourceHelper.error(it)) }
                .collect {
                    commentList.setValue(it)
                }
        }
    }
}
