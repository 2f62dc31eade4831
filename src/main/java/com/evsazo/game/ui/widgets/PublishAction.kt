package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.evsazo.game.R

/**
 * Supplies only the R.mipmap.publish icon, with no title and no animation file.
 */
class PublishAction : BottomAction {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, null)


    override val title: String?
        get() = null

    override val animationFile: String?
        get() = null

    override val iconRes: Int?
        get() = R.mipmap.publish
}
