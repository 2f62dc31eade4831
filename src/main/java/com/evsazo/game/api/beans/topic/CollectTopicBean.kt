/*
 * Holds a list of TopicBean entries with total and total_page counts.
 */
package com.evsazo.game.api.beans.topic

data class CollectTopicBean(
    val list: List<TopicBean>,
    val total: Int,
    val total_page: Int
) {
    data class TopicBean(
        val click: Int,//阅读量
        val dynamic: Int,//动态回复数
        val id: Int,//话题id
        val litpic: String,//图片
        val title: String//标题
    )
}
