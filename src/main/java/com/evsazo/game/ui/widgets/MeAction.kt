/*
 * A BottomAction that supplies the title "我的" and the animation file me.json, and returns null for
 * the icon resource.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet

class MeAction : BottomAction {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun getTitle(): String = "我的"

    override fun getAnimationFile(): String = "me.json"

    override fun getIconRes(): Int? = null
}
