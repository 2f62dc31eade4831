package com.evsazo.game.busibase.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment showing one view binding, sized and placed by width(), height() and
 * setGravity() (full width at the bottom unless a dialog says otherwise).
 */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {
    lateinit var mViewBinding: VB

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun width(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun height(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun setGravity(): Int = Gravity.BOTTOM

    open fun cancelOutside(): Boolean = true

    open fun cancelable(): Boolean = true

    /** How dark the screen behind gets; null keeps the theme's. */
    open fun disAmount(): Float? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = getViewBinding(inflater, container) as VB
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        isCancelable = cancelable()
        dialog?.setCanceledOnTouchOutside(cancelOutside())
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(width(), height())
            setGravity(this@BaseBindingDialog.setGravity())
            disAmount()?.let { setDimAmount(it) }
        }
    }
}
