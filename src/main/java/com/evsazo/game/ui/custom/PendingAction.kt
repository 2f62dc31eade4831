/*
 * Shows an action entry with a title, an icon and a number badge. It is inflated from
 * view_pending_action and filled from the PendingActionSrc styleable when constructed, and
 * setNumber updates the badge afterwards.
 */
package com.evsazo.game.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evsazo.game.R

@SuppressLint("Recycle", "CustomViewStyleable")
class PendingAction(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private var numberText: TextView? = null


    init {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.PendingActionSrc)
        val view = View.inflate(context, R.layout.view_pending_action, null)
        val title = attrs.getString(2)
        val icon = attrs.getDrawable(1)
        val currentNumber = attrs.getString(0)
        view.findViewById<TextView>(R.id.action_text).text = title
        view.findViewById<ImageView>(R.id.action_icon).setImageDrawable(icon)
        // numberText is assigned before setNumber runs, so the initial value from XML sets both
        // the visibility and the text of the badge.
        numberText = view.findViewById<TextView>(R.id.action_number)
        setNumber(currentNumber)
        addView(view)
        attrs.recycle()
    }


    /**
     * The text must be a decimal integer, because a non-numeric string makes Integer.parseInt
     * throw. A value such as 03 is shown as given, not as 3.
     */
    fun setNumber(number: String?) {
        numberText?.let {
            if (number != null) {
                // A null number or a string parsing to 0 hides the badge, and other values show it.
                if (Integer.parseInt(number) == 0) {
                    it.visibility = GONE
                    return
                }
            } else {
                it.visibility = GONE
                return
            }
            it.visibility = VISIBLE
            it.text = number.toString()
        }
    }

}
