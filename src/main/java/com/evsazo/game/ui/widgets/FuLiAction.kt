/*
 * Bottom-bar tab with the title "福利", the fuli.json animation and no icon, so BottomAction builds
 * the animated layout.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.util.AttributeSet

class FuLiAction @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
) : BottomAction(context, attributeSet) {

    override fun getIconRes(): Int? = null
    override fun getTitle(): String? = "福利"
    override fun getAnimationFile(): String? = "fuli.json"

}
