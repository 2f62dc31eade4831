/*
 * A dropdown popup lists chat actions under an anchor view and reports the tapped row to a
 * callback as an integer code. Call showAt before any taps: it stores the callback, sizes the
 * window from the measured content and sets the block row's label.
 */
package app.chat

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import com.evsazo.game.R

class ChatActionPopup(context: Context) : PopupWindow(context) {

    private val contentView: View
    private val checkView: TextView
    private val blackView: TextView

    // Receives the chosen action: 1 check, 2 block, 3 unblock, 4 the remaining item
    private var listener: ((Int) -> Unit)? = null

    init {
        contentView = View.inflate(context, R.layout.popwind_chat_action, null)
        contentView.findViewById<TextView>(R.id.tv_check).let {
            it.setOnClickListener(this::onCheckClick)
            checkView = it
        }
        contentView.findViewById<TextView>(R.id.tv_black).let {
            it.setOnClickListener(this::onBlackClick)
            blackView = it
        }
        contentView.findViewById<TextView>(R.id.tv_extra_action).also {
            it.setOnClickListener(this::onItemClick)
        }
        setContentView(contentView)
        setWidth(WRAP_CONTENT)
        setHeight(WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = true
        isOutsideTouchable = true
    }

    private fun onCheckClick(view: View?) {
        listener?.invoke(1)
    }

    private fun onBlackClick(view: View?) {
        // The label set in showAt is the only state here, so editing one string without the other
        // makes every tap send 3.
        if (blackView.text == "拉黑") {
            listener?.invoke(2)
        } else {
            listener?.invoke(3)
        }
    }

    private fun onItemClick(view: View?) {
        listener?.invoke(4)
    }

    fun showAt(anchor: View, isBk: Boolean, listener: (Int) -> Unit) {
        // UNSPECIFIED specs let the wrap-content layout report its natural size, which then sizes
        // the window.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = contentView.measuredHeight
        width = contentView.measuredWidth
        setHeight(height)
        showAsDropDown(anchor, 0, 0)
        this.listener = listener
        // Runs after showing, yet still decides the next onBlackClick code.
        blackView.text = if (isBk) "解除拉黑" else "拉黑"
    }
}
