/*
 * Shows a centered dialog 295 dp wide that prompts for real-name verification, with cancelOutside
 * and cancelable both returning false. Confirm opens RealNameVerifyDialogFragment and then
 * dismisses this prompt; cancel only dismisses. Both buttons pass through a 300 ms throttleFirst
 * and are collected in lifecycleScope.
 */
package com.evsazo.game.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.evsazo.game.busibase.base.BaseVbFragment
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.throttleFirst
import app.ui.binding.ShapeDialogBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.DensityUtils

class RealNameVerifyNotificationDialogFragment : BaseVbFragment<ShapeDialogBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ShapeDialogBinding.inflate(inflater, container, false)
    }

    override fun height() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun width() = DensityUtils.dpToPx(295)

    override fun setGravity() = Gravity.CENTER

    override fun cancelOutside(): Boolean {
        return false
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.confirmContent.clickFlow().throttleFirst(300L).onEach {
            val dialog = RealNameVerifyDialogFragment()
            // Shown on the activity's fragment manager rather than this fragment's, so it stays up
            // after the dismissAllowingStateLoss that follows.
            dialog.show(requireActivity().supportFragmentManager, "RealNameVerifyDialogFragment")
            dismissAllowingStateLoss()
        }.launchIn(lifecycleScope)
        mViewBinding.cancelContent.clickFlow().throttleFirst(300L).onEach {
            dismissAllowingStateLoss()
        }.launchIn(lifecycleScope)
    }

}
