/*
 * Chooses between a direct jump and the share flow once a share-id response has arrived.
 */
package com.evsazo.game.utils

import com.evsazo.game.busibase.bean.advert.ShareIdResp
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.ui.activity.DeepLinkRouter

class ClickShareResultHandler(
    private val pageUrl: String,
    private val bridge: JavascriptInterfaceObject,
    private val result: DataResult<ShareIdResp>
) {

    fun handle() {
        // Mystic activity pages jump directly (with the share code appended when present),
        // every other page goes through the share flow.
        if (this@ClickShareResultHandler.pageUrl.contains(
                "activities/mystic"
            )
        ) {
            var jumpUrl = this@ClickShareResultHandler.pageUrl
            val shareCode = this@ClickShareResultHandler.result.data?.shareCode
            // Null or empty codes leave jumpUrl as the bare page URL; a non-empty code makes it
            // whatever DeepLinkRouter.appendShareCode returns for pageUrl and that code.
            if (shareCode != null && shareCode.length > 0) {
                jumpUrl = DeepLinkRouter.appendShareCode(pageUrl, result.data?.shareCode!!)
            }
            bridge.resolveJump(
                jumpUrl
            )
        } else {
            // The share code may be null here, when the response carries no data.
            bridge.share(
                this@ClickShareResultHandler.result.data?.shareCode
            )
        }
    }
}
