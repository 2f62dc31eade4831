package listener

import com.evsazo.game.ui.widgets.BottomAction

/** Told by BottomActionGroup when a bottom tab is checked, or tapped again while checked. */
interface OnCheckedChangeListener {
    fun onChecked(position: Int, bottomAction: BottomAction)

    fun onReselected(position: Int, bottomAction: BottomAction)
}
