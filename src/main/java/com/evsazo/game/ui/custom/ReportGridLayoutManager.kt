/*
 * Lays items out two per row and refuses scrolling in both directions, so the list never scrolls
 * inside its parent.
 */
package com.evsazo.game.ui.custom

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class ReportGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
