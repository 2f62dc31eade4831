/*
 * Game comment item callbacks. like, unLike, happy and item taps each pass the
 * MyCreationDetailsBean, the more action also passes the tapped View, and badge taps pass nullable
 * ids.
 */
package com.evsazo.game.listener.view

import android.view.View
import com.evsazo.game.api.beans.my.MyCreationDetailsBean

interface GameCommentItemListener {
    fun clickBadge(badgeId: Int?, uid: String?)

    fun clickUser(userName:String)
    fun like(item:MyCreationDetailsBean)
    fun unLike(item:MyCreationDetailsBean)
    fun happy(item:MyCreationDetailsBean)
    fun clickItem(item:MyCreationDetailsBean)

    fun clickMore(view:View,item: MyCreationDetailsBean)
}
