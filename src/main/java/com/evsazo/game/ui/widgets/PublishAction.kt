/*
 * A BottomAction with only the publish mipmap as its icon; both the title and the animation file
 * are null.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.evsazo.game.R

class PublishAction : BottomAction {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)


    override fun getTitle(): String? = null

    override fun getAnimationFile(): String? = null

    override fun getIconRes(): Int? = R.mipmap.publish
}
