package com.evsazo.game.busibase.bean

import com.evsazo.game.busibase.pop.http.body.resp.ContentItem

/**
 * A topic's detail; topicActivityInfo is the activity it links to, if any.
 */
data class TopicDetailBean(
    val name: String,
    val description: String,
    val followFlag: Int,
    val followerNum: Int,
    val topicActivityInfo: ContentItem?
)
