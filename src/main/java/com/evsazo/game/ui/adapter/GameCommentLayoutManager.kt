/*
 * Vertical linear layout manager with scrolling switched off on both axes, so gestures never
 * scroll it.
 */
package com.evsazo.game.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager

class GameCommentLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false
}
