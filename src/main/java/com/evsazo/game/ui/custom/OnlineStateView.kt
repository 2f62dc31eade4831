/*
 * Shows an online or offline state as a dot plus a label, both found in view_online_state, which
 * is inflated and added as a child when the view is constructed.
 */
package com.evsazo.game.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evsazo.game.R

@SuppressLint("Recycle", "CustomViewStyleable")
class OnlineStateView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {


    private var stateText: TextView? = null
    private var stateDot: View? = null


    init {
        val view = View.inflate(context, R.layout.view_online_state, null)
        stateDot = view.findViewById(R.id.state_dot)
        stateText = view.findViewById(R.id.state_text)
        addView(view)
    }



    /**
     * true gives the dot round_c9ffd5 and the text #53D066, and false gives round_e6e6e6 and
     * #BCBCBC. Until the first call, the layout's own look is shown.
     */
    fun setOnlineState(isOnline: Boolean) {
        if (isOnline) {
            stateDot?.setBackgroundResource(R.drawable.round_c9ffd5)
            stateText?.setTextColor(Color.parseColor("#53D066"))
        } else {
            stateDot?.setBackgroundResource(R.drawable.round_e6e6e6)
            stateText?.setTextColor(Color.parseColor("#BCBCBC"))
        }
    }
}
