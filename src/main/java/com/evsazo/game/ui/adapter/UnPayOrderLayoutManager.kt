/*
 * A linear layout manager that disables scrolling on both axes, so the list never scrolls.
 */
package com.evsazo.game.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager

class UnPayOrderLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

}
