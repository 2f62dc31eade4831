/*
 * Shows a bottom-anchored agreement dialog and reports taps to an AgreeLoginDialogListener. The
 * constructor pins the window to the bottom, and onCreate inflates the layout and fills tvNote
 * from proxy when it is set. The sure button calls agree() and then closes the dialog, and the
 * close icon only closes it. The three text views forward to the clickProxy callbacks and leave
 * the dialog open.
 */
package app.share

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.init.BaseDialog
import app.ui.binding.CloseDialogBinding3
import com.evsazo.game.listener.view.AgreeLoginDialogListener

class AgreeLoginDialog(
    context: Context,
    private val proxy: String?,
    private val listener: AgreeLoginDialogListener,
) : BaseDialog(context) {

    /**
     * Assigned in onCreate, so no view is touched before the dialog is created.
     */
    private lateinit var bind: CloseDialogBinding3

    init {
        window!!.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = CloseDialogBinding3.inflate(layoutInflater)
        setContentView(bind.root)
        // Null or empty proxy keeps the layout's own tvNote visibility.
        if (!TextUtils.isEmpty(proxy)) {
            bind.tvNote.text = proxy
            bind.tvNote.visibility = View.VISIBLE
        }
        // agree() fires before dismiss(), so the listener runs while the dialog is still showing.
        bind.tvSure.setOnClickListener {
            listener.agree()
            dismiss()
        }
        bind.ivClose.setOnClickListener {
            dismiss()
        }
        bind.tvDesc.setOnClickListener {
            listener.clickProxy()
        }
        bind.tvMessage.setOnClickListener {
            listener.clickProxy2()
        }
        bind.tvNote.setOnClickListener {
            listener.clickProxy3()
        }
    }
}
