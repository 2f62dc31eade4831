/*
 * Shows a centered confirmation dialog with a title, a message, a cancel button and a confirm
 * button. Chained setters only store values, and onCreate copies them into the views once. So they
 * must be called before the first show, or later changes will not appear. Each time the dialog
 * starts, it cannot be cancelled, has a transparent background, and is sized to 80% of the screen
 * width. Each button closes the dialog and then calls the optional listener.
 */
package com.evsazo.game.busibase.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.util.ScreenUtils
import app.binding.ContentPanelBinding
import dialog.DialogActionListener

class CommonCenterDialog(context: Context, private val mListener: DialogActionListener?) :
    Dialog(context) {
    private lateinit var bind: ContentPanelBinding
    private var title: String? = null
    private var content: String? = null
    private var cancelText = "取消"
    private var sureText = "确定"
    private var gravity = Gravity.CENTER

    /**
     * Overloads Dialog's title setter with a String. It does not set a window title but keeps the
     * text for the panel's contentPanelCount view.
     */
    fun setTitle(title: String): CommonCenterDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonCenterDialog {
        this.content = content
        return this
    }

    fun setSureText(sureText: String): CommonCenterDialog {
        this.sureText = sureText
        return this
    }

    fun setCancelText(cancelText: String): CommonCenterDialog {
        this.cancelText = cancelText
        return this
    }

    fun setContentGravity(gravity: Int): CommonCenterDialog {
        this.gravity = gravity
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ContentPanelBinding.inflate(layoutInflater)
        setContentView(bind.root)

        initListener()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches are ignored, so only the two buttons can close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A transparent window and decor let the layout's own background shape show without the
        // default frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val lp = window?.attributes
        // On a screen 1080 px wide, the dialog is 864 px wide.
        lp?.width = (ScreenUtils.screenWidth() * 0.8).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
    }

    private fun initListener() {
        // A null title or message leaves the layout's own text in place.
        title?.let { bind.contentPanelCount.text = it }
        content?.let { bind.contentPanelSubtitle.text = it }
        bind.contentPanelSubtitle.gravity = gravity
        // contentPanelTitle acts as the cancel button and contentPanelDate as the confirm button.
        bind.contentPanelTitle.text = cancelText
        bind.contentPanelDate.text = sureText
        bind.contentPanelTitle.setOnClickListener {
            // The dialog closes before the listener runs, so the callback can safely open other
            // UI.
            dismiss()
            mListener?.onCancel()
        }
        bind.contentPanelDate.setOnClickListener {
            dismiss()
            mListener?.onConfirm()
        }
    }
}
