/*
 * Drives a password-reset screen. initData inflates a layout and builds a ForgetPwdBinding from
 * its root and eleven child views, and createContentView returns that root, so initData has to run
 * before the content view is requested and before initView or loadData read binding. initView
 * wires the send-code and submit buttons and two text watchers to LoginViewModel calls. It also
 * arranges for a 60-second CountDownTimer to start whenever resetResult emits. loadData attaches
 * the reset button, and onDestroy cancels the timer.
 */
package com.evsazo.game.ui.fragment

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.ui.viewmodel.LoginViewModel
import ic.ClickListeners
import ic.ViewUtils
import app.init.BaseFragment
import androidx.viewbinding.ViewBindings
import xb.ForgetPwdBinding

/**
 * 忘记密码界面
 */
class ForgetPwdFragment : BaseFragment() {
    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Stays null until initView assigns it, so the safe calls here let onDestroy skip cancelling
     * if initView never ran.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Whole seconds left, truncated by integer division: 59400 ms remaining gives 59.
     */
    var countdownSeconds = 0

    lateinit var viewModel: LoginViewModel
    lateinit var binding: ForgetPwdBinding

    override fun createContentView(): View {
        return binding.root
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        val view = layoutInflater.inflate(2131427477, null, false)
        // 记录最后一个查找的控件 ID，用于缺失时报错
        var missingId = 2131230801
        // Each lookup first stores its ID in missingId and then nests the next lookup inside a
        // non-null check, so the first absent view ends the chain with missingId still naming it.
        val firstTextView = ViewBindings.findChildViewById(view, 2131230801) as TextView?
        if (firstTextView != null) {
            missingId = 2131230857
            val secondTextView = ViewBindings.findChildViewById(view, 2131230857) as TextView?
            if (secondTextView != null) {
                missingId = 2131230858
                val layout = ViewBindings.findChildViewById(view, 2131230858) as LinearLayout?
                if (layout != null) {
                    missingId = 2131230959
                    val box = ViewBindings.findChildViewById(view, 2131230959) as CheckBox?
                    if (box != null) {
                        missingId = 2131231175
                        val thirdTextView = ViewBindings.findChildViewById(view, 2131231175) as TextView?
                        if (thirdTextView != null) {
                            missingId = 2131231491
                            val newPwd = ViewBindings.findChildViewById(view, 2131231491) as EditText?
                            if (newPwd != null) {
                                missingId = 2131231492
                                val onceNewPwd = ViewBindings.findChildViewById(view, 2131231492) as EditText?
                                if (onceNewPwd != null) {
                                    missingId = 2131231505
                                    val phoneNumber = ViewBindings.findChildViewById(view, 2131231505) as EditText?
                                    if (phoneNumber != null) {
                                        missingId = 2131231525
                                        val imageView = ViewBindings.findChildViewById(view, 2131231525) as ImageView?
                                        if (imageView != null) {
                                            missingId = 2131231920
                                            val fourthTextView = ViewBindings.findChildViewById(view, 2131231920) as TextView?
                                            if (fourthTextView != null) {
                                                missingId = 2131232040
                                                val verifyCode = ViewBindings.findChildViewById(view, 2131232040) as EditText?
                                                if (verifyCode != null) {
                                                    // Only reached when every lookup found its view. The
                                                    // cast assumes the inflated root is a LinearLayout,
                                                    // and the return skips the exception below.
                                                    binding = ForgetPwdBinding(
                                                        view as LinearLayout, firstTextView, secondTextView, layout, box,
                                                        thirdTextView, newPwd, onceNewPwd, phoneNumber, imageView,
                                                        fourthTextView, verifyCode
                                                    )
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the stored ID into a
        // readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // Counts down 60,000 ms in 1,000 ms ticks. Building the timer does not start it; only the
        // resetResult observer below calls start.
        countDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdownSeconds = (millisUntilFinished / (1000)).toInt()
                // Disabling the button on every tick keeps it locked and showing the seconds for
                // the whole countdown, until onFinish re-enables it and restores the label.
                binding.sendCodeButton.isEnabled = false
                binding.sendCodeButton.text = "$countdownSeconds"
            }

            override fun onFinish() {
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeButton.text = "获取验证码"
            }
        }

        // 获取验证码
        binding.sendCodeButton.setOnClickListener {
            // Passes the phone field's text unchanged. This click does not start the countdown.
            viewModel.sendVerificationCode(
                binding.phoneNumber.text.toString()
            )
        }

        // 添加手机号码监听器
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Both watchers call updateSubmitState, which rechecks both fields, so typing in one
            // field enables submit only when the other field is also non-empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    updateSubmitState(false)
                } else {
                    updateSubmitState(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 添加验证码监听器
        binding.verifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Mirrors the phone watcher. Clearing this field passes false, which disables submit
            // no matter what the phone field holds.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    updateSubmitState(false)
                } else {
                    updateSubmitState(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.submitButton.setOnClickListener {
            // Sends the phone and code text read at click time. The error callback only prints the
            // stack trace, so a failure leaves the screen unchanged.
            viewModel.verifyCode(
                binding.phoneNumber.text.toString(),
                binding.verifyCode.text.toString(),
                { _: BaseBean -> ViewUtils.bindState(it, "it", it, 2131230824) },
                { error: Throwable -> error.printStackTrace() }
            )
        }

        // Because observe is given this fragment as owner, delivery follows its lifecycle. Each
        // delivered result starts the countdown that locks the send-code button.
        viewModel.resetResult.observe(this) {
            countDownTimer?.start()
        }
    }

    override fun loadData() {
        // All three fields are read when the button is tapped, so the values sent are whatever the
        // fields hold at that moment.
        binding.resetButton.setOnClickListener {
            viewModel.resetPassword(
                binding.phoneNumber.text.toString(),
                binding.newPwd.text.toString(),
                binding.onceNewPwd.text.toString()
            )
        }

        // The checkbox gets a shared listener object from ClickListeners rather than one built in
        // this fragment.
        binding.agreeCheckBox.setOnClickListener(ClickListeners.listener)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from writing to the binding's
        // button once the fragment is being torn down.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // region 内部
    fun updateSubmitState(isEnabled: Boolean) {
        // The isEnabled flag alone is not enough: submit turns on only if it is true and both
        // fields hold text. For example, true with an empty code field still disables the button
        // and greys its text.
        if (isEnabled && binding.phoneNumber.text.count() > 0 && binding.verifyCode.text.count() > 0) {
            binding.submitButton.isEnabled = true
            binding.submitButton.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.submitButton.isEnabled = false
            binding.submitButton.setTextColor(Color.parseColor("#BCBCBC"))
        }
    }
    // endregion 内部
}
