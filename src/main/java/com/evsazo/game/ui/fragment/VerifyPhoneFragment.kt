/*
 * Collects an 11-character phone number, asks LoginViewModel to send an SMS code for it, and on
 * success navigates to the code-entry destination with the phone and a mode value. The mode comes
 * from a hosting ChangeCancelPhoneActivity, or is 1 otherwise, and here it only selects the title
 * and hint texts. initData must run first, because it creates the binding and view model that
 * createContentView, initView and loadData reach through lateinit fields. loadingDialog is shared:
 * sendCode opens it, and the smsResult observer either turns it into a success message or
 * dismisses it.
 */
package com.evsazo.game.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.init.BaseFragment
import com.evsazo.game.R
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.ui.activity.ChangeCancelPhoneActivity
import com.evsazo.game.ui.activity.SecurityAndBindActivity
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.viewmodel.LoginViewModel
import com.evsazo.game.utils.AppUtils
import app.ui.binding.SearchViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.ToastUtils2
import app.util2.ClickThrottle

class VerifyPhoneFragment() : BaseFragment() {
    private lateinit var binding: SearchViewBinding
    private lateinit var viewModel: LoginViewModel
    private var loadingDialog: MessageDialog? = null

    /**
     * Mode passed on to the next destination. Values 1 and 2 pick the texts in initView, and any
     * other value leaves the layout texts unchanged.
     */
    private var type = 1
    override fun createContentView(): View {
        return binding.root
    }


    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * The phone is read again and trimmed here rather than stored, so it is whatever the field
     * holds when the result arrives.
     */
    private fun navigateToFragment() {
        val navController = Navigation.findNavController(binding.submitButton)
        val args = Bundle().apply {
            putString("phone", binding.searchEditText.text.trim().toString())
            putInt("type", type)
        }
        // 获取NavController并导航到目标Fragment
        navController.navigate(R.id.verifyCodeFragment, args)
    }

    /**
     * Replaces any earlier dialog reference. The result comes back later through smsResult, which
     * loadData observes.
     */
    private fun sendCode() {
        loadingDialog = MessageDialog(requireContext()).setAction(
            MessageDialog.ActionEnum.Loading, "验证码发送中"
        )
        loadingDialog?.show()
        viewModel.sendSmsCode(
            AppUtils.getSavedAccessToken(), binding.searchEditText.text.trim().toString(), 3
        )
    }

    /**
     * Switches the dialog opened by sendCode to a success or fail state, then closes it after one
     * second on the main thread.
     */
    private fun switchState(msg: String, success: Boolean) {
        loadingDialog?.let {
            (if (success) it.setAction(
                MessageDialog.ActionEnum.Success, msg
            ) else it.setAction(
                MessageDialog.ActionEnum.Fail, msg
            ))?.refresh()
        }
        // 一秒后在主线程关闭提示框
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                loadingDialog?.dismiss()
            }
        }

    }

    override fun initView() {
        type = when {
            activity is ChangeCancelPhoneActivity -> (activity as ChangeCancelPhoneActivity).getType()
            else -> 1
        }
        when (type) {
            1 -> {
                binding.titleText.text = "注销账户"
                binding.tipText.text = "请输入手机号"
                binding.subtitleText.text = "注销账号不可逆，请谨慎操作"
            }

            2 -> {
                binding.titleText.text = "更换手机号"
                binding.tipText.text = "请输入新手机号"
                binding.subtitleText.text = "请输入未被绑定的手机号"
            }
        }
    }

    /**
     * binding must exist before createContentView returns binding.root.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding = SearchViewBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // 监听手机号输入框文本变化
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check uses the trimmed length, so " 12345678901 " trims to 11 characters and
                // enables submit, while 10 or 12 characters disable it.
                if (s != null && s.trim().length == 11) setSubmitEnabled(true)
                else setSubmitEnabled(false)
            }

            override fun afterTextChanged(s: Editable?) {
                // 根据输入框内容来显示或隐藏清空图标
                binding.clearIcon.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })

        // 清空图标点击事件
        binding.clearIcon.setOnClickListener {
            binding.searchEditText.setText("")
        }

        // 验证码提交按钮点击事件
        binding.submitButton.setOnClickListener {
            // 发送验证码，成功后跳转到验证码验证页面
            if (!ClickThrottle.isFastClickInClass()) {
                // Uses the same 11-character rule as the text watcher, and only then requests a
                // code.
                if (binding.searchEditText.text.trim().length == 11) {
                    sendCode()
                } else {
                    ToastUtils2.showDefaultToast("请输入手机号")
                }
            }
        }

        binding.trailingIcon.setOnClickListener {
            onBackClick()
        }


        viewModel.smsResult.observe(this, Observer {
            if (it != null) {
                // A non-null result means the code was sent. Navigation starts at once, while the
                // success dialog closes a second later.
                switchState("验证码已发送", true)
                navigateToFragment()
            } else {
                // A null result closes the loading dialog with no message.
                loadingDialog?.dismiss()

            }
        })
    }

    /**
     * Leaves through ActivityTracker's finishUntil, with SecurityAndBindActivity as the target,
     * instead of the navigation back stack.
     */
    private fun onBackClick() {
        ActivityTracker.getInstance().finishUntil(
            SecurityAndBindActivity::class.java
        )
    }
}
