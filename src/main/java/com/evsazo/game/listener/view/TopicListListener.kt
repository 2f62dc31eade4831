/*
 * Topic list row callbacks; collect has an empty default, so overriding it is optional.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.api.beans.topic.TopicListBean

interface TopicListListener {
    fun itemClick(topic: TopicListBean.Data.Topic)
    fun itemCollect(topic: TopicListBean.Data.Topic) {}
}
