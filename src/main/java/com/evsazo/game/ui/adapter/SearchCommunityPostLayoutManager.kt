/*
 * Vertical linear layout with no context that blocks scrolling on both axes; its constructor is
 * open only to subclasses.
 */
package com.evsazo.game.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager

class SearchCommunityPostLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
