/*
 * Wraps one text label inflated from item_game_base_system2 in a FrameLayout, and setText writes
 * into it. Only the two-argument constructor exists, hence the ViewConstructor suppression.
 */
package com.evsazo.game.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evsazo.game.R

@SuppressLint("ViewConstructor")
class GameSystemView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    private var textView: TextView? = null

    init {
        // Inflated with a null parent and then added, so the layout's root layout_ attributes are
        // ignored and addView applies default params.
        val view = View.inflate(context, R.layout.item_game_base_system2, null)
        textView = view.findViewById(R.id.text)
        addView(view)
    }

    fun setText(s: String) {
        textView?.text = s
    }
}
