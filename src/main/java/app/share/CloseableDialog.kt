/*
 * Builds a full-width dialog pinned to the bottom of the screen with a transparent background. It
 * shows free_dialog_layout and closes from its close button, the back key or an outside tap. Only
 * the close button calls the optional CloseListener, just before dismissing.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.evsazo.game.R

class CloseableDialog : Dialog {
    
    private var listener: CloseListener? = null
    
    constructor(context: Context) : this(context, 0)
    
    constructor(context: Context, themeResId: Int) : super(context, R.style.CommonDialog) {
        this.init()
    }
    
    private fun init() {
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
        this.window!!.setWindowAnimations(R.style.FinalAnimation)
        val window = this.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val params = this.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window?.setAttributes(params)
        this.window!!.setGravity(Gravity.BOTTOM)
        this.setContentView(R.layout.free_dialog_layout)
        // Has to follow setContentView, since findViewById finds nothing before the layout is set.
        this.setupCloseButton()
    }
    
    private fun setupCloseButton() {
        findViewById<TextView>(R.id.free_dialog_close)
            .setOnClickListener { view ->
                listener?.onClose()
                dismiss()
            }
    }

    /**
     * Returns this for chaining. It may also be set after show, since the listener is read at
     * click time.
     */
    fun setListener(closeListener: CloseListener): CloseableDialog {
        this.listener = closeListener
        return this
    }

    interface CloseListener {
        fun onClose()
    }
}
