/*
 * Handles the user's pick in the share dialog of a quiz result page. It tells the page the share
 * succeeded, then records the share on the server when the payload carries an id, logging the
 * outcome.
 */
package com.evsazo.game.utils

import com.blankj.utilcode.util.LogUtils
import com.evsazo.game.ext.requestDataResult
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import kotlinx.coroutines.launch
import org.json.JSONObject

class QuizShareListener(
    private val bridge: JavascriptInterfaceObject,
    private val json: String
) : BottomShareDialog.ShareTypeListener {

    override fun onShareTypeSelected(type: ShareType) {
        // If the WebView reference has been cleared, nothing runs, including the server call.
        val webView = bridge.webView.get() ?: return
        // The page gets 'true' for any selected type, before and regardless of the request's
        // outcome.
        webView.loadUrl("javascript:shareResult('true')")
        val params = JSONObject(json)
        val id = params.optString("id")
        // optString returns an empty string for a missing id, so no request is sent then.
        if (id.isNotEmpty()) {
            bridge.scope.launch {
                val r = requestDataResult {
                    ApiManager.getInstance().getHomeApi().shareQuizResult(id)
                }
                if (r.isSuccess) {
                    LogUtils.e("postQuizResult $id")
                }
                // Failures are only logged, and the page is not told.
                r.exceptionOrNull()?.let {
                    LogUtils.e(it.message.toString())
                }
            }
        }
    }

}
