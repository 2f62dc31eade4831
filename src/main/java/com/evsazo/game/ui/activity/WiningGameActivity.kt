/*
 * Screen with a back button, a tab that opens a year popup and a checkable tab that toasts its
 * state. initView inflates the layout, and initListener wires the three click handlers to views in
 * that layout.
 */
package com.evsazo.game.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.init.BaseActivity2
import recycler.BinderAdapter
import app.ui.binding.ScalingTabBinding
import report.YearPopup
import app.util2.ToastUtils2
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.SearchFragmentVm

class WiningGameActivity : BaseActivity2() {

    private val viewModel by viewModels<SearchFragmentVm>()
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private lateinit var binding: ScalingTabBinding
    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun initView() {
        binding = ScalingTabBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
    }

    override fun initListener() {
        // on click
        binding.imageTwo.setOnClickListener(this::onBackClick)
        binding.textTab.setOnClickListener(this::onPopupClick)
        binding.checkedTab.setOnClickListener(this::onCheckClick)
    }

    /**
     * Goes through the normal back handling rather than calling finish directly.
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * Flips the checked state first, so the toast reports the new state: an unchecked tab becomes
     * checked and shows the "选中" toast.
     */
    private fun onCheckClick(v: View) {
        binding.checkedTab.toggle()
        if (binding.checkedTab.isChecked) {
            ToastUtils2.showDefaultToast("选中")
        } else {
            ToastUtils2.showDefaultToast("未选中")
        }
    }

    /**
     * The popup is anchored to the tapped tab view.
     */
    private fun onPopupClick(v: View) {
        YearPopup().showPopup(v, null)
    }

}
