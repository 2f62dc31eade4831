/*
 * Lays out share targets in a fixed five-column grid that scrolls neither vertically nor
 * horizontally.
 */
package com.evsazo.game.ui.custom

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

internal class ShareGridLayoutManager(
    context: Context
) : GridLayoutManager(context, 5) {

    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false
}
