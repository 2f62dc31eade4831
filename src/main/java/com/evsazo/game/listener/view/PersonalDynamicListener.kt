/*
 * Personal dynamic list callbacks, mostly keyed by Int ids. Praise and dynamic report add the row
 * position. Both more-action calls receive a type code and the BaseBinder for the item.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.ui.adapter.binder.BinderDynamicType
import binder.BaseBinder

interface PersonalDynamicListener {
    fun itemZan(position: Int, dynamicId: Int)
    fun itemFavorite(dynamicId: Int)
    fun itemCommentMoreAction(
        dynamicId: Int,
        type: Int,
        binder: BaseBinder<BinderDynamicType>
    )

    fun itemDynamicMoreAction(
        dynamicId: Int,
        type: Int,
        position: Int,
        binder: BaseBinder<BinderDynamicType>
    )

    fun reportComment(commentId: Int)
    fun reportDynamic(dynamicId: Int, position: Int)
    fun clickUnity(unityId: Int)
    fun clickTopic(topicId: Int)
    fun clickPersonal(userId: Int)
    fun clickTopicItem(topicId: Int)
}
