package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.personalCenter.ReportTypeBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.ui.viewmodel.signedWapapp
import io.reactivex.rxjava3.core.Observable

/**
 * Each method sends one signed report, named by the type ReportActivity was started with; each
 * returns an Observable of BaseBean (answered on the main thread), which ReportActivity subscribes to.
 */
class ReportVm : BaseViewModel() {
    //图文举报
    fun reportArticlePage(accessToken: String?, url: String?, content: String, type: Int): Observable<BaseBean> =
        report(accessToken, "reportArticlePage", url, null, content, type)

    //社区举报
    fun reportUnity(accessToken: String?, user_id: Int, content: String, type: Int): Observable<BaseBean> =
        report(accessToken, "reportUnity", user_id, null, content, type)

    //社区评论举报
    fun reportUnityComment(accessToken: String?, user_id: Int, post_reply_id: Int, content: String, type: Int): Observable<BaseBean> =
        report(accessToken, "reportUnityComment", user_id, post_reply_id, content, type)

    //动态举报
    fun reportDynamic(accessToken: String?, user_id: Int, post_reply_id: Int, content: String, type: Int): Observable<BaseBean> =
        report(accessToken, "reportDynamic", user_id, post_reply_id, content, type)

    //用户举报
    fun reportUser(accessToken: String?, user_id: Int, content: String, type: Int): Observable<BaseBean> =
        report(accessToken, "reportUser", user_id, null, content, type)

    //图文评论举报
    fun reportArticleComment(accessToken: String?, user_id: Int, post_reply_id: Int, content: String, type: Int): Observable<BaseBean> =
        report(accessToken, "reportArticleComment", user_id, post_reply_id, content, type)

    //论坛举报: the thread id tid names its board, so fid is not sent
    fun reportBbs(accessToken: String?, tid: String?, fid: String?, pid: String?): Observable<BaseBean> =
        report(accessToken, "reportBbs", tid, pid, null, 0)

    //举报原因
    fun reportTypes(accessToken: String?): Observable<ReportTypeBean> =
        signedWapapp { time, addStr, sign -> repository.userApi().getReportTypes(accessToken, time, addStr, sign) }

    fun report(accessToken: String?, type: String, id: Any?, replyId: Any?, content: String?, reason: Int): Observable<BaseBean> =
        signedWapapp { time, addStr, sign ->
            repository.userApi().report(accessToken, time, addStr, sign, type, id?.toString(), replyId?.toString(), content, reason)
        }
}
