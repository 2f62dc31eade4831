package com.evsazo.game.busibase.bean.advert

/**
 * The share code the backend gave a page.
 */
data class ShareIdResp(
    val shareCode: String?
)
