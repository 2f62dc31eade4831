package com.evsazo.game.busibase.bean.advert

/**
 * Asks for a share code for a page: baseUrl is the page without its query, url the full address.
 */
class GetShareIdReq {
    var baseUrl: String? = null
    var url: String? = null
}
