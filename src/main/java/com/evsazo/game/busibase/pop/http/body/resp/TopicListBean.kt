package com.evsazo.game.busibase.pop.http.body.resp

import com.evsazo.game.busibase.bean.AddTopicBean

/**
 * 话题列表
 */
data class TopicListBean(
    val content: List<AddTopicBean>?,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: List<Any>,
    val totalElements: Int,
    val totalPages: Int
)
