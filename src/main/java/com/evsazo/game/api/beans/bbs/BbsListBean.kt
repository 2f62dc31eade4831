package com.evsazo.game.api.beans.bbs

/**
 * 论坛帖子列表,问答,推荐,等
 */
data class BbsListBean(
    val arcurl: String?,
    val author: Author?,
    val body: String?,
    val comment: Int,
    val id: Int,
    val pid: Int,
    val is_showmorepic: Int,
    var iszan: Int,
    val morepics: List<String>,
    val parent: Parent?,
    val pubdate_at: String?,
    val showtype: Int,
    val title: String?,
    val webviewurl: String?,
    var zan: Int
)
