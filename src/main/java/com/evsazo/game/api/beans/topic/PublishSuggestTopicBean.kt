package com.evsazo.game.api.beans.topic

/**
 * 推荐话题
 * @property list List<TopicBean>
 */
data class PublishSuggestTopicBean(
    val list: List<TopicBean>
) {
    /**
     * 话题
     * @property id Int
     * @property title String
     */
    data class TopicBean(
        val id: Int,
        val title: String
    )
}
