/*
 * Asks the server for a share id for the current page and hands the outcome to a result or failure
 * handler on the main thread. The request runs in the caller's coroutine; ShareIdRequestLambda
 * supplies the API call that requestOfObservable runs. Only the handler calls touch the bridge,
 * after switching to Dispatchers.Main.
 */
package com.evsazo.game.utils

import com.evsazo.game.busibase.bean.advert.GetShareIdReq
import com.evsazo.game.busibase.bean.advert.ShareIdResp
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.ext.requestOfObservable
import app.net.MainApi
import app.util2.UrlUtils
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickShareCoroutine(
    private val pageUrl: String,
    private val bridge: JavascriptInterfaceObject
) {

    suspend fun run() {
        val getShareIdReq = GetShareIdReq()
        // baseUrl is the page URL with its query removed, while url keeps the full address.
        getShareIdReq.baseUrl = UrlUtils.removeQuery(pageUrl)
        getShareIdReq.url = pageUrl
        val result = requestOfObservable(ShareIdRequestLambda(getShareIdReq))
        // With a Kotlin Result, isSuccess and a non-null exceptionOrNull exclude each other, so at
        // most one handler runs.
        if (result.isSuccess) {
            withContext(Dispatchers.Main) {
                ClickShareResultHandler(
                    pageUrl,
                    bridge,
                    result.getOrThrow()
                ).handle()
            }
        }
        if (result.exceptionOrNull() != null) {
            withContext(Dispatchers.Main) {
                ClickShareFailureHandler(bridge).handle()
            }
        }
    }
}

// Builds the share-id request passed to requestOfObservable.
private class ShareIdRequestLambda(private val req: GetShareIdReq) : () -> Observable<DataResult<ShareIdResp>> {
    override fun invoke(): Observable<DataResult<ShareIdResp>> = MainApi.getInstance().getShareId(req)
}
