/*
 * Three-column grid layout manager with scrolling switched off on both axes, so gestures never
 * scroll the grid.
 */
package com.evsazo.game.ui.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class SearchDjListLayoutManager(context: Context?) : GridLayoutManager(context, 3) {
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
