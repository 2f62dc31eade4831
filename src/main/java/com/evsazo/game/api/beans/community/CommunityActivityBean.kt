/*
 * Holds one page of community activity entries together with its paging values: the page number,
 * the page size, the total entry count and the total page count.
 */
package com.evsazo.game.api.beans.community

data class CommunityActivityBean(
    val content: List<Content>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * One activity entry; createTime is the only field here that may be null.
     */
    data class Content(
        val articleId: Int,
        val contentType: String,
        val contentTypeId: Int,
        val createTime: String?,
        val enableStatus: Int,
        val endTime: Long,
        val id: Int,
        val picUrl: String,
        val showType: Int,
        val showTypeName: String,
        val sort: Int,
        val startTime: Long,
        val title: String,
        val url: String
    )
}
