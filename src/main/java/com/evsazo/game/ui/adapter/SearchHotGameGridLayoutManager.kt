/*
 * Two-column grid layout that refuses scrolling on both axes.
 */
package com.evsazo.game.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class SearchHotGameGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
