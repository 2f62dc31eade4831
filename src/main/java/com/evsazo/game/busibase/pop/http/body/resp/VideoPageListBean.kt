/*
 * One page of video details with its page number, size and totals.
 */
package com.evsazo.game.busibase.pop.http.body.resp

data class VideoPageListBean(
    val content: List<VideoDetailsBean>?,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
