/*
 * Base bottom sheet dialog that opens fully expanded on a transparent theme, with height, dim,
 * animation and outside-touch behaviour set by subclasses. onStart finds the material sheet
 * container, sizes it with getSheetHeight and applies the subclass peek height. It then posts the
 * expansion, and routes the back key to hiding the sheet.
 */
package com.evsazo.game.busibase.base

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.R

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set
    private var sheetContainer: FrameLayout? = null
    private val dimAmount = 0.5f

    open fun getAnimationStyle(): Int = R.style.BottomDialog_Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.transparentBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        sheetContainer = dialog.delegate
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (sheetContainer != null) {
            val params = sheetContainer!!.layoutParams as CoordinatorLayout.LayoutParams
            params.height = getSheetHeight()
            sheetContainer!!.layoutParams = params
            // behavior stays null when the container is not found, so expandSheet and the back-key
            // handler then do nothing.
            behavior = BottomSheetBehavior.from(sheetContainer!!)
            behavior?.isHideable = true
            behavior?.skipCollapsed = true
            behavior?.peekHeight = getPeekHeight()
            // Posting runs the expansion after onStart returns rather than inside it.
            sheetContainer!!.postDelayed({ expandSheet() }, 0)
        }

        val dim = dialog.window
        dim?.setDimAmount(getDimAmount())
        dim?.setWindowAnimations(getAnimationStyle())
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog.setOnKeyListener { _, keyCode, _ -> handleBackKey(keyCode) }
    }

    private fun expandSheet() {
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun handleBackKey(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
        // Returning true for every key, back included, consumes them all, so the dialog's default
        // cancel never runs. Closing with back goes through the STATE_HIDDEN transition, and other
        // keys are swallowed.
        return true
    }

    abstract fun getPeekHeight(): Int
    open fun getSheetHeight(): Int = CoordinatorLayout.LayoutParams.MATCH_PARENT
    open fun getDimAmount(): Float = dimAmount
    open fun isCanceledOnTouchOutside(): Boolean = false
}
