/*
 * Lets the user replace the account's phone number by entering a new number and an SMS code,
 * requesting the code through the view model and then submitting both with the auth token. Both
 * text watchers feed updateSubmitButton, which enables submitting only when the phone field has
 * more than 10 characters and the code field is non-empty. A 60-second CountDownTimer is built in
 * initListener, started only after a successful code request, and cancelled in onDestroy. The
 * binding inflated in initView must exist before initListener attaches listeners to its views.
 */
package com.evsazo.game.ui.activity

import app.util2.UserManager
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.init.BaseActivity2
import app.ui.binding.SearchBarBinding
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.util2.ToastUtils2

class ChangePhoneActivity : BaseActivity2() {

    private lateinit var binding: SearchBarBinding
    private val viewModel by viewModels<SecurityAndBindVm>()
    private var countDownTimer: CountDownTimer? = null
    private var secondsLeft = 0

    override fun initView() {
        binding = SearchBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        binding.iconView.setOnClickListener {
            onBackClick(it)
        }
        // Ticks once a second from 60000 ms, and integer division truncates, so 59400 ms left
        // shows 59. Disabling the view on each tick blocks repeat code requests until onFinish
        // re-enables it and restores its label.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                secondsLeft = (millisUntilFinished / 1000).toInt()
                binding.titleView.isEnabled = false
                binding.titleView.text = "" + secondsLeft
            }

            override fun onFinish() {
                binding.titleView.isEnabled = true
                binding.titleView.text = "获取验证码"
            }
        }

        binding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Eleven characters makes this true, but updateSubmitButton still rechecks the
                    // code field, so a phone typed before any code keeps the button disabled.
                    updateSubmitButton(it.length > 10)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.extraInputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // A non-empty code passes here only with a phone of 11 or more characters;
                    // updateSubmitButton then also requires a non-empty phone field.
                    updateSubmitButton(it.isNotEmpty() && binding.inputView.text.length > 10)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.titleView.setOnClickListener {
            onSendCodeClick(it)
        }
        binding.submitButton.setOnClickListener {
            onSubmitClick(it)
        }
    }


    /**
     * 返回点击
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 发送验证码点击
     */
    private fun onSendCodeClick(view: View) {
        val token = UserManager.getInstance().getAuthToken()
        // The phone text is sent without any length check. Only a response code of 1 starts the
        // countdown; any other code shows the server's msg instead.
        val dispose = viewModel.fetchSmsCode(token, binding.inputView.text.toString(), "3.6.7", 3)
            .subscribe({
                if (it.code == 1) {
                    countDownTimer?.start()
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, {
                it.printStackTrace()
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })
        // The subscription is handed to the base activity through addDisposable rather than kept
        // here.
        addDisposable(dispose)
    }

    private fun onSubmitClick(view: View) {
        val dialog = MessageDialog(this).setAction(MessageDialog.ActionEnum.Loading, "请求中")
        dialog.show()
        val token = UserManager.getInstance().getAuthToken()
        val phone = binding.inputView.text.toString()
        val code = binding.extraInputView.text.toString()
        // doOnNext runs ahead of the success callback for each emission, scheduling a dismiss and
        // finish one second later on the main thread, so the success state stays visible briefly.
        val dispose = viewModel.changePhone(token, phone, code).doOnNext {
            CoroutineScope(Dispatchers.Default).launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    finish()
                }
            }
        }.subscribe({
            dialog.setAction(MessageDialog.ActionEnum.Success, "修改成功")
                .display()
            // Other EventBus subscribers learn of the new number through this EventMessage.
            EventBus.getDefault().post(EventMessage("Me", "UpdatePhone"))
        }, {
            // On error the dialog is dismissed after one second, but the activity stays open so
            // the user can retry.
            CoroutineScope(Dispatchers.Default).launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            // An exception with a null or empty message falls back to toString, so the failure
            // dialog always has text.
            val errorMessage = if (it.message.isNullOrEmpty()) {
                it.toString()
            } else {
                it.message!!
            }
            dialog.setAction(MessageDialog.ActionEnum.Fail, errorMessage)
                .display()
            it.printStackTrace()
        })

        addDisposable(dispose)
    }

    /**
     * inputState is the caller's condition; both fields are still rechecked as non-empty, and
     * every failing case falls through to the disabled grey state.
     */
    private fun updateSubmitButton(inputState: Boolean) {
        val textView = binding.submitButton
        if (inputState) {
            if (binding.inputView.text.isNotEmpty() && binding.extraInputView.text.isNotEmpty()) {
                textView.isEnabled = true
                textView.setTextColor(Color.parseColor("#FFFFFF"))
                return
            }
        }
        textView.isEnabled = false
        textView.setTextColor(Color.parseColor("#BCBCBC"))
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks that would otherwise write to the binding after the
        // activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
