/*
 * Names the three ways a tracked event fires, each with its reported string.
 */
package com.evsazo.game.api.beans.track

/**
 * 事件触发方式
 */
enum class BITrackEvent(var event: String, var description: String) {
    CLICK("click", "点击"),
    EXPOSURE("expose", "曝光"),
    BROWSE("browse", "浏览")
}
