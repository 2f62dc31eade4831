/*
 * Constants that decide when a video item autoplays and which item type is live.
 */
package com.evsazo.game.ui.fragment.video

object PlayConfig {
    const val VISIBLE_RATIO = 0.8f // 80%
    const val LIVE_TYPE=4
}
