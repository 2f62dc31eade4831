package com.evsazo.game.busibase.bean.advert

/**
 * Reports a visit through a shared link (share assist).
 */
class ShareIdReq {
    var url: String? = null
    var shareCode: String? = null
    var baseUrl: String? = null
}
