/*
 * Same layout as GameSystemView, but the label is typed as ShapeTextView so callers can restyle
 * it.
 */
package com.evsazo.game.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.evsazo.game.R
import com.evsazo.game.busibase.view.ShapeTextView

@SuppressLint("ViewConstructor")
class GameSystemView2(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    private var textView: ShapeTextView? = null

    init {
        val view = View.inflate(context, R.layout.item_game_base_system2, null)
        textView = view.findViewById(R.id.text)
        addView(view)
    }

    /**
     * Returns the ShapeTextView itself, not its text, or null if the layout has no such id.
     */
    fun getText() = textView

    fun setText(s: String) {
        textView?.text = s
    }
}
