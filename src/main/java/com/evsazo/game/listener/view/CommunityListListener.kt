/*
 * Community list callbacks keyed by item id. The more action also gets the creator id and the
 * BaseBinder for the row.
 */
package com.evsazo.game.listener.view

import com.evsazo.game.ui.adapter.binder.BinderDynamicType
import binder.BaseBinder

interface CommunityListListener {
    //举报
    fun reportUnit(id:Int)
    fun communityItemClick(id: Int)
    fun communityMoreClick(id:Int,createId:Int,binder : BaseBinder<BinderDynamicType>)
    fun setPraise(position: Int, id: Int)
}
