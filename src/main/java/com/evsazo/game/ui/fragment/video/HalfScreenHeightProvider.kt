/*
 * Returns 65% of the screen height, e.g. 2000 px gives 1300.
 */
package com.evsazo.game.ui.fragment.video

import app.util.ScreenUtils

/**
 * 提供屏幕高度的65%
 */
object HalfScreenHeightProvider : () -> Float {
    override fun invoke() = (ScreenUtils.getScreenHeight() * 0.65).toFloat()
}
