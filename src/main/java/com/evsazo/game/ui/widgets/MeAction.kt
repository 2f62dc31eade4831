package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * A bottom tab titled 我的 that animates from me.json and has no static icon.
 */
class MeAction : BottomAction {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, null)

    override val title: String
        get() = "我的"

    override val animationFile: String
        get() = "me.json"

    override val iconRes: Int?
        get() = null
}
