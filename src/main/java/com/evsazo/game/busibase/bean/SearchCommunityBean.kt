/*
 * Holds one page of community results with totals; content may be null.
 */
package com.evsazo.game.busibase.bean

class SearchCommunityBean {
    var totalElements: Int = 0
    var totalPages: Int = 0
    var content: List<SearchCommunityResp>? = null
}
