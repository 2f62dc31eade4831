/*
 * A GridLayoutManager with five columns that refuses both scroll directions, so every item is laid
 * out in place.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class BottomShareDialogLayoutManager(context: Context) : GridLayoutManager(context, 5) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
